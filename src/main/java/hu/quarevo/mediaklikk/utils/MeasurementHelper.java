/*
 * Reports app usage to two analytics services through static state. Screen views go to Firebase
 * Analytics and to a Gemius audience event, while playback events go to one of four Gemius stream
 * players: live video, on-demand video, live audio and on-demand audio. init must run before any
 * other method, because the analytics instance and every player are null until then, so calls made
 * earlier would throw. loadProgram registers each stream under a program identifier that later
 * events must repeat: on-demand items use their Gemius title, and live program items use their
 * numeric id as text.
 */
package hu.quarevo.mediaklikk.utils;

import android.content.Context;
import android.os.Bundle;

import com.gemius.sdk.Config;
import com.gemius.sdk.audience.AudienceConfig;
import com.gemius.sdk.audience.AudienceEvent;
import com.gemius.sdk.audience.BaseEvent;
import com.gemius.sdk.stream.Player;
import com.gemius.sdk.stream.ProgramData;
import com.google.firebase.analytics.FirebaseAnalytics;

import hu.quarevo.mediaklikk.R;
import hu.quarevo.mediaklikk.api_23.model.ProgramItem;
import hu.quarevo.mediaklikk.model.Podcast;
import hu.quarevo.mediaklikk.model.Video;

public class MeasurementHelper {
    private static FirebaseAnalytics firebaseAnalytics;
    private static String serverHost = "https://pro.hit.gemius.pl";

    private static Player liveVideoPlayer;
    private static Player vodVideoPlayer;

    private static Player liveAudioPlayer;
    private static Player vodAudioPlayer;

    public static void init(String appId, String videoTvId, String videoVodId, String audioId, String podcastId, Context context) {
        firebaseAnalytics = FirebaseAnalytics.getInstance(context.getApplicationContext());

        // Turns on SDK logging and points audience hits at the shared collector host with the
        // given script identifier.
        Config.setLoggingEnabled(true);
        AudienceConfig.getSingleton().setHitCollectorHost(serverHost);
        AudienceConfig.getSingleton().setScriptIdentifier(appId);
        Config.setAppInfo(context.getString(R.string.app_name), "3.0.0");

        // All four players share the app name and host, and differ only in the identifier passed
        // in.
        liveVideoPlayer = new Player(context.getString(R.string.app_name), serverHost, videoTvId, null);
        liveVideoPlayer.setContext(context);

        vodVideoPlayer = new Player(context.getString(R.string.app_name), serverHost, videoVodId, null);
        vodVideoPlayer.setContext(context);

        liveAudioPlayer = new Player(context.getString(R.string.app_name), serverHost, audioId, null);
        liveAudioPlayer.setContext(context);

        vodAudioPlayer = new Player(context.getString(R.string.app_name), serverHost, podcastId, null);
        vodAudioPlayer.setContext(context);
    }

    /**
     * Sends the same title twice: as screen_name in a screen_view event, and as a title extra on a
     * full page view.
     */
    public static void hit(Context context, String title) {
        Bundle bundle = new Bundle();
        bundle.putString("screen_name", title);
        firebaseAnalytics.logEvent("screen_view", bundle);

        AudienceEvent audienceEvent = new AudienceEvent(context);
        audienceEvent.setEventType(BaseEvent.EventType.FULL_PAGEVIEW);
        audienceEvent.addExtraParameter("title", title);
        audienceEvent.sendEvent();
    }

    public static void loadProgram(Video video) {
        ProgramData programData = new ProgramData();
        // All three loaders set the same duration value and take the name, series and typology
        // from the item's Gemius fields.
        programData.setDuration(-1);
        programData.setName(video.getGemiusTitle());
        programData.setProgramType(ProgramData.ProgramType.VIDEO);
        programData.setSeries(video.getGemiusSeries());
        programData.setTypology(video.getGemiusTipology());
        // The title doubles as the program id, so eventStart, eventPause and the other video
        // events must pass a Video with the same title.
        vodVideoPlayer.newProgram(video.getGemiusTitle(), programData);
    }

    public static void loadProgram(Podcast podcast) {
        ProgramData programData = new ProgramData();
        programData.setDuration(-1);
        programData.setName(podcast.getGemiusTitle());
        programData.setProgramType(ProgramData.ProgramType.AUDIO);
        programData.setSeries(podcast.getGemiusSeries());
        programData.setTypology(podcast.getGemiusTipology());
        vodAudioPlayer.newProgram(podcast.getGemiusTitle(), programData);
    }

    /**
     * isRadio picks both the program type and the live player that receives the program. The event
     * methods take the same flag, and it must match the value used here.
     */
    public static void loadProgram(ProgramItem programItem, boolean isRadio) {
        ProgramData programData = new ProgramData();
        programData.setDuration(-1);
        programData.setName(programItem.getGemius().getTitle());
        programData.setSeries(programItem.getGemius().getSeries());
        programData.setTypology(programItem.getGemius().getTipology());
        programData.setProgramType(isRadio ? ProgramData.ProgramType.AUDIO : ProgramData.ProgramType.VIDEO);
        if(isRadio) {
            liveAudioPlayer.newProgram(String.valueOf(programItem.getId()), programData);
        } else {
            liveVideoPlayer.newProgram(String.valueOf(programItem.getId()), programData);
        }
    }

    public static void eventStart(ProgramItem programItem, boolean isRadio, int currentPosition) {
        if(isRadio) {
            liveAudioPlayer.programEvent(String.valueOf(programItem.getId()), currentPosition, Player.EventType.PLAY, null);
        } else {
            liveVideoPlayer.programEvent(String.valueOf(programItem.getId()), currentPosition, Player.EventType.PLAY, null);
        }
    }

    public static void eventStart(Video video, int position) {
        vodVideoPlayer.programEvent(video.getGemiusTitle(), position, Player.EventType.PLAY, null);
    }

    public static void eventStart(Podcast podcast, int position) {
        vodAudioPlayer.programEvent(podcast.getGemiusTitle(), position, Player.EventType.PLAY, null);
    }

    public static void eventPause(Video video, int currentPosition) {
        vodVideoPlayer.programEvent(video.getGemiusTitle(), currentPosition, Player.EventType.PAUSE, null);
    }

    public static void eventPause(Podcast podcast, int currentPosition) {
        vodAudioPlayer.programEvent(podcast.getGemiusTitle(), currentPosition, Player.EventType.PAUSE, null);
    }

    /**
     * Live pauses are reported as STOP, so for a live item this call and eventStop send identical
     * events.
     */
    public static void eventPause(ProgramItem programItem, boolean isRadio, int currentPosition) {
        if(isRadio) {
            liveAudioPlayer.programEvent(String.valueOf(programItem.getId()), currentPosition, Player.EventType.STOP, null);
        } else {
            liveVideoPlayer.programEvent(String.valueOf(programItem.getId()), currentPosition, Player.EventType.STOP, null);
        }
    }

    public static void eventComplete(ProgramItem programItem, boolean isRadio) {
        if(isRadio) {
            // The position comes from the item's duration in seconds, not from a value the caller
            // supplies, so this method takes no position argument.
            liveAudioPlayer.programEvent(String.valueOf(programItem.getId()), programItem.getDurationSeconds(), Player.EventType.COMPLETE, null);
        } else {
            liveVideoPlayer.programEvent(String.valueOf(programItem.getId()), programItem.getDurationSeconds(), Player.EventType.COMPLETE, null);
        }
    }

    public static void eventStop(ProgramItem programItem, boolean isRadio, int currentPosition) {
        if(isRadio) {
            liveAudioPlayer.programEvent(String.valueOf(programItem.getId()), currentPosition, Player.EventType.STOP, null);
        } else {
            liveVideoPlayer.programEvent(String.valueOf(programItem.getId()), currentPosition, Player.EventType.STOP, null);
        }
    }

    /**
     * Seeking is reported only for podcasts; there is no seek variant for video or live items.
     */
    public static void eventSeek(Podcast podcast, int currentPosition) {
        vodAudioPlayer.programEvent(podcast.getGemiusTitle(), currentPosition, Player.EventType.SEEK, null);
    }

    public static void eventStop(Video video, int currentPosition) {
        vodVideoPlayer.programEvent(video.getGemiusTitle(), currentPosition, Player.EventType.STOP, null);
    }

    public static void eventStop(Podcast podcast, int currentPosition) {
        vodAudioPlayer.programEvent(podcast.getGemiusTitle(), currentPosition, Player.EventType.STOP, null);
    }

    /**
     * Close is offered only for on-demand items; live items end with eventStop or eventComplete.
     */
    public static void eventClose(Video video, int currentPosition) {
        vodVideoPlayer.programEvent(video.getGemiusTitle(), currentPosition, Player.EventType.CLOSE, null);
    }

    public static void eventClose(Podcast podcast, int currentPosition) {
        vodAudioPlayer.programEvent(podcast.getGemiusTitle(), currentPosition, Player.EventType.CLOSE, null);
    }
}
