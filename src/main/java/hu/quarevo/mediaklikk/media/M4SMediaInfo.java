/*
 * Describes one playable item, either a VOD video or a live channel together with its current
 * programme, and answers metadata questions for both. The constructor sets streamType, and every
 * getter switches on it, so only the field that matches the mode is read. It also picks the
 * matching stream info loader, each set to a 60000 ms reload interval.
 */
package hu.quarevo.mediaklikk.media;

import hu.quarevo.mediaklikk.api_23.model.Channel;
import hu.quarevo.mediaklikk.api_23.model.ProgramItem;
import hu.quarevo.mediaklikk.model.Video;

public class M4SMediaInfo extends MediaInfo {
    /**
     * Exactly one of video and liveVideo is set, depending on the constructor used, and the other
     * is null.
     */
    public final Video video;
    public final Channel liveVideo;

    /**
     * Can be null for live. The live getters then return null for ad and bumper data and an empty
     * string for text.
     */
    private ProgramItem currentProgramItem = null;

    public M4SMediaInfo(Video video) {
        streamType = StreamType.VOD;

        this.video = video;
        this.liveVideo = null;
    }

    public M4SMediaInfo(Channel liveVideo, ProgramItem currentProgramItem) {
        streamType = StreamType.LIVE;

        this.liveVideo = liveVideo;
        this.video = null;
        this.currentProgramItem = currentProgramItem;
    }

    public static M4SMediaInfo forLive(Channel liveVideo, ProgramItem currentProgramItem) {
        return new M4SMediaInfo(liveVideo, currentProgramItem);
    }

    public static M4SMediaInfo forVOD(Video video) {
        return new M4SMediaInfo(video);
    }

    @Override
    public StreamInfoLoader getStreamInfoLoader() {
        switch (streamType) {
            case VOD:
                // Both loaders get an interval of 60000 ms, so the stream info is checked about
                // once a minute.
                return new VODInfoLoader(video, 60000);
            case LIVE:
                return new LiveInfoLoader(liveVideo, 60000);
        }

        return null;
    }

    @Override
    public String getPreRoll() {
        switch (streamType) {
            case LIVE:
                return currentProgramItem == null ? null : currentProgramItem.getPreroll();
            case VOD:
                return video.getPreRoll();
        }

        return null;
    }

    @Override
    public String getBumper() {
        switch (streamType) {
            case LIVE:
                return currentProgramItem == null ? null : currentProgramItem.getBumperVideoId();
            case VOD:
                return video.getBumperHls();
        }

        return null;
    }

    public String getTitle() {
        switch (streamType) {
            case LIVE:
                return currentProgramItem == null ? "" : currentProgramItem.getTitle();
            case VOD:
                return video.getTitle();
        }

        return null;
    }

    public String getDescription() {
        switch (streamType) {
            case LIVE:
                return currentProgramItem == null ? "" : currentProgramItem.getSubtitle();
            case VOD:
                return video.getDescription();
        }

        return null;
    }

    /**
     * Only VOD has a thumbnail. Live always returns null.
     */
    public String getThumbnail() {
        switch (streamType) {
            case VOD:
                return video.getThumbnail();
        }
        return null;
    }

}
