/*
 * Checks that VttParser turns WebVTT bytes into cues sorted by start time, dropping STYLE and NOTE
 * blocks, and that text which is not VTT gives an empty list.
 */
package com.jwplayer.ui.util.captions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.jwplayer.pub.ui.models.VttCue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.charset.StandardCharsets;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VttParserTest {

    @Test
    public void readsCuesInTimeOrderAndSkipsNotesAndStyles() {
        // Cue 2 comes before cue 1 in the text, so the order checked below must come from the
        // times, not from the file order.
        String vtt = "WEBVTT\n\n"
                + "STYLE\n::cue { color: yellow; }\n\n"
                + "NOTE chapters of the evening news\n\n"
                + "2\n00:01:05.000 --> 00:02:00.000\nSport\n\n"
                + "1\n00:00:00.000 --> 00:01:05.500\nHírek\n";
        List<VttCue> cues = new VttParser().parse(vtt.getBytes(StandardCharsets.UTF_8));

        assertEquals(2, cues.size());
        assertEquals("Hírek", cues.get(0).getText());
        assertEquals(0, cues.get(0).getStartTime());
        // The end 00:01:05.500 is expected as 65, so the half second is dropped.
        assertEquals(65, cues.get(0).getEndTime());
        assertEquals("Sport", cues.get(1).getText());
        assertEquals(65, cues.get(1).getStartTime());
        assertEquals(120, cues.get(1).getEndTime());

        assertTrue(new VttParser().parse("not a vtt file".getBytes(StandardCharsets.UTF_8)).isEmpty());
    }
}
