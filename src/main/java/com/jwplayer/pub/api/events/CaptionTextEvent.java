/*
 * Event that carries the caption texts for one caption update. The constructor stores the list it
 * is given by reference, and the getter returns that same reference.
 */
package com.jwplayer.pub.api.events;

import com.jwplayer.pub.api.JWPlayer;
import com.jwplayer.pub.api.media.captions.CaptionText;

import java.util.List;

/**
 * Called during caption updates.
 */
public class CaptionTextEvent extends Event {
    private List<CaptionText> captionTexts;

    public CaptionTextEvent(JWPlayer player, List<CaptionText> texts) {
        super(player);
        captionTexts = texts;
    }

    public List<CaptionText> getCaptionTexts() { return captionTexts; }
}
