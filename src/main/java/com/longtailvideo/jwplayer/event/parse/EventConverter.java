/*
 * Base for the per-category parsers. Each subclass is bound to one EventType2 enum and turns a
 * JSON payload into an Event stamped with the player held here. setPlayer must run before
 * parseEvent, since the field starts as null.
 */
package com.longtailvideo.jwplayer.event.parse;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.events.Event;
import com.longtailvideo.jwplayer.event.type.EventType2;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class EventConverter<T extends Enum<T> & EventType2>
{
  protected JWPlayer player;

  public final JWPlayer getPlayer()
  {
    return this.player;
  }


  public final void setPlayer(JWPlayer player)
  {
    this.player = player;
  }


  public abstract Event parseEvent(T event, JSONObject data) throws JSONException;
}
