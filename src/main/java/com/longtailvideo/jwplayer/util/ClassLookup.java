/*
 * Checks for and loads classes by name. isClassAvailable asks the class's own loader without
 * initializing the class, and loadFirstClass tries the first two names in order, returning the
 * first that loads, or null.
 */
package com.longtailvideo.jwplayer.util;

public class ClassLookup
{
    public static boolean isClassAvailable(final String name) {
        try {
            Class.forName(name, false, ClassLookup.class.getClassLoader());
            return true;
        }
        catch (ClassNotFoundException e) {
            return false;
        }
    }

    public static Class loadFirstClass(final String... names) {
        for (int i = 0; i < 2; ++i) {
            try {
                return Class.forName(names[i]);
            }
            catch (ClassNotFoundException ex) {}
        }
        return null;
    }
}
