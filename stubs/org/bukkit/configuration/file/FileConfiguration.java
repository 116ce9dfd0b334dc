// Stand-in for Bukkit's FileConfiguration: a YAML file from the class path.
package org.bukkit.configuration.file;

import java.util.HashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class FileConfiguration extends HashMap<String, Object> {
    public FileConfiguration(String resource) {
        super(new Yaml().<Map<String, Object>>load(FileConfiguration.class.getResourceAsStream("/" + resource)));
    }

    public String getString(String path) {
        return (String) get(path);
    }
}
