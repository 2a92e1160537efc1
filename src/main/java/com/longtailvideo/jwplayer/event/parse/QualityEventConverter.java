/*
 * Converts quality-level events with a shared QualityLevelJson parser. LEVELS yields the level
 * list and current index, LEVELS_CHANGED yields only the new index, and VISUAL_QUALITY maps mode
 * and reason strings to enums and parses the active level. Every field is read leniently with
 * defaults. Types without a case return null.
 */
package com.longtailvideo.jwplayer.event.parse;

import com.jwplayer.api.json.QualityLevelJson;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.events.LevelsChangedEvent;
import com.jwplayer.pub.api.events.LevelsEvent;
import com.jwplayer.pub.api.events.VisualQualityEvent;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import com.longtailvideo.jwplayer.event.type.LevelsEventType;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class QualityEventConverter extends EventConverter {
    private static final QualityLevelJson levelParser = new QualityLevelJson();

    @Override
    public Event parseEvent(Enum eventType, JSONObject json) throws JSONException {
        QualityLevel level;
        switch((LevelsEventType) eventType) {
            case LEVELS:
                // optJSONArray returns null when "levels" is missing, and that null is passed
                // straight to listFromJson.
                JSONArray levelArray = json.optJSONArray("levels");
                // The default here is -1, but LEVELS_CHANGED uses a default of 0 for the same key.
                int currentLevel = json.optInt("currentQuality", -1);
                List<QualityLevel> levels = levelParser.listFromJson(levelArray);
                return new LevelsEvent(this.getPlayer(), levels, currentLevel);
            case LEVELS_CHANGED:
                int newIndex = json.optInt("currentQuality", 0);
                return new LevelsChangedEvent(this.getPlayer(), newIndex);
            case VISUAL_QUALITY:
                // optString returns "" for a missing key, so any value other than "manual"
                // (case-insensitive), including a missing one, gives AUTO.
                VisualQualityEvent.Mode mode = json.optString("mode").equalsIgnoreCase("manual")?VisualQualityEvent.Mode.MANUAL:VisualQualityEvent.Mode.AUTO;
                VisualQualityEvent.Reason reason = VisualQualityEvent.Reason.UNKNOWN;
                String reasonString = json.optString("reason");
                // Matching ignores case, for example "Initial Choice" gives INITIAL. Any unmatched
                // or missing reason stays UNKNOWN.
                if(reasonString.equalsIgnoreCase("initial choice")) {
                    reason = VisualQualityEvent.Reason.INITIAL;
                } else if(reasonString.equalsIgnoreCase("api")) {
                    reason = VisualQualityEvent.Reason.API;
                } else if(reasonString.equalsIgnoreCase("auto")) {
                    reason = VisualQualityEvent.Reason.AUTO;
                }

                // optJSONObject returns null when "level" is missing or is not an object.
                JSONObject jsonLevel = json.optJSONObject("level");
                level = levelParser.parseQualityLevel(jsonLevel);
                return new VisualQualityEvent(this.getPlayer(), mode, reason, level);
        }
        // Reached by any type without a case, and returns null.
        return null;
    }
}
