/*
 * Runs the startup gate before the main screen. Without a network it only shows an error dialog
 * that closes the splash. Otherwise it requests runtime permissions, and once the permission
 * dialog returns, whatever the answers, it asks the server whether this version needs an update.
 * No update goes straight to MainActivity, while an optional or required update shows a dialog
 * leading to the store page or, when optional, onward. A spinner is scheduled to appear after
 * three seconds and is cancelled when the main screen opens.
 */
package hu.quarevo.mediaklikk;

import android.Manifest;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;

import hu.quarevo.mediaklikk.api.ApiDependencies;
import hu.quarevo.mediaklikk.api_23.model.UpdateAction;
import hu.quarevo.mediaklikk.api_23.requests.UpdateActionTask;
import hu.quarevo.mediaklikk.utils.Utils;
import hu.quarevo.utilities.CoroutineBridge;

import java.util.HashSet;
import java.util.Set;

public class SplashActivity extends AppCompatActivity {

    /**
     * Created during field initialization on the main thread, so it posts to the main looper; it
     * is used only to delay and cancel the spinner.
     */
    private Handler handler = new Handler();
    /**A permission dialogus után lefut**/
    private final ActivityResultLauncher<String[]> requestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> {
                checkAppVersion();
            });

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_splash);

        if(Utils.isNetworkAvailable(this)) {
            // If startup takes longer than three seconds the spinner appears; otherwise init
            // cancels it first.
            handler.postDelayed(showProgress, 3000);
            requestPermissionLauncher.launch(permissionsRequired());
        } else  {
            displayNetworkErrorDialog();
        }
    }

    /**
     * POST_NOTIFICATIONS is added on API 33 and up, READ_PHONE_STATE on API 31 and up. Below API
     * 31 the array is empty, and the launcher still reports a result, which triggers the version
     * check.
     */
    private String[] permissionsRequired() {
        Set<String> requiredPermissions = new HashSet<>();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
            requiredPermissions.add(Manifest.permission.POST_NOTIFICATIONS);
        }
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.S) {
            requiredPermissions.add(Manifest.permission.READ_PHONE_STATE);
        }
        return requiredPermissions.toArray(new String[requiredPermissions.size()]);
    }

    /**
     * Forwards contentType along with contentTypeId only when contentTypeId is present, then
     * finishes so that back navigation skips the splash.
     */
    private void init() {
        handler.removeCallbacks(showProgress);
        Intent intent = new Intent(this, MainActivity.class);
        if(getIntent().hasExtra("contentTypeId")) {
            intent.putExtra("contentTypeId", getIntent().getStringExtra("contentTypeId"));
            intent.putExtra("contentType", getIntent().getStringExtra("contentType"));
        }
        startActivity(intent);
        finish();
    }

    private Runnable showProgress = () -> {
        // The view is looked up when the delayed task runs, after setContentView has inflated the
        // layout.
        View progress = findViewById(R.id.splash_progress);
        progress.setVisibility(View.VISIBLE);
    };

    private void displayNetworkErrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.connection_error);
        // Confirming finishes the splash, so without a network startup does not go on to the main
        // screen.
        builder.setPositiveButton(android.R.string.yes,new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                finish();
            }
        });

        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Lekéri a szervertől, hogy a jelenlegi verzióhoz nem kell, ajánlott vagy kötelező-e a frissítés.
     **/
    private void checkAppVersion() {
        // Any exception here, such as a failing package lookup, falls back to init so that startup
        // continues.
        try {
            hu.quarevo.mediaklikk.api_23.type.Application application = ApiDependencies.INSTANCE.getGqlApplication();
            hu.quarevo.mediaklikk.api_23.type.Platform platform = ApiDependencies.INSTANCE.getGqlPlatform();
            String versionName = getPackageManager()
                    .getPackageInfo(getPackageName(), 0)
                    .versionName;

            CoroutineBridge.<UpdateAction>suspend(continuation -> {
                return UpdateActionTask.invoke(application, platform, versionName, continuation);
            }, action -> {
                String message;
                // A null server message is replaced by the default update text.
                if (action.getMessage() != null) {
                    message = action.getMessage();
                } else {
                    message = getResources().getString(R.string.version_update_default_message);
                }
                // NONE goes on to the main screen. OPTION and REQUIREMENT both show the dialog and
                // differ only in whether a skip button is offered.
                switch (action.getAction()) {
                    case NONE:
                        init();
                        break;
                    case OPTION:
                        showAlert(message, false);
                        break;
                    case REQUIREMENT:
                        showAlert(message, true);
                        break;
                }
            }, (t) -> {
                // On failure the handler yields a NONE action with an empty message instead of
                // showing a dialog.
                return new UpdateAction(UpdateAction.Action.NONE, "");
            });
        }catch (Exception e) {
            init();
        }

    }

    private void showAlert(String message, boolean required) {
        try {
            AlertDialog.Builder builder = new AlertDialog.Builder(SplashActivity.this, R.style.Theme_AppCompat_Light_Dialog);
            int dialogWidth = getResources().getDisplayMetrics().widthPixels;
            int dialogHeight = getResources().getDisplayMetrics().heightPixels;
            LayoutInflater inflater = LayoutInflater.from(SplashActivity.this);
            View view = inflater.inflate(R.layout.alert_dialog_layout, null);
            TextView tvAlertTitle = view.findViewById(R.id.textViewAlertTitle);
            tvAlertTitle.setText(message);
            // Not cancelable, so back presses and outside taps cannot dismiss it; the user must
            // pick a button.
            AlertDialog dialog = builder.setView(view)
                    .setCancelable(false)
                    .show();

            TextView textViewAlertNegative = view.findViewById(R.id.textViewAlertNegative);
            // INVISIBLE keeps the skip button's layout space; it is revealed below only for
            // optional updates.
            textViewAlertNegative.setVisibility(View.INVISIBLE);
            TextView textViewAlertPositive = view.findViewById(R.id.textViewAlertPositive);
            textViewAlertPositive.setText(R.string.version_update);
            // Opens the app's store page and finishes the splash, so startup does not go on to the
            // main screen after this choice.
            textViewAlertPositive.setOnClickListener(view12 -> {
                dialog.dismiss();
                Intent playIntent = new
                        Intent(Intent.ACTION_VIEW);
                playIntent.setData(Uri.parse("https://play.google.com/store/apps/details?id=hu.quarevo.mediaklikk"));
                startActivity(playIntent);
                finish();
            });

            // Optional update: the user may skip it
            if(!required) {
                textViewAlertNegative.setVisibility(View.VISIBLE);
                textViewAlertNegative.setOnClickListener(view1 -> {
                    dialog.dismiss();
                    // Skipping goes on with startup as if no update were offered.
                    runOnUiThread(this::init);
                });
            }

            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The dialog spans six sevenths of the screen width; on a display 1080 pixels wide
            // that is 1080 * 6 / 7 = 925 pixels with integer division, while its height wraps the
            // content.
            dialog.getWindow().setLayout(dialogWidth*6/7, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
