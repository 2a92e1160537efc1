/*
 * Converts between caption descriptions and Media3 subtitle formats. A sideloaded caption is
 * serialized to JSON and stored in the subtitle id after the SIDELOADED prefix. toCaption later
 * parses that JSON back from a Format's id. Formats without the prefix get a caption derived from
 * their label, language, id and selection flags.
 */
package com.longtailvideo.jwplayer.media;

import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.common.C;
import androidx.media3.common.Format;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;

import com.jwplayer.api.json.CaptionJsonHelper;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionType;
import com.longtailvideo.jwplayer.util.LanguageUtils;

import java.util.Locale;

import org.json.JSONException;

public final class SideloadedCaptions {
    private static final String SIDELOAD_ID_PREFIX = "SIDELOADED";

    private static final CaptionJsonHelper jsonParser = new CaptionJsonHelper();

    public static Caption toAssetCaption(Caption caption) {
        String file = caption.getFile();
        if (!file.startsWith("/") && !file.contains("//")) {
            return new Caption.Builder(caption).file("asset:///" + file).build();
        }
        return caption;
    }

    public static MediaItem.SubtitleConfiguration toSubtitleConfiguration(Caption caption) {
        MediaItem.SubtitleConfiguration.Builder builder = new MediaItem.SubtitleConfiguration.Builder(Uri.parse(caption.getFile()))
                .setId(SIDELOAD_ID_PREFIX + jsonParser.toJson(caption));
        String file = caption.getFile();
        String mimeType = "";
        // The type is chosen by substring, and the first match wins: .vtt gives WebVTT, .srt or
        // .txt gives SubRip, and .xml or .dfxp gives TTML. Anything else keeps an empty MIME type.
        if (file != null && !file.isEmpty()) {
            if (file.contains(".vtt")) {
                mimeType = MimeTypes.TEXT_VTT;
            } else if (file.contains(".srt") || file.contains(".txt")) {
                mimeType = MimeTypes.APPLICATION_SUBRIP;
            } else if (file.contains(".xml") || file.contains(".dfxp")) {
                mimeType = MimeTypes.APPLICATION_TTML;
            }
        }
        return builder.setMimeType(mimeType)
                .setSelectionFlags(caption.isDefault() ? C.SELECTION_FLAG_DEFAULT : C.SELECTION_FLAG_AUTOSELECT)
                .setLabel(caption.getLabel())
                .setLanguage(null)
                .build();
    }

    /**
     * Produces the same id that toSubtitleConfiguration assigns, so callers can match a caption to
     * its track.
     */
    public static String toSideloadId(Caption caption) {
        return SIDELOAD_ID_PREFIX + jsonParser.toJson(caption);
    }

    /**
     * Returns null when the format or its sample MIME type is missing, or when a sideloaded id
     * holds JSON that fails to parse.
     */
    @Nullable
    public static Caption toCaption(@Nullable Format format, @NonNull String label) {
        boolean hasSampleMimeType = format != null && format.sampleMimeType != null;
        if (!hasSampleMimeType) {
            return null;
        }

        boolean hasId = format != null && format.id != null;
        boolean captionIsSideloaded = hasId && format.id.startsWith(SIDELOAD_ID_PREFIX);
        if (captionIsSideloaded) {
            String captionJson = format.id.substring(SIDELOAD_ID_PREFIX.length());
            try {
                Caption sideloaded = jsonParser.parseJson(captionJson);
                // A parsed caption without a label takes the label passed in; one that has a label
                // keeps its own.
                boolean captionHasNoLabel = sideloaded.getLabel() == null;
                return captionHasNoLabel ? new Caption.Builder(sideloaded).label(label).build() : sideloaded;
            } catch (JSONException exception) {
                exception.printStackTrace();
                return null;
            }
        }

        String formatLabel = format.label;
        String captionLabel = LanguageUtils.resolveLanguageName(format.language, label);
        String defaultLabel = Locale.getDefault().getDisplayLanguage(Locale.ENGLISH);

        if (formatLabel == null) {
            formatLabel = captionLabel;
        }

        // An id with a colon is split, and its second field replaces the label when it contains
        // the label. For example, id 1:English CC with label English gives English CC.
        boolean hasClosedCaptionPattern = format.id != null && format.id.contains(":");
        if (hasClosedCaptionPattern) {
            String[] fields = format.id.split(":");
            String closedCaptionLabel = fields[1];
            if (closedCaptionLabel.contains(formatLabel)) {
                formatLabel = closedCaptionLabel;
            }
        }

        // AUTOSELECT is tested first. Such a format is the default only when its resolved language
        // name equals the device locale's language name in English. Without AUTOSELECT, the
        // DEFAULT flag alone makes it the default.
        boolean isDefault = false;
        if ((format.selectionFlags & C.SELECTION_FLAG_AUTOSELECT) != 0) {
            isDefault = defaultLabel.equals(captionLabel);
        } else if ((format.selectionFlags & C.SELECTION_FLAG_DEFAULT) != 0) {
            isDefault = true;
        }

        return new Caption.Builder()
                .isDefault(isDefault)
                .kind(CaptionType.CAPTIONS)
                .file(format.id)
                .label(formatLabel)
                .build();
    }

    /**
     * True only for CEA-608 and CEA-708 sample MIME types; a null format or MIME type gives false.
     */
    public static boolean isCaptionFormat(@Nullable Format format) {
        if (format != null && format.sampleMimeType != null) {
            return format.sampleMimeType.equals(MimeTypes.APPLICATION_CEA608) ||
                    format.sampleMimeType.equals(MimeTypes.APPLICATION_CEA708);
        } else {
            return false;
        }
    }
}
