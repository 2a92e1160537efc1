/*
 * Hosts a SearchTagFragment for one tag, rebuilding the Tag from the id and title that launch puts
 * into the intent extras; up navigation simply finishes the activity.
 */
package hu.quarevo.mediaklikk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import hu.quarevo.mediaklikk.api_23.model.Tag;
import hu.quarevo.mediaklikk.fragment.SearchTagFragment;

public class SearchTagActivity extends MKActivity {

    public static void launch(Context c, Tag tag) {
        Intent intent = new Intent(c, SearchTagActivity.class);
        intent.putExtra("id", tag.getId());
        intent.putExtra("title", tag.getTitle());

        c.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_settings);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        Tag tag = new Tag(getIntent().getStringExtra("id"), getIntent().getStringExtra("title"), "");
        // Adding the fragment only when there is no saved state keeps a recreated activity from
        // stacking a second copy on top of the one the fragment manager restores.
        if (savedInstanceState == null) {
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.content_main, SearchTagFragment.searchTagFragment(tag), null)
                    .commit();
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        this.finish();
        return true;
    }
}
