// Stand-in for the Gemius audience-measurement SDK (not served by any registry): the members the app calls, logging what would be sent.
package com.gemius.sdk.audience;

import android.util.Log;

import com.gemius.sdk.Config;

import java.util.LinkedHashMap;
import java.util.Map;

public class BaseEvent {

    public enum EventType {
        FULL_PAGEVIEW
    }

    private EventType eventType;
    private final Map<String, String> extraParameters = new LinkedHashMap<>();

    public void setEventType(EventType eventType) {
        this.eventType = eventType;
    }

    public void addExtraParameter(String key, String value) {
        extraParameters.put(key, value);
    }

    public void sendEvent() {
        if (Config.isLoggingEnabled()) {
            Log.d("Gemius", eventType + " " + extraParameters);
        }
    }
}
