/*
 * Converts audio-track payloads into events. AUDIO_TRACKS turns the optional "tracks" array into
 * AudioTrack objects via the shared AudioTrackJson and reads the selected index.
 * AUDIO_TRACK_CHANGED carries only the new index, and other constants yield null.
 */
package com.longtailvideo.jwplayer.event.parse;

import com.jwplayer.api.json.AudioTrackJson;
import com.jwplayer.pub.api.events.AudioTrackChangedEvent;
import com.jwplayer.pub.api.events.AudioTracksEvent;
import com.jwplayer.pub.api.events.Event;
import com.jwplayer.pub.api.media.audio.AudioTrack;
import com.longtailvideo.jwplayer.event.type.AudioEventType;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AudioEventParser extends EventConverter<AudioEventType>
{
  private static final AudioTrackJson audioTrackParser = new AudioTrackJson();

  @Override
  public final Event parseEvent(AudioEventType event, JSONObject jo) throws JSONException {
    switch (event) {
      case AUDIO_TRACKS:
        JSONArray trackList = jo.optJSONArray("tracks");
        List<AudioTrack> tracks = audioTrackParser.listFromJson(trackList);
        // Defaults to -1 when no current track is reported, while the change event below defaults
        // to 0.
        int currentTrack = jo.optInt("currentTrack", -1);
        return new AudioTracksEvent(getPlayer(), tracks, currentTrack);

      case AUDIO_TRACK_CHANGED:
        int track = jo.optInt("currentTrack", 0);
        return new AudioTrackChangedEvent(getPlayer(), track);
      default:
        return null;
    }
  }
}
