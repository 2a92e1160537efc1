/*
 * Base activity that, after the normal AppCompat creation step, registers each new instance with
 * ContextTracker.
 */
package hu.quarevo.mediaklikk;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import hu.quarevo.mediaklikk.utils.ContextTracker;

public abstract class MKActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ContextTracker.getInstance(this).registerContext(this);
    }
}
