// Stand-in for Bukkit's ServicesManager.
package org.bukkit.plugin;

import java.util.HashMap;

public class ServicesManager extends HashMap<Class<?>, Object> {
    /**
     * One provider per service, added with put, while Bukkit registers through register and loads
     * the provider with the highest priority.
     */
    public <T> T load(Class<T> service) {
        return service.cast(get(service));
    }
}
