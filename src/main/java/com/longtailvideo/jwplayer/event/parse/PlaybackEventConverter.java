/*
 * Converts playback event types and their JSON payloads into public player events bound to this
 * converter's player. State names and buffer reasons are uppercased and resolved with valueOf, so
 * they must name an enum constant. Play and pause reasons fall back to UNKNOWN instead of failing.
 * Error, warning, first frame and ready-style numeric fields use defaults when absent. Types
 * without a case return null.
 */
package com.longtailvideo.jwplayer.event.parse;

import com.jwplayer.pub.api.PauseReason;
import com.jwplayer.pub.api.PlayReason;
import com.jwplayer.pub.api.PlayerState;
import com.jwplayer.pub.api.events.BufferEvent;
import com.jwplayer.pub.api.events.BufferReason;
import com.jwplayer.pub.api.events.CompleteEvent;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.FirstFrameEvent;
import com.jwplayer.pub.api.events.IdleEvent;
import com.jwplayer.pub.api.events.PauseEvent;
import com.jwplayer.pub.api.events.PlayEvent;
import com.jwplayer.pub.api.events.PlaybackRateChangedEvent;
import com.jwplayer.pub.api.events.WarningEvent;
import com.longtailvideo.jwplayer.event.type.ExceptionErrorEvent;
import com.longtailvideo.jwplayer.event.type.PlaybackEventType;

import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlaybackEventConverter extends EventConverter {

    @Override
    public Event parseEvent(Enum eventType, JSONObject json) throws JSONException {
        PlayReason reason;
        switch ((PlaybackEventType) eventType) {
            case PLAY:
                // Uppercasing with Locale.US keeps valueOf independent of the device locale, for
                // example "playing" becomes "PLAYING". A missing "oldstate" throws JSONException,
                // and an unknown name throws IllegalArgumentException.
                PlayerState oldPlayerState = PlayerState.valueOf(json.getString("oldstate").toUpperCase(Locale.US));
                reason = PlayReason.UNKNOWN;
                // Takes the first PlayReason whose equalsName accepts "playReason". A missing key
                // or no match leaves UNKNOWN.
                for (PlayReason p : PlayReason.values()) {
                    if (json.has("playReason") && p.equalsName(json.getString("playReason"))) {
                        reason = p;
                        break;
                    }
                }
                return new PlayEvent(this.getPlayer(), oldPlayerState, reason);
            case PAUSE:
                PlayerState oldState = PlayerState.valueOf(json.getString("oldstate").toUpperCase(Locale.US));
                PauseReason pauseReason = PauseReason.UNKNOWN;
                // Same fallback as for play reasons: a missing "pauseReason" or no match gives
                // UNKNOWN.
                for (PauseReason p : PauseReason.values()) {
                    if (json.has("pauseReason") && p.equalsName(json.getString("pauseReason"))) {
                        pauseReason = p;
                        break;
                    }
                }
                return new PauseEvent(this.getPlayer(), oldState, pauseReason);
            case BUFFER:
                PlayerState oldBufferState = PlayerState.valueOf(json.getString("oldstate").toUpperCase(Locale.US));
                // Unlike the play and pause reasons, "reason" is required and must name a
                // BufferReason constant, otherwise JSONException or IllegalArgumentException is
                // thrown.
                BufferReason bufferReason = BufferReason.valueOf(json.getString("reason").toUpperCase(Locale.US));
                return new BufferEvent(this.getPlayer(), oldBufferState, bufferReason);
            case IDLE:
                PlayerState oldIdleState = PlayerState.valueOf(json.getString("oldstate").toUpperCase(Locale.US));
                return new IdleEvent(this.getPlayer(), oldIdleState);
            case COMPLETE:
                return new CompleteEvent(this.getPlayer());
            case FIRST_FRAME:
                // A missing "loadTime" gives 0.
                double loadTime = json.optDouble("loadTime", 0);
                return new FirstFrameEvent(this.getPlayer(), loadTime);
            case ERROR:
                // Missing fields default to an empty message and -1 for both the identifier and
                // the code. The third constructor argument is always passed as null.
                String message = json.optString("message", "");
                int exceptionIdentifier = json.optInt("exceptionIdentifier", -1);
                int code = json.optInt("code", -1);
                return new ExceptionErrorEvent(this.getPlayer(), message, null, exceptionIdentifier, code);
            case WARNING:
                String warningMessage = json.optString("message", "");
                int warningCode = json.optInt("code", -1);
                return new WarningEvent(this.getPlayer(), warningMessage, warningCode);
            case PLAYBACK_RATE_CHANGED:
                // "playbackRate" is required, and getDouble throws JSONException if it is missing
                // or not numeric.
                double playbackRate = json.getDouble("playbackRate");
                return new PlaybackRateChangedEvent(this.getPlayer(), playbackRate);
        }
        // The switch has no default, so any type not listed above falls through to null. A null
        // eventType throws NullPointerException at the switch.
        return null;
    }
}
