/*
 * Holds a ping's type and a string-to-string parameter map. putParam stores an int as its decimal
 * text and replaces any earlier value under the same key.
 */
package com.longtailvideo.jwplayer.analytics;

import java.util.HashMap;
import java.util.Map;

public class Ping {
    protected String pingType;
    protected Map<String, String> params;

    public Ping(String pingType) {
        this.pingType = pingType;
        this.params = new HashMap<>();
    }

    public final void putParam(String key, String value) {
        this.params.put(key, value);
    }

    public final void putParam(String key, int value) {
        this.params.put(key, String.valueOf(value));
    }

    public final String getPingType() {
        return this.pingType;
    }
}
