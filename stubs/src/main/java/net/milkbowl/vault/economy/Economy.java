// Stand-in for Vault with an economy plug-in: balances in memory.
package net.milkbowl.vault.economy;

import java.util.TreeMap;

import org.bukkit.entity.Player;

public class Economy extends TreeMap<String, Double> {
    public double getBalance(String name) {
        return getOrDefault(name, 0.0);
    }

    public void withdrawPlayer(String name, double amount) {
        merge(name, -amount, Double::sum);
    }

    public void depositPlayer(Player player, double amount) {
        merge(player.getName(), amount, Double::sum);
    }
}
