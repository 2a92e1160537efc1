// Stand-in for the Gemius audience-measurement SDK (not served by any registry): the members the app calls, logging what would be sent.
package com.gemius.sdk;

public class Config {

    private static boolean loggingEnabled;
    private static String appName;
    private static String appVersion;

    public static void setLoggingEnabled(boolean enabled) {
        loggingEnabled = enabled;
    }

    public static boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    public static void setAppInfo(String name, String version) {
        appName = name;
        appVersion = version;
    }
}
