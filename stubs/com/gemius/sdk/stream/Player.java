// Stand-in for the Gemius audience-measurement SDK (not served by any registry): the members the app calls, logging what would be sent.
package com.gemius.sdk.stream;

import android.content.Context;
import android.util.Log;

import com.gemius.sdk.Config;

public class Player {

    public enum EventType {
        PLAY, PAUSE, STOP, COMPLETE, SEEK, CLOSE
    }

    private final String playerId;
    private final String scriptIdentifier;

    public Player(String playerId, String hitCollectorHost, String scriptIdentifier, Object playerData) {
        this.playerId = playerId;
        this.scriptIdentifier = scriptIdentifier;
    }

    public void setContext(Context context) {
    }

    public void newProgram(String programId, ProgramData programData) {
        if (Config.isLoggingEnabled()) {
            Log.d("Gemius", playerId + " program " + programId + ": " + programData);
        }
    }

    public void programEvent(String programId, int offset, EventType eventType, Object eventData) {
        if (Config.isLoggingEnabled()) {
            Log.d("Gemius", playerId + " " + eventType + " " + programId + " at " + offset);
        }
    }
}
