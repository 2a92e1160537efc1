/*
 * Hosts the settings screen: it shows a toolbar with an up arrow, places a SettingsFragment in the
 * content area, and closes itself when up is pressed.
 */
package hu.quarevo.mediaklikk;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import hu.quarevo.mediaklikk.fragment.SettingsFragment;

public class SettingsActivity extends MKActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the existing one and a second add would stack a duplicate.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.content_main, new SettingsFragment(), null)
                    .commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up navigation just ends this activity and returns to whatever screen started it, rather
        // than building a parent screen.
        this.finish();
        return true;
    }
}
