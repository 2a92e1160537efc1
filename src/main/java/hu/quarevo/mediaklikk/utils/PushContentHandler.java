/*
 * Turns a clicked push notification broadcast into the matching content screen. init creates the
 * single instance, registers it for the PUSH_NOTIFICATION_CLICKED action as a non-exported
 * receiver and subscribes it to ContextTracker; instance() returns null until then. When a
 * broadcast arrives while the tracker's most relevant context is the application itself, the
 * intent is parked in pendingContentIntent, the launcher activity is started, and the intent is
 * replayed once the tracker reports its first context. Otherwise the content is opened at once
 * from the most relevant context.
 */
package hu.quarevo.mediaklikk.utils;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.LifecycleObserver;

import hu.quarevo.mediaklikk.ArticleActivity;
import hu.quarevo.mediaklikk.MainActivity;
import hu.quarevo.mediaklikk.PodcastActivity;
import hu.quarevo.mediaklikk.ShowActivity;
import hu.quarevo.mediaklikk.VideoActivity;

public class PushContentHandler extends BroadcastReceiver implements LifecycleObserver {

    public static final String PUSH_NOTIFICATION_CLICKED = "hu.quarevo.mediaklikk.intent.action.PUSH_NOTIFICATION_CLICKED";

    private static PushContentHandler pushContentHandler;

    public static void init(Application application) {
        pushContentHandler = new PushContentHandler(application);
        application.registerReceiver(pushContentHandler, new IntentFilter(PUSH_NOTIFICATION_CLICKED),
                Context.RECEIVER_NOT_EXPORTED);
    }

    public static PushContentHandler instance() {
        return pushContentHandler;
    }

    private final Context application;

    private final ContextTracker contextTracker;
    private final ContextTracker.ContextTrackerEvents contextTrackerEvents = new ContextTracker.ContextTrackerEvents() {

        // Only the first tracked context triggers the replay, and the pending intent is cleared
        // after handling so it opens once.
        @Override public void onContextAdded( Context context, boolean firstContext ) {
            if ( firstContext && pendingContentIntent != null ) {
                handle( pendingContentIntent );
                pendingContentIntent = null;
            }
        }
    };

    private Intent pendingContentIntent;

    private PushContentHandler( Application application ) {
        this.application = application;
        this.contextTracker = ContextTracker.getInstance( application );
        this.contextTracker.addObserver( contextTrackerEvents );
    }

    /**
     * Returns true whenever a non-null contentTypeId extra exists, even if contentType matches no
     * known kind and nothing opens.
     */
    public boolean handle(Intent intent) {
        if (hasPushRelatedContent(intent)) {
            String contentTypeId = intent.getStringExtra("contentTypeId");
            String contentType = intent.getStringExtra("contentType");
            handlePushRelatedContent(contentTypeId, contentType);
            return true;
        }
        return false;
    }

    private boolean hasPushRelatedContent(Intent intent) {
        // Both checks are needed, since hasExtra alone is also true for an extra stored as null.
        return intent.hasExtra("contentTypeId") && intent.getExtras().getString("contentTypeId") != null;
    }

    private void handlePushRelatedContent(String id, String type) {
        Context context = contextTracker.getMostRelevantContext();
        // Matching is case-insensitive through toLowerCase; unknown types fall through to the
        // empty default.
        if (type == null) {
            return;
        }
        switch (type.toLowerCase()) {
            case "show": {
                ShowActivity.launch(context, id);
                break;
            }
            case "podcast": {
                PodcastActivity.launch(context, id);
                break;
            }
            case "article": {
                ArticleActivity.launch(context, id);
                break;
            }
            case "video": {
                VideoActivity.launchVOD(context, id);
                break;
            }

            default: {
                break;
            }
        }
    }

    private void launchNewTask() {
        Intent launchIntent = new Intent(application, MainActivity.class);
        launchIntent.setAction(Intent.ACTION_MAIN);
        launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
        // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK.
        launchIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        application.startActivity(launchIntent);
    }

    @Override public void onReceive( Context context, Intent intent ) {

        Context mostRelevantContext = contextTracker.getMostRelevantContext();
        // No activity is alive: keep the content for later and start the app first
        if ( mostRelevantContext == application ) {
            // A broadcast without content still starts the app but leaves any earlier pending
            // intent in place.
            if ( hasPushRelatedContent( intent ) )
                this.pendingContentIntent = intent;
            launchNewTask();
        } else {
            handle( intent );
        }
    }
}
