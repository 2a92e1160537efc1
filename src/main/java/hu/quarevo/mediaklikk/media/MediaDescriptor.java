/*
 * Holds the settings that describe a stream, and compares two descriptors to find which groups of
 * settings differ. getChangeSet reports media, geoblock, Olympic, and DRM changes. Title,
 * description, thumbnail, ad tag, bumper, stream type and DRM certificate URL are not compared.
 */
package hu.quarevo.mediaklikk.media;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.EnumSet;
import java.util.Objects;

public class MediaDescriptor {
    public enum AttributeChanges {
        MEDIA,
        GEO_BLOCK,
        OLYMPICS,
        DRM,
    }

    @NonNull
    String file = "";
    StreamType streamType;
    @NonNull
    String imaTag = "";
    @NonNull
    String bumper = "";
    @NonNull
    String title = "";
    @NonNull
    String description = "";
    @NonNull
    String thumbnail = "";
    boolean olympicGames = false;
    boolean geoBlocked = false;
    boolean hasDRM = false;
    public String drmCertUrl = "";
    public String drmProxyUrl = "";
    @NonNull
    String subtitleUrl = "";

    public EnumSet<AttributeChanges> getChangeSet(@Nullable MediaDescriptor other) {
        // A null other gives the full set, so a first descriptor counts as changing everything.
        EnumSet<AttributeChanges> changeSet = other == null ? EnumSet.allOf(AttributeChanges.class) : EnumSet.noneOf(AttributeChanges.class);

        if (other == null) {
            return changeSet;
        }

        // A change to the file or to the subtitle URL both count as a MEDIA change.
        if (!file.equals(other.file) ||
                !subtitleUrl.equals(other.subtitleUrl)) {
            changeSet.add(AttributeChanges.MEDIA);
        }
        if (geoBlocked != other.geoBlocked) {
            changeSet.add(AttributeChanges.GEO_BLOCK);
        }
        if (olympicGames != other.olympicGames) {
            changeSet.add(AttributeChanges.OLYMPICS);
        }
        // drmProxyUrl is not annotated @NonNull, so Objects.equals is used here to tolerate a null
        // on either side.
        if (hasDRM != other.hasDRM || !Objects.equals(drmProxyUrl, other.drmProxyUrl)) {
            changeSet.add(AttributeChanges.DRM);
        }

        return changeSet;
    }
}
