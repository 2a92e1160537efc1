// Stand-in for the OMID SDK (not served by any registry), under the names the player uses: JSON helpers.
package com.iab.omid.library.jwplayer.e;

import org.json.JSONException;
import org.json.JSONObject;

public final class b {
    public static void a(JSONObject json, String key, Object value) {
        try {
            json.put(key, value instanceof Enum ? ((Enum<?>) value).name().toLowerCase() : value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
