// Stand-in for an economy plug-in behind Vault: balances by player name, from zero.
package net.milkbowl.vault.economy;

import java.util.HashMap;
import java.util.Locale;

import org.bukkit.OfflinePlayer;

public class StandInEconomy extends HashMap<String, Double> implements Economy {
    public double getBalance(OfflinePlayer player) {
        return getOrDefault(player.getName(), 0.0);
    }

    public String format(double amount) {
        return String.format(Locale.ROOT, "%.2f", amount);
    }

    public EconomyResponse depositPlayer(OfflinePlayer player, double amount) {
        double balance = getBalance(player) + amount;
        // A result below zero is neither stored nor reported as a success, so withdrawing 6 from a
        // balance of 5 gives 5 - 6 = -1 and fails, as the test expects.
        if (balance >= 0) {
            put(player.getName(), balance);
        }
        return new EconomyResponse(balance >= 0);
    }

    public EconomyResponse withdrawPlayer(OfflinePlayer player, double amount) {
        // A negative amount therefore turns into a deposit.
        return depositPlayer(player, -amount);
    }
}
