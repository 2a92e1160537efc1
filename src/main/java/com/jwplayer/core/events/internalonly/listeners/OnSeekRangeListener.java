/*
 * Callback for seek range events, with one method that receives each SeekRangeEvent.
 */
package com.jwplayer.core.events.internalonly.listeners;

import com.jwplayer.core.events.internalonly.SeekRangeEvent;
import com.jwplayer.pub.api.events.EventListener;

public interface OnSeekRangeListener extends EventListener {
    void onSeekRange(SeekRangeEvent event);
}
