// Stand-in for Vault's Economy API.
package net.milkbowl.vault.economy;

import org.bukkit.OfflinePlayer;

/**
 * Vault's interface declares many more methods, such as has and hasAccount, than these four.
 */
public interface Economy {
    double getBalance(OfflinePlayer player);

    String format(double amount);

    EconomyResponse depositPlayer(OfflinePlayer player, double amount);

    EconomyResponse withdrawPlayer(OfflinePlayer player, double amount);
}
