/*
 * On enable, loads the economy service into a static field and makes one Moneyvoucher both the uvc
 * command executor and an event listener.
 */
package belmerel;

import net.milkbowl.vault.economy.Economy;
import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class Org extends JavaPlugin {
    public static Economy economy;

    public void onEnable() {
        economy = Bukkit.getServicesManager().load(Economy.class);
        Moneyvoucher moneyvoucher = new Moneyvoucher(this);
        getCommand("uvc").setExecutor(moneyvoucher);
        Bukkit.getPluginManager().registerEvents(moneyvoucher, this);
    }
}
