/*
 * Activity that only asks the MEDIAKLIKK_APP singleton to stop casting and then finishes itself in
 * onCreate, showing no UI.
 */
package hu.quarevo.mediaklikk.utils;

import android.app.Activity;
import android.os.Bundle;

import hu.quarevo.mediaklikk.model.MEDIAKLIKK_APP;

public class StopCast extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        MEDIAKLIKK_APP.getInstance().stopCast();

        // cleanup and finish.
        finish();
    }

}
