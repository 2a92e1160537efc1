/*
 * Checks how MetadataTagParser.parseTags turns HLS playlist lines into timed events. Timing starts
 * from the given offset and advances by each EXTINF duration. Program date-time and date-range
 * tags become events that begin at the current offset.
 */
package com.longtailvideo.jwplayer.media.metadata.hls;

import static org.junit.Assert.assertEquals;

import com.jwplayer.pub.api.events.DateRangeEvent;
import com.jwplayer.pub.api.events.InPlaylistTimedMetadataEvent;
import com.jwplayer.pub.api.events.ProgramDateTimeEvent;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class MetadataTagParserTest {

    @Test
    public void readsDateRangeAndProgramDateTimeTags() {
        List<String> tags = Arrays.asList(
                "#EXT-X-PROGRAM-DATE-TIME:2024-03-01T20:00:00.000Z",
                "#EXTINF:6.0,",
                "#EXT-X-DATERANGE:ID=\"ad1\",CLASS=\"ads\",START-DATE=\"2024-03-01T20:00:06Z\",PLANNED-DURATION=30.5,X-TITLE=\"a,b\"",
                "#EXTINF:4.0,",
                "#EXT-X-DATERANGE:ID=\"late\",START-DATE=\"no date\"");
        // The last argument is the start offset: the first tag starts at 100, the EXTINF of 6.0
        // moves later tags to 106, and the one of 4.0 moves them to 110.
        List<InPlaylistTimedMetadataEvent> events = MetadataTagParser.parseTags(tags, null, 100.0);

        assertEquals(3, events.size());
        ProgramDateTimeEvent pdt = (ProgramDateTimeEvent) events.get(0);
        assertEquals(100.0, pdt.getStart(), 0);
        assertEquals(106.0, pdt.getEnd(), 0);
        // This is the tag's timestamp in epoch milliseconds; the date range below starts six
        // seconds later and is expected 6000 ms higher.
        assertEquals(1709323200000L, pdt.getProgramDateTime().getTime());

        DateRangeEvent ad = (DateRangeEvent) events.get(1);
        assertEquals(InPlaylistTimedMetadataEvent.MetadataType.DATE_RANGE, ad.getMetadataType());
        assertEquals("ad1", ad.getId());
        assertEquals(106.0, ad.getStart(), 0);
        // The range ends at 110, the end of its segment, and not at 106 + 30.5; PLANNED-DURATION
        // is kept separately as the duration.
        assertEquals(110.0, ad.getEnd(), 0);
        assertEquals(30.5, ad.getDuration(), 0);
        assertEquals(1709323206000L, ad.getStartDate().getTime());
        assertEquals("ads", ad.getAttributes().get("CLASS"));
        // The comma inside the quoted X-TITLE value does not split the attribute list.
        assertEquals("a,b", ad.getAttributes().get("X-TITLE"));

        DateRangeEvent late = (DateRangeEvent) events.get(2);
        assertEquals(110.0, late.getStart(), 0);
        // With no segment after it, this range spans one second, 110 to 111; an unparseable
        // START-DATE gives null and a missing PLANNED-DURATION gives -1.
        assertEquals(111.0, late.getEnd(), 0);
        assertEquals(null, late.getStartDate());
        assertEquals(-1.0, late.getDuration(), 0);

        // Without START-DATE no date is made up, so the scheduler places the range at its parsed start.
        DateRangeEvent undated = (DateRangeEvent) MetadataTagParser.parseTags(Arrays.asList("#EXT-X-DATERANGE:ID=\"ad2\""), null, 0).get(0);
        assertEquals(null, undated.getStartDate());
    }
}
