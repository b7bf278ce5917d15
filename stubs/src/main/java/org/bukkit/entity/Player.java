// Stand-in for Bukkit's online player.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;

public record Player(String getName, PlayerInventory getInventory, List<String> told) implements CommandSender {
    public Player(String name) {
        this(name, new PlayerInventory(), new ArrayList<String>());
    }

    public ItemStack getItemInHand() {
        // Always slot 0 here, while Bukkit gives the selected hotbar slot.
        return getInventory.isEmpty() ? new ItemStack(Material.AIR) : getInventory.get(0);
    }

    public void sendMessage(String message) {
        told.add(message);
        System.out.println(getName + " <- " + message);
    }
}
