/*
 * Loads live stream information and keeps it current by checking on a timer. Each round asks in
 * parallel whether the channel uses DRM and whether the device is inland, joins both answers in a
 * Checklist, and fetches a stream URL with the DRM flag. The first load always delivers a result,
 * while later reloads fetch only when the DRM or location answer has changed. A generation counter
 * lets cancelRequests drop answers that are still in flight and stop further reloads.
 */
package hu.quarevo.mediaklikk.media;

import android.os.Handler;
import android.os.Looper;

import hu.quarevo.mediaklikk.api_23.model.Channel;
import hu.quarevo.mediaklikk.api_23.requests.CheckDRMTask;
import hu.quarevo.mediaklikk.api_23.requests.StreamUrlTask;
import hu.quarevo.mediaklikk.data.LocationApi;
import hu.quarevo.mediaklikk.graphql.GraphQLQuery;
import hu.quarevo.mediaklikk.utils.Checklist;
import hu.quarevo.utilities.CoroutineBridge;

public class LiveInfoLoader extends StreamInfoLoader {

    /**
     * Keys for the two parallel checks. Each is used both to mark the check done and to read its
     * result.
     */
    private static final int CHECK_LOCATION  = 0;
    private static final int CHECK_DRM = 1;

    private final Channel liveVideoModel;
    private final long repeatIntervalMillis;

    private StreamInfoLoader.Listener listener;
    private GraphQLQuery.QueryFailureListener failureListener;

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable reloadStreamInfoRunnable = this::reloadStreamInfo;

    //State
    private boolean previousInlandValue;
    /**
     * Last DRM and location answers. Reloads compare against them, and retrieveStreamInfo reads
     * previousInlandValue to decide whether the stream is geoblocked.
     */
    private boolean previousDRMState;
    /**
     * Captured at the start of each reload. cancelRequests increments it, so a later reload result
     * sees a different value and is dropped.
     */
    private int reloadGeneration;

    public LiveInfoLoader(Channel liveVideoModel, long repeatIntervalMillis) {
        this.liveVideoModel = liveVideoModel;
        this.repeatIntervalMillis = repeatIntervalMillis;
    }

    @Override
    public void load(Listener listener, GraphQLQuery.QueryFailureListener failureListener) {
        this.listener = listener;
        this.failureListener = failureListener;

        // Stores the first answers as the baseline that later reloads compare against, then always
        // fetches stream info once.
        Checklist checklist = new Checklist(CHECK_DRM, CHECK_LOCATION).onComplete(results -> {
            boolean currentDRMState = (Boolean) results.get(CHECK_DRM);
            boolean currentInlandState = (Boolean) results.get(CHECK_LOCATION);
            previousDRMState = currentDRMState;
            previousInlandValue = currentInlandState;
            retrieveStreamInfo(currentDRMState);
        });

        getDRMState(currentDRMState -> checklist.check(CHECK_DRM, currentDRMState));
        LocationApi.checkIfInland(currentlyInland -> checklist.check(CHECK_LOCATION, currentlyInland));

        // A non-positive interval turns periodic reloading off. Otherwise only the first reload is
        // posted here, and each reload posts the next one.
        if (repeatIntervalMillis > 0) {
            handler.postDelayed(reloadStreamInfoRunnable, repeatIntervalMillis);
        }
    }

    @Override
    public void cancelRequests() {
        reloadGeneration++;
        // Removes a reload that has been posted but has not run yet, while the counter covers one
        // that is already waiting for answers.
        handler.removeCallbacks(reloadStreamInfoRunnable);
    }

    private void reloadStreamInfo() {
        final int generation = reloadGeneration;
        Checklist checklist = new Checklist(CHECK_DRM, CHECK_LOCATION).onComplete(results -> {
            if (generation != reloadGeneration) {
                return;
            }
            boolean currentDRMState = (Boolean) results.get(CHECK_DRM);
            boolean currentInlandState = (Boolean) results.get(CHECK_LOCATION);

            if (previousInlandValue != currentInlandState || previousDRMState != currentDRMState) {
                previousDRMState = currentDRMState;
                previousInlandValue = currentInlandState;
                retrieveStreamInfo(currentDRMState);
            }

            // The next reload is posted only after both answers for this round arrive. If either
            // never arrives, the chain of reloads stops.
            handler.postDelayed(reloadStreamInfoRunnable, repeatIntervalMillis);
        });

        getDRMState(currentDRMState -> checklist.check(CHECK_DRM, currentDRMState));
        LocationApi.checkIfInland(currentlyInland -> checklist.check(CHECK_LOCATION, currentlyInland));
    }

    private void getDRMState(DRMStateListener listener) {
        // If the DRM check fails, the error handler yields false, so a failure reads as "no DRM".
        CoroutineBridge.suspend(completion -> CheckDRMTask.invoke(liveVideoModel.getStreamId(), completion),
                listener::onDRMStateRetrieved,
                exception -> false);
    }

    private void retrieveStreamInfo(boolean drmState) {
        // When not inland, a geoblock stream is sent in place of a real URL, and no URL request is
        // made.
        if (!previousInlandValue) {
            listener.streamInfoLoaded(VideoStream.getForGeoblock());
            return;
        }
        CoroutineBridge.<hu.quarevo.mediaklikk.api_23.model.StreamUrlResponse>suspend(completion -> StreamUrlTask.invoke(liveVideoModel, drmState, completion),
                streamUrl -> {
                    // A null URL response sends nothing to the listener. A thrown failure instead
                    // reports to the failure listener with a null argument.
                    if (streamUrl != null) {
                        listener.streamInfoLoaded(VideoStream.getForStream(streamUrl, null));
                    }
                },
                exception -> {
                    failureListener.onFailure(null);
                    return null;
                });
    }

    interface DRMStateListener {
        void onDRMStateRetrieved(boolean drmState);
    }

}
