package hu.quarevo.mediaklikk.utils;

public class Constant {

    //base url
    public static final String SERVER_URL= "https://api.broadcaster.example";
    /**
     * Every mediaklikk endpoint below builds on this prefix; changing SERVER_URL moves all of
     * them.
     */
    public static final String BASE_URL = SERVER_URL + "/v1/11/hu/mediaklikk/";

    //get all channels
    public static final String GET_CHANNELS = BASE_URL + "by_content/Channel";
    //get news of channel
    public static final String GET_CHANNEL_NEWS_URL = BASE_URL + "by_channel/News/";
    //get program guide of channel
    public static final String GET_CHANNEL_PROGRAM_URL = BASE_URL + "by_channel/Epg/";
    //get podcasts of channel
    public static final String GET_CHANNEL_PODCAST_URL = BASE_URL + "by_channel/Podcast/";
    //get videos of channel
    public static final String GET_CHANNEL_VIDEO_URL = BASE_URL + "by_channel/Vod/";
    //get tracks
    public static final String GET_TRACKS_URL = BASE_URL + "by_channel/Tracklist/";

    //get all programs
    public static final String GET_PROGRAMS_URL = BASE_URL + "by_content/Show";
    //get program
    public static final String GET_PROGRAM_URL = BASE_URL + "by_id/Show/%s";
    //get podcasts
    public static final String GET_PROGRAM_PODCAST_URL = BASE_URL + "by_show/Podcast/";
    //get shows of programs
    public static final String GET_PROGRAM_SHOWS_URL = BASE_URL + "by_show/Epg/";
    //get videos of programs, listing
    public static final String GET_PROGRAM_VODS_URL = BASE_URL + "by_show/Vod/";

    //a featured tartalok lekérése
    public static final String GET_FEATURED_URL = BASE_URL + "featured_content";

    //a kereső végpont
    public static final String GET_SEARCH_URL = SERVER_URL + "/v1/11/hu/content/search/1?s=";

    //a videó stream url
    public static final String GET_STREAM_URL = SERVER_URL + "/v2/11/hu/videos/live/";

    //DRM
    public static final String GET_CHECK_DRM_URL = SERVER_URL + "/v1/11/hu/videos/check_drm/";

}
