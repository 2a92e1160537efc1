/*
 * Turns WebVTT bytes into a sorted list of VttCue objects using media3's WebVTT helpers. parse
 * validates the header, skips the header block, then loops over the remaining blocks. In that loop
 * readBlockType peeks at each block's first line and rewinds, style and NOTE blocks are skipped,
 * and the rest go to the cue parser. Times are converted from microseconds to whole seconds. The
 * single buffer field is reset on each call, so calls on one instance must not overlap.
 */
package com.jwplayer.ui.util.captions;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.media3.common.ParserException;
import androidx.media3.common.util.ParsableByteArray;
import androidx.media3.extractor.text.webvtt.WebvttCssStyle;
import androidx.media3.extractor.text.webvtt.WebvttCueInfo;
import androidx.media3.extractor.text.webvtt.WebvttCueParser;
import androidx.media3.extractor.text.webvtt.WebvttParserUtil;

import com.jwplayer.pub.ui.models.VttCue;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * WebVTT file parser.
 */
public final class VttParser {
    // Block types returned by readBlockType; NONE marks a block not yet identified.
    private static final int BLOCK_TYPE_NONE = -1;
    private static final int BLOCK_TYPE_EOF = 0;
    private static final int BLOCK_TYPE_COMMENT = 1;
    private static final int BLOCK_TYPE_STYLE = 2;
    private static final int BLOCK_TYPE_CUE = 3;

    @NonNull
    private final ParsableByteArray buffer = new ParsableByteArray();

    /**
     * Parses WebVTT files into Cue objects.
     *
     * @param webvttInfo Bytes from a VTT file.
     * @return A list of Cue objects.
     */
    @NonNull
    public List<VttCue> parse(byte[] webvttInfo) {
        List<VttCue> parsedAds = new ArrayList<>();
        buffer.reset(webvttInfo, webvttInfo.length);
        List<WebvttCssStyle> styles = new ArrayList<>();

        try {
            WebvttParserUtil.validateWebvttHeaderLine(buffer);
        } catch (ParserException e) {
            // A missing or invalid WEBVTT header yields an empty list instead of an exception.
            return parsedAds;
        }

        // Skips the rest of the header block, up to and including its blank line.
        skipBlock(buffer);

        int blockType;
        while ((blockType = readBlockType(buffer)) != BLOCK_TYPE_EOF) {
            if (blockType == BLOCK_TYPE_STYLE) {
                // Style blocks are skipped.
                skipBlock(buffer);
            } else if (blockType == BLOCK_TYPE_COMMENT) {
                skipBlock(buffer);
            } else if (blockType == BLOCK_TYPE_CUE) {
                // styles stays empty because style blocks are skipped; a null result drops the
                // block.
                WebvttCueInfo cueInfo = WebvttCueParser.parseCue(buffer, styles);
                // toSeconds truncates, e.g. 1,500,000 µs becomes 1 s; null cue text becomes an
                // empty string.
                if (cueInfo != null)
                    parsedAds.add(new VttCue(cueInfo.cue.text != null ? cueInfo.cue.text.toString() : "", TimeUnit.MICROSECONDS.toSeconds(cueInfo.startTimeUs), TimeUnit.MICROSECONDS.toSeconds(cueInfo.endTimeUs)));
            }
        }

        // Orders cues by VttCue's own comparison.
        Collections.sort(parsedAds);

        return parsedAds;
    }

    private static int readBlockType(@NonNull ParsableByteArray parsableWebvttData) {
        int originalPosition = -1;
        int blockType = BLOCK_TYPE_NONE;

        while (blockType == BLOCK_TYPE_NONE) {
            originalPosition = parsableWebvttData.getPosition();
            String line = parsableWebvttData.readLine();
            if (line == null) {
                blockType = BLOCK_TYPE_EOF;
            } else if ("STYLE".equals(line)) {
                blockType = BLOCK_TYPE_STYLE;
            } else {
                // Any line that is not exactly STYLE and does not start with NOTE counts as a cue,
                // a blank line included.
                blockType = line.startsWith("NOTE") ? BLOCK_TYPE_COMMENT : BLOCK_TYPE_CUE;
            }

        }
        // Rewinds to the block's first line so skipBlock or the cue parser reads the whole block.
        parsableWebvttData.setPosition(originalPosition);
        return blockType;
    }

    /**
     * Reads lines until an empty line or end of input, consuming the separating blank line.
     */
    private static void skipBlock(@NonNull ParsableByteArray input) {
        while (!TextUtils.isEmpty(input.readLine())) ;

    }
}
