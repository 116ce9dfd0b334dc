// Stand-in for the Bukkit server: enables the plug-in from plugin.yml and runs console lines.
package org.bukkit;

import java.util.Arrays;
import java.util.Scanner;

import net.milkbowl.vault.economy.Economy;
import net.milkbowl.vault.economy.StandInEconomy;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.plugin.ServicesManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class Bukkit {
    private static final ServicesManager services = new ServicesManager();
    private static OfflinePlayer[] players;

    public static OfflinePlayer getOfflinePlayer(String name) {
        // Any name gives a player that holds only that name, with nothing looked up, unlike
        // Bukkit, whose players carry a unique ID and server data.
        return () -> name;
    }

    public static OfflinePlayer[] getOfflinePlayers() {
        // Gives only the names passed to start, or null before start, while Bukkit returns every
        // player the server has seen.
        return players;
    }

    public static ServicesManager getServicesManager() {
        return services;
    }

    public static JavaPlugin start(String... names) throws ReflectiveOperationException {
        players = Arrays.stream(names).map(Bukkit::getOfflinePlayer).toArray(OfflinePlayer[]::new);
        services.put(Economy.class, new StandInEconomy());
        String main = new FileConfiguration("plugin.yml").getString("main");
        JavaPlugin plugin = (JavaPlugin) Class.forName(main).getDeclaredConstructor().newInstance();
        plugin.onEnable();
        return plugin;
    }

    public static void main(String[] args) throws ReflectiveOperationException {
        JavaPlugin plugin = start(args);
        for (Scanner console = new Scanner(System.in); console.hasNextLine();) {
            // Not part of Bukkit: a line such as "Steve: moneyadm check Alex" comes from a sender
            // without permission, while a line with no ": " prefix is allowed.
            String[] typed = console.nextLine().split(": ", 2);
            String line = typed[typed.length - 1];
            boolean tab = line.endsWith("\t");
            // A trailing tab asks for completion and keeps the last empty word, so "moneyadm add
            // \t" passes add and an empty word; tabs are removed anywhere in the line.
            String[] words = line.replace("\t", "").split(" ", tab ? -1 : 0);
            Command command = plugin.getCommand(words[0]);
            String[] rest = Arrays.copyOfRange(words, 1, words.length);
            CommandSender sender = new CommandSender() {
                public boolean hasPermission(String permission) {
                    return typed.length == 1;
                }

                public void sendMessage(String message) {
                    System.out.println(message);
                }
            };
            if (command == null) {
                System.out.println("Unknown command.");
            } else if (tab) {
                System.out.println(command.tabComplete(sender, words[0], rest));
            } else {
                command.execute(sender, words[0], rest);
            }
        }
    }
}
