/*
 * Loads playback details for one on-demand video and hands a VideoStream to the listener. Videos
 * without a geoblock go straight to a stream lookup. Geoblocked ones first ask LocationApi whether
 * the device is inland, then keep polling on the main looper and re-emit only when that answer
 * flips. A lookup fetches the first subtitle, when there is one, and then the stream URL through
 * CoroutineBridge, sending failures to the failure listener. cancelRequests stops the polling and
 * silences every later callback through the shared requestsCancelled flag.
 */
package hu.quarevo.mediaklikk.media;

import android.os.Handler;
import android.os.Looper;

import hu.quarevo.mediaklikk.api_23.requests.GetVodSubtitleTask;
import hu.quarevo.mediaklikk.api_23.requests.StreamUrlTask;
import hu.quarevo.mediaklikk.data.LocationApi;
import hu.quarevo.mediaklikk.graphql.GraphQLQuery;
import hu.quarevo.mediaklikk.model.Video;
import hu.quarevo.utilities.CoroutineBridge;

public class VODInfoLoader extends StreamInfoLoader {

    private final Handler handler;
    /**
     * Held in a field so the same instance can be posted again and again and later removed by
     * cancelRequests.
     */
    private final Runnable reloadStreamInfoRunnable = this::reloadStreamInfo;
    private final Video video;
    private final long repeatIntervalMillis;

    private Listener listener;
    private GraphQLQuery.QueryFailureListener failureListener;

    private boolean requestsCancelled = false;
    /**
     * Last inland answer seen; reloadStreamInfo compares each new answer against it so the
     * listener hears only changes.
     */
    private boolean previousInlandValue;


    public VODInfoLoader(Video video, long repeatIntervalMillis) {
        handler = new Handler(Looper.getMainLooper());
        this.video = video;
        this.repeatIntervalMillis = repeatIntervalMillis;
    }

    @Override
    public void load(final Listener listener, GraphQLQuery.QueryFailureListener failureListener) {
        // Stored because the polling runnable and reportFailure read them later, outside this
        // call.
        this.listener = listener;
        this.failureListener = failureListener;

        if (!video.isGeoBlock()) {

            retrieveStreamInfo(listener);
        } else {

            LocationApi.checkIfInland(inland -> {
                // A check that answers after cancelRequests does nothing and does not reschedule,
                // which ends the polling loop.
                if (requestsCancelled) return;
                previousInlandValue = inland;
                        if (inland) {
                            retrieveStreamInfo(listener);
                        } else {
                            listener.streamInfoLoaded(VideoStream.getForGeoblock());
                        }

                        // Polling starts only on the geoblocked path, whatever the first answer
                        // was.
                        handler.postDelayed(reloadStreamInfoRunnable, repeatIntervalMillis);
                    });
        }
    }

    private void reloadStreamInfo() {
        LocationApi.checkIfInland(inland -> {
                    if (requestsCancelled) return;
                    // Emits only on a change: with an interval of 30000 and answers true, true,
                    // false, the one extra emission is the geoblock stream, about 60 seconds in.
                    if (previousInlandValue != inland) {
                        previousInlandValue = inland;
                        if (inland) {
                            retrieveStreamInfo(listener);
                        } else {
                            listener.streamInfoLoaded(VideoStream.getForGeoblock());
                        }
                    }
                    handler.postDelayed(reloadStreamInfoRunnable, repeatIntervalMillis);
                });
    }

    private void retrieveStreamInfo(StreamInfoLoader.Listener listener) {
        // With subtitles, the subtitle request runs first and the stream URL request starts in its
        // success callback, so both URLs reach getForStream together; only the first subtitle
        // entry is used.
        if (!video.getSubtitles().isEmpty()) {
            CoroutineBridge.<me.belnovo.m4.model_23.SubtitleResponse>suspend(continuation -> GetVodSubtitleTask.invoke(video.getSubtitles().get(0).getSrtIdentifier(), continuation),
                    subtitleResponse ->
                            CoroutineBridge.<hu.quarevo.mediaklikk.api_23.model.StreamUrlResponse>suspend(continuation -> StreamUrlTask.invoke(video.getRedirectorGuid(), video.isHasDrm(), continuation),
                                    streamUrlResponse -> {
                                        // A null response is dropped without notifying either
                                        // listener.
                                        if (streamUrlResponse != null) {
                                            if (!requestsCancelled) {
                                                listener.streamInfoLoaded(VideoStream.getForStream(streamUrlResponse, subtitleResponse.getUrl()));
                                            }
                                        }
                                    },
                                    this::reportFailure),
                            this::reportFailure);
        }
        else {
            CoroutineBridge.<hu.quarevo.mediaklikk.api_23.model.StreamUrlResponse>suspend(continuation -> StreamUrlTask.invoke(video.getRedirectorGuid(), video.isHasDrm(), continuation),
                    streamUrlResponse -> {
                        if (streamUrlResponse != null) {
                            if (!requestsCancelled) {
                                listener.streamInfoLoaded(VideoStream.getForStream(streamUrlResponse, null));
                            }
                        }
                    },
                    this::reportFailure);
        }
    }

    /**
     * The generic return type lets this serve as the failure callback of either request; the error
     * itself is not passed on.
     */
    private <T> T reportFailure(Throwable e) {
        if (!requestsCancelled) {
            failureListener.onFailure(null);
        }
        return null;
    }

    @Override
    public void cancelRequests() {
        handler.removeCallbacks(reloadStreamInfoRunnable);

        requestsCancelled = true;
    }

}
