/*
 * Turns the /uvc send command into a paper voucher and redeems that voucher on right-click. The
 * command handler checks the sender's economy balance, puts a voucher in the recipient's
 * inventory, then withdraws the amount from the sender. The interact listener deposits that amount
 * into the account of the player whose name the voucher names. The two methods share a lore
 * layout: the recipient name sits at index 3 and the amount text at index 5, whether or not the
 * voucher carries a message.
 */
package belmerel;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Moneyvoucher implements CommandExecutor, Listener {
    /**
     * Holds the plugin passed to the constructor; it is static, so each new instance replaces the
     * value.
     */
    public static Org plg;

    public Moneyvoucher(Org plugin) {
        plg = plugin;
    }

    /**
     * Reads args[0] as the subcommand, args[1] as the exact recipient name, args[2] as an integer
     * amount and any later words as a message. Every path returns true.
     */
    public boolean onCommand(CommandSender send, Command cmd, String label, String[] args) {
        Player p = (Player)send;
        // Joins words from index 3 onward with single spaces and trims the end. For example,
        // {send, Bob, 50, happy, birthday} gives "happy birthday", and fewer than four arguments
        // give an empty string.
        StringBuilder sb = new StringBuilder();
        for (int i = 3; i < args.length; i++)
            sb.append(args[i]).append(" ");
        String msgArgs = sb.toString().trim();
        if (cmd.getName().equalsIgnoreCase("uvc"))
            if (args.length == 0) {
                send.sendMessage("§b§l[ §9§lV o u c h e r s §b§l]");
                send.sendMessage("/uvc send §e- §fGift someone with a money voucher");
                send.sendMessage("§b§l================");
            } else if (args[0].equalsIgnoreCase("send"))
                try {
                    // Rejects zero or negative amounts. A missing or non-numeric args[1] or
                    // args[2] throws, and the catch below reports it as wrong syntax.
                    if (Integer.parseInt(args[2]) <= 0) {
                        send.sendMessage("[Output] Wrong syntax. /uvc send <username> <amount> [text]");
                        return true;
                    }
                    // An empty message gives a seven-line lore. Otherwise the message is inserted
                    // at indexes 6–7, which pushes the prompt to index 8 but leaves indexes 3 and
                    // 5 where the listener expects them.
                    if (msgArgs.isEmpty()) {
                        if (Org.economy.getBalance(p.getName()) >= Integer.parseInt(args[2])) {
                            ItemStack voucher = new ItemStack(Material.PAPER);
                            ItemMeta meta = voucher.getItemMeta();
                            ArrayList<String> lore = new ArrayList<String>();
                            meta.setDisplayName("Money voucher");
                            lore.add(0, "§f§lFrom:");
                            lore.add(1, p.getName());
                            lore.add(2, "§f§lFor:");
                            lore.add(3, args[1]);
                            lore.add(4, "§a§lMoney:");
                            // Stores the amount as its argument text, e.g. "50", which the
                            // listener parses back into an int.
                            lore.add(5, args[2]);
                            lore.add(6, "§eRight click to activate it!");
                            meta.setLore(lore);
                            voucher.setItemMeta(meta);
                            // getPlayerExact returns null when no online player matches the name,
                            // so an offline recipient throws here. The withdrawal below is then
                            // skipped.
                            Bukkit.getPlayerExact(args[1]).getInventory().addItem(voucher);
                            Org.economy.withdrawPlayer(p.getName(), Integer.parseInt(args[2]));
                            send.sendMessage("[Output] Successfully sent a voucher for " + args[1] + ".");
                            Bukkit.getPlayerExact(args[1]).sendMessage("§b[§9Vouchers§b] §fYou have received a voucher from §e" + p.getName() + "§f.");
                            Bukkit.getPlayerExact(args[1]).sendMessage("§b[§9Vouchers§b] §fA [§a" + args[2] + "$§f] voucher was added to your inventory.");
                        } else {
                            send.sendMessage("[Output] You don't have enough money to send a voucher.");
                        }
                    } else if (Org.economy.getBalance(p.getName()) >= Integer.parseInt(args[2])) {
                        ItemStack voucher = new ItemStack(Material.PAPER);
                        ItemMeta meta = voucher.getItemMeta();
                        ArrayList<String> lore = new ArrayList<String>();
                        meta.setDisplayName("Money voucher");
                        lore.add(0, "§f§lFrom:");
                        lore.add(1, p.getName());
                        lore.add(2, "§f§lFor:");
                        lore.add(3, args[1]);
                        lore.add(4, "§a§lMoney:");
                        lore.add(5, args[2]);
                        lore.add(6, "§cMessage:");
                        lore.add(7, "§b" + msgArgs);
                        lore.add(8, "§eRight click to activate it!");
                        meta.setLore(lore);
                        voucher.setItemMeta(meta);
                        Bukkit.getPlayerExact(args[1]).getInventory().addItem(voucher);
                        Org.economy.withdrawPlayer(p.getName(), Integer.parseInt(args[2]));
                        send.sendMessage("[Output] Successfully sent a voucher for " + args[1] + " with text: " + msgArgs);
                        Bukkit.getPlayerExact(args[1]).sendMessage("§b[§9Vouchers§b] §fYou have received a voucher from §e" + p.getName() + "§f.");
                        Bukkit.getPlayerExact(args[1]).sendMessage("§b[§9Vouchers§b] §fA [§a" + args[2] + "$§f] voucher was added to your inventory.");
                        Bukkit.getPlayerExact(args[1]).sendMessage("§cMessage: §f" + msgArgs);
                    } else {
                        send.sendMessage("[Output] You don't have enough money to send a voucher.");
                    }
                } catch (Exception ex) {
                    send.sendMessage("[Output] Wrong syntax. /uvc send <username> <amount> [text]");
                }
        return true;
    }

    @EventHandler
    public void action(PlayerInteractEvent e) {
        ItemMeta meta = e.getPlayer().getItemInHand().getItemMeta();
        if (meta == null)
            return;
        // getLore can return null for items without lore, which the guard below handles.
        List<String> lore = meta.getLore();
        // Voucher lore keeps the recipient at index 3 and the amount at index 5
        if (lore == null || lore.size() < 6)
            return;
        // The name comparison is case-sensitive, so only the player named as recipient can redeem
        // the voucher.
        if (e.getPlayer().getItemInHand().getType().equals(Material.PAPER) && lore.get(3).equals(e.getPlayer().getName()) && (
                e.getAction().equals(Action.RIGHT_CLICK_AIR) || e.getAction().equals(Action.RIGHT_CLICK_BLOCK))) {
            int amount = Integer.parseInt(lore.get(5));
            if (amount <= 0)
                return;
            // Deposits the parsed amount first, then removes the held item and reports the amount
            // text from the lore.
            Org.economy.depositPlayer(e.getPlayer(), amount);
            e.getPlayer().getInventory().remove(e.getPlayer().getItemInHand());
            e.getPlayer().sendMessage("§b[§9Vouchers§b] §fA [§a" + lore.get(5) + "$§f] voucher was used. §a" + lore.get(5) + "$ §fwas added to your account.");
        }
    }
}
