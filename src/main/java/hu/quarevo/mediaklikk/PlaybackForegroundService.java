/*
 * Runs as a foreground service that posts a playback notification showing the media title passed
 * in the start intent. Tapping the notification sends a broadcast to resumeReceiver, which
 * unregisters itself and brings the most relevant activity forward with REORDER_TO_FRONT, so
 * MainActivity keeps its current screen. The stop action opens MainActivity with
 * ACTION_CANCEL_PLAYBACK, and its onNewIntent then closes the task. The receiver is registered on
 * each start command and removed either on click or in onDestroy.
 */
package hu.quarevo.mediaklikk;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;

import androidx.media.app.NotificationCompat;

import hu.quarevo.mediaklikk.utils.ContextTracker;

public class PlaybackForegroundService extends Service {

    /**
     * Both actions are matched in MainActivity.onNewIntent: cancel finishes the task, and resume
     * leaves the screen unchanged.
     */
    public static final String ACTION_RESUME_PLAYBACK = "resumePlaybackAction";
    public static final String ACTION_CANCEL_PLAYBACK = "cancelPlaybackAction";

    public static final String MEDIA_TITLE = "mediaTitle";

    private static final String PLAYBACK_NOTIFICATION_CHANNEL = "PLAYBACK_NOTIFICATION_CHANNEL_V2";
    public static final String PLAYBACK_NOTIFICATION_CLICKED =
            "hu.quarevo.mediaklikk.intent.action.PLAYBACK_NOTIFICATION_CLICKED";

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }

    private void createNotificationChannel() {
        // Create the NotificationChannel, but only on API 26+ because
        // the NotificationChannel class is new and not in the support library
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            try {
                NotificationManager notificationManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                CharSequence name = "MédiaKlikk";
                String description = "MédiaKlikk notification channel.";
                int importance = NotificationManager.IMPORTANCE_DEFAULT;
                NotificationChannel notificationChannel = new NotificationChannel(PLAYBACK_NOTIFICATION_CHANNEL, name,
                        importance);

                notificationChannel.setDescription(description);

                // The channel plays no sound
                notificationChannel.setVibrationPattern(new long[]{0});
                // Vibration is enabled, but the pattern holds only a zero delay and no vibrate
                // step, so nothing vibrates.
                notificationChannel.enableVibration(true);
                notificationChannel.setSound(null, null);
                // Creating a channel whose id already exists does not make a second one, so
                // repeating this on every start command still leaves a single channel.
                notificationManager.createNotificationChannel(notificationChannel);
            }
            catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private BroadcastReceiver resumeReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Unregistering first makes the receiver act at most once per registration; onDestroy
            // tolerates the receiver already being gone.
            getApplicationContext().unregisterReceiver(this);
            Context relevantContext = ContextTracker.getInstance(context).getMostRelevantContext();
            // Starting the tracked context's own class with REORDER_TO_FRONT brings the existing
            // instance forward instead of creating a new one, and MainActivity then skips
            // resetting to the cover.
            Intent activityIntent = new Intent(relevantContext, relevantContext.getClass());
            activityIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            relevantContext.startActivity(activityIntent);
        }
    };

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {

        createNotificationChannel();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            // From API 33, a receiver for non-system broadcasts must declare whether it is
            // exported; here it is registered as not exported.
            getApplicationContext().registerReceiver(resumeReceiver, new IntentFilter(PLAYBACK_NOTIFICATION_CLICKED), RECEIVER_NOT_EXPORTED);
        }
        else {
            getApplicationContext().registerReceiver(resumeReceiver, new IntentFilter(PLAYBACK_NOTIFICATION_CLICKED));
        }

        Intent notificationIntent = new Intent(PLAYBACK_NOTIFICATION_CLICKED);
        // FLAG_CANCEL_CURRENT replaces any earlier pending broadcast with request code 0, and
        // FLAG_IMMUTABLE supplies the mutability flag required on API 31 and above.
        PendingIntent notificationPendingIntent = PendingIntent.getBroadcast(this, 0,
                notificationIntent, PendingIntent.FLAG_IMMUTABLE | PendingIntent.FLAG_CANCEL_CURRENT);

        Intent sitp = new Intent(this, MainActivity.class);
        sitp.setAction(ACTION_CANCEL_PLAYBACK);
        // CLEAR_TOP together with SINGLE_TOP delivers the intent to an existing MainActivity
        // through onNewIntent instead of stacking a new instance.
        sitp.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        PendingIntent closePendingIntent = PendingIntent.getActivity(this, 0, sitp, PendingIntent.FLAG_IMMUTABLE);

        Notification notification = new androidx.core.app.NotificationCompat.Builder(this, PLAYBACK_NOTIFICATION_CHANNEL)
                .setContentTitle("MédiaKlikk")
                .setContentText("Lejátszás: " + intent.getStringExtra(MEDIA_TITLE))
                .setSmallIcon(R.drawable.ic_notification)
                .setContentIntent(notificationPendingIntent)
                .addAction(R.drawable.ic_notification, "Leállítás", closePendingIntent)
                .setStyle(new NotificationCompat.MediaStyle())
                .setAutoCancel(true)
                .setOngoing(false)
                .build();

        // Notification id 1 is reused, so every start command replaces the same notification
        // rather than adding another.
        startForeground(1, notification);
        // START_NOT_STICKY means the system won't recreate the service after killing it, so
        // onStartCommand never receives a null intent from such a restart.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        try {
            getApplicationContext().unregisterReceiver(resumeReceiver);
        }
        catch (IllegalArgumentException e) {
            // Receiver was already unregistered when the notification was clicked
        }
        super.onDestroy();
    }
}
