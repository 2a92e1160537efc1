/*
 * Turns media3 Cues into CaptionText objects in the same order. Each Cue's text, alignment, line
 * and position placement, size, window colour, text size, vertical type and shear are copied field
 * by field.
 */
package com.jwplayer.pub.api.media.captions;

import androidx.media3.common.text.Cue;

import java.util.ArrayList;
import java.util.List;

/**
 * Converts an ExoPlayer Cue list to a list of CaptionText.
 */
public class CaptionTextConverter {

    public List<CaptionText> convertCues(List<Cue> textCues) {
        // Each call builds a new list. An empty input gives an empty list, and a null input throws
        // a NullPointerException in the loop.
        List<CaptionText> captionTextsList = new ArrayList<>();
        for (Cue textCue : textCues) {
            // The arguments are positional and must follow the CaptionText constructor's parameter
            // order. If that constructor changes, this call must change with it.
            CaptionText captionText =
                    new CaptionText(
                            textCue.text,
                            textCue.textAlignment,
                            textCue.multiRowAlignment,
                                    textCue.line,
                                    textCue.lineType,
                                    textCue.lineAnchor,
                                    textCue.position,
                                    textCue.positionAnchor,
                                    textCue.size,
                                    textCue.windowColorSet,
                                    textCue.windowColor,
                                    textCue.textSizeType,
                                    textCue.textSize,
                                    textCue.verticalType,
                                    textCue.shearDegrees);
            captionTextsList.add(captionText);
        }
        return captionTextsList;
    }
}
