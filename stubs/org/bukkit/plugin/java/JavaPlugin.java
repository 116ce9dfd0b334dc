// Stand-in for Bukkit's JavaPlugin: commands from plugin.yml, config from config.yml.
package org.bukkit.plugin.java;

import java.util.HashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
    private final Map<String, Command> commands = new HashMap<>();
    /**
     * Read once from config.yml on the class path, while Bukkit loads it lazily from the plug-in's
     * data folder.
     */
    private final FileConfiguration config = new FileConfiguration("config.yml");

    /**
     * Bukkit's constructor refuses plug-ins its class loader did not create, while this one only
     * reads the command names from plugin.yml.
     */
    public JavaPlugin() {
        ((Map<?, ?>) new FileConfiguration("plugin.yml").get("commands")).keySet()
            .forEach(name -> commands.put((String) name, new Command()));
    }

    /**
     * Abstract here, while in Bukkit onEnable does nothing by default.
     */
    public abstract void onEnable();

    public Command getCommand(String name) {
        return commands.get(name);
    }

    public FileConfiguration getConfig() {
        return config;
    }
}
