/*
 * Plain value holder, not an Event, describing one scheduled ad break: an item index, a break id,
 * its tags and an offset. It is embedded in AdPlayEvent and AdMetaEvent.
 */
package com.jwplayer.pub.api.events;

import java.util.List;

public class AdScheduleFromEvent {
    private final int item;
    private final String breakId;
    private final List<String> tags;
    private final String offset;

    public AdScheduleFromEvent(int item, String breakId, List<String> tags, String offset) {
        this.item = item;
        this.breakId = breakId;
        this.tags = tags;
        this.offset = offset;
    }
}
