/*
 * Plug-in main class: onEnable keeps the plug-in and the Vault economy in static fields, which the
 * static getters expose, and binds one AdminCommand as both executor and tab completer of
 * moneyadm.
 */
package hello;

import net.milkbowl.vault.economy.Economy;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class AdminVaultManager extends JavaPlugin {

    private static AdminVaultManager instance;
    private static Economy economy;

    public static AdminVaultManager getInstance() {
        return instance;
    }

    public static Economy getEconomy() {
        return economy;
    }

    @Override
    public void onEnable() {
        instance = this;
        economy = Bukkit.getServicesManager().load(Economy.class);
        AdminCommand command = new AdminCommand();
        getCommand("moneyadm").setExecutor(command);
        getCommand("moneyadm").setTabCompleter(command);
    }

    public String getMessage(String key) {
        // Gives null when the key has neither a value nor a default.
        return getConfig().getString(key);
    }
}
