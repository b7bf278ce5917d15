/*
 * Drives the voucher plugin through the stub server. Each test starts alice with 100 and bob and
 * carol with 0. It then feeds lines of a player name followed by a slash command or a click
 * action, and checks balances, replies and bob's inventory. A voucher arrives as a paper item
 * whose lore names sender, recipient and amount, with an optional note line.
 */
package belmerel;

import static org.junit.Assert.assertEquals;

import java.util.List;
import java.util.Scanner;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.inventory.PlayerInventory;
import org.junit.Test;

public class MoneyvoucherTest {
    private PlayerInventory run(String lines) throws Exception {
        // Each call rebuilds players, economy and a fresh plugin, so tests share no state.
        Bukkit.start("alice=100", "bob=0", "carol=0");
        Bukkit.read(new Scanner(lines));
        return Bukkit.getPlayerExact("bob").getInventory();
    }

    @Test
    public void help() throws Exception {
        run("alice /uvc");
        assertEquals("/uvc send §e- §fGift someone with a money voucher", Bukkit.getPlayerExact("alice").told().get(1));
    }

    @Test
    public void send() throws Exception {
        PlayerInventory bob = run("alice /uvc send bob 30\nalice /uvc send bob 20 hi");
        assertEquals(50, Org.economy.getBalance("alice"), 0);
        assertEquals(Material.PAPER, bob.get(0).getType());
        assertEquals(List.of("§f§lFrom:", "alice", "§f§lFor:", "bob", "§a§lMoney:", "30", "§eRight click to activate it!"),
                bob.get(0).getItemMeta().getLore());
        // A note adds an eighth lore line at index 7.
        assertEquals("§bhi", bob.get(1).getItemMeta().getLore().get(7));
    }

    @Test
    public void redeemOnlyByRecipientsRightClick() throws Exception {
        PlayerInventory bob = run("alice /uvc send bob 30\nalice /uvc send bob 20\nalice /uvc send bob 10\nbob LEFT_CLICK_AIR");
        Bukkit.getPlayerExact("carol").getInventory().add(bob.remove(0));
        Bukkit.read(new Scanner("carol RIGHT_CLICK_AIR\nbob RIGHT_CLICK_AIR\nbob RIGHT_CLICK_BLOCK"));
        // Bob ends with 30 because the left click redeems nothing and carol's click on his moved
        // 30 voucher pays nothing. His two right clicks each use slot 0, redeeming 20 then 10 and
        // emptying his inventory.
        assertEquals(List.of(30.0, 0.0, 0), List.of(Org.economy.get("bob"), Org.economy.get("carol"), bob.size()));
    }

    @Test
    public void refusals() throws Exception {
        String syntax = "[Output] Wrong syntax. /uvc send <username> <amount> [text]";
        String poor = "[Output] You don't have enough money to send a voucher.";
        // Amount 0, a non-number and an unknown player get the syntax reply, while 101 exceeds
        // alice's 100.
        assertEquals(0, run("alice /uvc send bob 0\nalice /uvc send bob x\nalice /uvc send dan 5\nalice /uvc send bob 101\nalice /uvc send bob 101 hi").size());
        assertEquals(List.of(syntax, syntax, syntax, poor, poor), Bukkit.getPlayerExact("alice").told());
        assertEquals(100, Org.economy.getBalance("alice"), 0);
    }
}
