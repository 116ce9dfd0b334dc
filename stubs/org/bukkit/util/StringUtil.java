// Stand-in for Bukkit's StringUtil.
package org.bukkit.util;

import java.util.Collection;

public final class StringUtil {
    /**
     * Bukkit's version returns the collection it filled and rejects null arguments, while this one
     * returns nothing and checks nothing.
     */
    public static void copyPartialMatches(String token, Iterable<String> originals, Collection<String> collection) {
        for (String original : originals) {
            if (original.regionMatches(true, 0, token, 0, token.length())) {
                collection.add(original);
            }
        }
    }
}
