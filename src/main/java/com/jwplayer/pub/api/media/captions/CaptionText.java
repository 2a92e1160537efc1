/*
 * Carries one caption cue ready to draw: text, two alignments, line and position values with their
 * types and anchors, size, window colour, text size settings, vertical type and shear angle. All
 * fifteen values are public final fields, set once by the constructor.
 */
package com.jwplayer.pub.api.media.captions;

import android.text.Layout;

public class CaptionText {
    public final CharSequence text;
    public final Layout.Alignment textAlignment;
    public final Layout.Alignment multiRowAlignment;
    public final float line;
    public final int lineType;
    public final int lineAnchor;
    public final float position;
    public final int positionAnchor;
    public final float size;
    /**
     * The window colour int cannot show whether a colour was given, so this separate flag carries
     * that.
     */
    public final boolean windowColorSet;
    public final int windowColor;
    public final int textSizeType;
    public final float textSize;
    public final int verticalType;
    public final float shearDegrees;

    /**
     * Many parameters share the types float or int, so arguments in the wrong order still compile;
     * keep calls in step with this order.
     */
    public CaptionText(CharSequence text, Layout.Alignment textAlignment, Layout.Alignment multiRowAlignment, float line, int lineType, int lineAnchor, float position, int positionAnchor, float size, boolean windowColorSet, int windowColor, int textSizeType, float textSize, int verticalType, float shearDegrees) {
        this.text = text;
        this.textAlignment = textAlignment;
        this.multiRowAlignment = multiRowAlignment;
        this.line = line;
        this.lineType = lineType;
        this.lineAnchor = lineAnchor;
        this.position = position;
        this.positionAnchor = positionAnchor;
        this.size = size;
        this.windowColorSet = windowColorSet;
        this.windowColor = windowColor;
        this.textSizeType = textSizeType;
        this.textSize = textSize;
        this.verticalType = verticalType;
        this.shearDegrees = shearDegrees;
    }
}
