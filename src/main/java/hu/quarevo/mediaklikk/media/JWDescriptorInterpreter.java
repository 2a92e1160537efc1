/*
 * Turns the inherited media descriptor into a JW Player playlist and an IMA advertising config.
 * getAsPlaylist builds the main content item from the thumbnail and file, adding an optional start
 * time, a Widevine DRM callback and a caption track. Only when playback starts from the beginning
 * does it attach the preroll ad schedule, placing it on a bumper item that plays before the
 * content, or on the main item if there is no bumper. getAdSchedule supplies that schedule from
 * the IMA tag, and getCaptionTracks supplies the single default captions track.
 */
package hu.quarevo.mediaklikk.media;

import com.jwplayer.pub.api.configuration.ads.AdvertisingConfig;
import com.jwplayer.pub.api.configuration.ads.ima.ImaAdvertisingConfig;
import com.jwplayer.pub.api.media.ads.AdBreak;
import com.jwplayer.pub.api.media.captions.Caption;
import com.jwplayer.pub.api.media.captions.CaptionType;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;

import hu.quarevo.mediaklikk.utils.Utils;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public class JWDescriptorInterpreter extends MediaDescriptorInterpreter {

    public JWDescriptorInterpreter(MediaDescriptor desc) {
        super(desc);
    }

    public AdvertisingConfig getAdvertisingConfig() {
        // A default IMA config; the ad tags themselves travel in the playlist items' ad schedules.
        return new ImaAdvertisingConfig.Builder().build();
    }

    public ArrayList<PlaylistItem> getAsPlaylist(double startTime) {
        // Sized for at most two items: the bumper and the main content.
        ArrayList<PlaylistItem> playlist = new ArrayList<>(2);
        PlaylistItem.Builder mainItem = new PlaylistItem.Builder()
                .image(descriptor.thumbnail)
                .file(descriptor.file);

        // Zero or negative means start from the beginning, so no start time is set.
        if (startTime > 0) {
            mainItem.startTime(startTime);
        }
        if (descriptor.hasDRM) {
            mainItem.mediaDrmCallback(new WidevineMediaDrmCallback(descriptor.drmProxyUrl));
        }
        if (Utils.notEmpty(descriptor.subtitleUrl)) {
            mainItem.tracks(getCaptionTracks());
        }

        LinkedList<AdBreak> ads = getAdSchedule();
        // Resuming part-way skips both the bumper and the preroll: startTime 120 yields only the
        // main item, while startTime 0 with a bumper and a tag yields the bumper carrying the
        // preroll, followed by the main item.
        if (startTime <= 0) {
            // bumper url at the start of content
            if (Utils.notEmpty(descriptor.bumper)) {
                PlaylistItem.Builder preContent = new PlaylistItem.Builder();
                preContent.file(descriptor.bumper);
                if (ads.size() > 0) {
                    preContent.adSchedule(ads);
                }
                playlist.add(preContent.build());
            } else if (ads.size() > 0) {
                mainItem.adSchedule(ads);
            }
        }
        playlist.add(mainItem.build());
        return playlist;
    }

    public LinkedList<AdBreak> getAdSchedule() {
        LinkedList<AdBreak> result = new LinkedList<>();
        // A null or empty tag gives an empty list, which is why callers check its size.
        if ((descriptor.imaTag != null) && (!descriptor.imaTag.isEmpty())) {
            // The offset "pre" makes the break play before the item's content.
            AdBreak adBreak = new AdBreak.Builder().tag(descriptor.imaTag).offset("pre").build();
            result.add(adBreak);
        }
        return result;
    }

    private List<Caption> getCaptionTracks() {
        List<Caption> mediaTracks = new ArrayList<>();
        // An empty subtitle URL yields an empty track list.
        if (descriptor.subtitleUrl.length() > 0) {
            Caption track = new Caption.Builder()
                    .file(descriptor.subtitleUrl)
                    .label("magyar")
                    .kind(CaptionType.CAPTIONS)
                    .isDefault(true)
                    .build();
            mediaTracks.add(track);
        }
        return mediaTracks;
    }


}
