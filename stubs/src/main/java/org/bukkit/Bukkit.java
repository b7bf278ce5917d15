// Stand-in for the Minecraft server: Bukkit's entry point and the console.
package org.bukkit;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Scanner;

import net.milkbowl.vault.economy.Economy;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {
    private static final ServicesManager servicesManager = new ServicesManager();
    private static HashMap<String, Player> players;
    private static PluginManager pluginManager;
    private static JavaPlugin plugin;

    public static Player getPlayerExact(String name) {
        // The map lookup is case-sensitive, while Bukkit's getPlayerExact ignores case.
        return players.get(name);
    }

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static ServicesManager getServicesManager() {
        return servicesManager;
    }

    public static void dispatchCommand(CommandSender sender, String line) {
        String[] words = line.split(" ");
        Command command = plugin.getCommand(words[0]);
        // An unknown name yields a Command with no executor and throws here, where Bukkit returns
        // false.
        command.executor.onCommand(sender, command, words[0], Arrays.copyOfRange(words, 1, words.length));
    }

    public static void start(String... balances) throws Exception {
        players = new HashMap<String, Player>();
        Economy economy = new Economy();
        for (String balance : balances) {
            String[] pair = balance.split("=");
            players.put(pair[0], new Player(pair[0]));
            economy.put(pair[0], Double.valueOf(pair[1]));
        }
        servicesManager.put(Economy.class, economy);
        pluginManager = new PluginManager();
        Scanner yml = new Scanner(Bukkit.class.getResourceAsStream("/plugin.yml"));
        plugin = (JavaPlugin) Class.forName(yml.findWithinHorizon("(?m)^main:.*", 0).substring(5).trim()).getConstructor().newInstance();
        plugin.onEnable();
    }

    public static void read(Scanner in) throws Exception {
        while (in.hasNextLine()) {
            String[] words = in.nextLine().split(" ", 2);
            if (words[1].startsWith("/"))
                dispatchCommand(players.get(words[0]), words[1].substring(1));
            else
                pluginManager.callEvent(new PlayerInteractEvent(players.get(words[0]), Action.valueOf(words[1])));
            System.out.println(servicesManager.load(Economy.class));
        }
    }

    public static void main(String[] args) throws Exception {
        start(args);
        read(new Scanner(System.in));
    }
}
