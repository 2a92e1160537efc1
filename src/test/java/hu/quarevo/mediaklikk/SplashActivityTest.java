/*
 * Robolectric tests of the splash screen's start path. Without a backend, it still goes on to
 * MainActivity, which has its toolbar, drawer and action bar. With a BackendServer, the app's
 * version name decides between going on and showing an update dialog. A version query made through
 * CoroutineBridge with no server ends in a QueryError of type SDK. With no active network, a
 * connection error dialog shows at once. The static settle() is also used by MainActivityTest.
 */
package hu.quarevo.mediaklikk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import hu.quarevo.mediaklikk.api_23.framework.QueryError;
import hu.quarevo.mediaklikk.api_23.model.UpdateAction;
import hu.quarevo.mediaklikk.api_23.requests.UpdateActionTask;
import hu.quarevo.mediaklikk.api_23.type.Application;
import hu.quarevo.mediaklikk.api_23.type.Platform;
import hu.quarevo.mediaklikk.backend.BackendServer;
import hu.quarevo.utilities.CoroutineBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private final android.app.Application application = RuntimeEnvironment.getApplication();

    /**
     * Gives background work time to post back: 40 rounds, each moving Robolectric's main looper
     * clock on by 100 ms (4 s simulated in all) and sleeping 25 ms of real time (about 1 s) so
     * threads such as HTTP calls can finish.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 40; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
    }

    @Test
    public void withoutServerTheVersionCheckFailsAndMainActivityOpensWithToolbarAndDrawer() throws Exception {
        // Granted before setup, since setup runs onCreate through onResume in one go.
        shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_PHONE_STATE);
        // No backend is started in this test, so the version check has no server to reach.
        Robolectric.buildActivity(SplashActivity.class).setup();
        settle();

        // getNextStartedActivity takes the intent off the queue, so it is read only once.
        Intent next = shadowOf(application).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Built from the intent the splash screen sent, so any extras it carries reach
        // MainActivity.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = controller.get();
        assertNotNull(main.findViewById(R.id.toolbar));
        assertNotNull(main.findViewById(R.id.drawer_layout));
        assertNotNull(main.findViewById(R.id.nav_view));
        assertNotNull(main.getSupportActionBar());
        controller.destroy();
    }

    @Test
    public void versionGateGoesOnOrAsksForTheUpdate() throws Exception {
        // A server of its own for this test; the finally block stops it even when an assertion
        // fails.
        BackendServer backend = new BackendServer();
        backend.start();
        try {
            shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_PHONE_STATE);
            // The app reads its version from this package info, so changing versionName takes
            // effect at the next setup.
            PackageInfo packageInfo = shadowOf(application.getPackageManager()).getInternalMutablePackageInfo(application.getPackageName());
            // For 1.0 MainActivity starts. For 0.9 and 0.4 a dialog shows instead: its skip button
            // is visible for 0.9 and invisible for 0.4, and its positive button starts a VIEW
            // intent.
            for (String version : new String[]{"1.0", "0.9", "0.4"}) {
                packageInfo.versionName = version;
                // Drops intents left from the previous round so next belongs to this run only.
                shadowOf(application).clearNextStartedActivities();
                Robolectric.buildActivity(SplashActivity.class).setup();
                settle();
                Intent next = shadowOf(application).getNextStartedActivity();
                // May still be a dialog from an earlier round; it is only used when no activity
                // was started.
                AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
                if (version.equals("1.0")) {
                    assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
                    continue;
                }
                assertNull(next);
                View skip = dialog.findViewById(R.id.textViewAlertNegative);
                assertEquals(version.equals("0.9") ? View.VISIBLE : View.INVISIBLE, skip.getVisibility());
                ((TextView) dialog.findViewById(R.id.textViewAlertPositive)).performClick();
                assertEquals(Intent.ACTION_VIEW, shadowOf(application).getNextStartedActivity().getAction());
            }
        } finally {
            backend.stop();
        }
    }

    @Test
    public void aFailedCallReachesTheQueryErrorPath() throws Exception {
        // A one-element array lets the error lambda hand the failure back to the test.
        Throwable[] failure = new Throwable[1];
        // Version "0.0" is asked for while no backend runs in this test.
        CoroutineBridge.<UpdateAction>suspend(
                continuation -> UpdateActionTask.invoke(Application.MEDIAKLIKK, Platform.ANDROID, "0.0", continuation),
                action -> { },
                e -> {
                    failure[0] = e;
                    // The error handler has to return a value; null is enough here.
                    return null;
                });
        // Up to 20 settles (80 s simulated, about 20 s real), stopping as soon as the failure has
        // arrived.
        for (int i = 0; i < 20 && failure[0] == null; i++) {
            settle();
        }
        assertTrue(String.valueOf(failure[0]), failure[0] instanceof QueryError);
        assertEquals(QueryError.Type.SDK, ((QueryError) failure[0]).getErrorType());
    }

    @Test
    public void withoutNetworkTheConnectionErrorDialogShows() {
        ConnectivityManager connectivityManager = (ConnectivityManager) application.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No active network info means no connection; the dialog appears during setup itself, so
        // no settle is needed.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        Robolectric.buildActivity(SplashActivity.class).setup();

        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertEquals(application.getString(R.string.connection_error), shadowOf(dialog).getMessage().toString());
    }
}
