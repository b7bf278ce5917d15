// Stand-in for Bukkit's plug-in base class.
package org.bukkit.plugin.java;

import java.util.HashMap;

import org.bukkit.command.Command;

public class JavaPlugin {
    private final HashMap<String, Command> commands = new HashMap<String, Command>();

    public Command getCommand(String name) {
        // Never null, unlike Bukkit for commands absent from plugin.yml.
        return commands.computeIfAbsent(name, Command::new);
    }

    public void onEnable() {
    }
}
