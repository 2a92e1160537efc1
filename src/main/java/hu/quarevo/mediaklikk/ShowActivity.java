/*
 * Displays one show in a single list built by ShowAdapter: its upcoming programs, its videos and
 * its podcasts, with a search box that submits to SearchResultActivity. Launch first loads the
 * show through ShowStore and passes only its id, and onCreate uses that id to read the show back
 * from the store. While the screen is resumed it also runs Cast device discovery and records the
 * chosen device on the application-wide MEDIAKLIKK_APP instance.
 */
package hu.quarevo.mediaklikk;

import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.view.Menu;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.CastMediaControlIntent;

import hu.quarevo.mediaklikk.adapter.ShowAdapter;
import hu.quarevo.mediaklikk.api_23.model.ProgramItem;
import hu.quarevo.mediaklikk.model.MEDIAKLIKK_APP;
import hu.quarevo.mediaklikk.model.Show;
import hu.quarevo.mediaklikk.store.ShowStore;
import hu.quarevo.mediaklikk.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;

import org.threeten.bp.LocalDateTime;

/**
 * A műsor nézet
 */
public class ShowActivity extends MKActivity {

    private MediaRouter mMediaRouter;
    private MediaRouteSelector mMediaRouteSelector;
    private MediaRouter.Callback mMediaRouterCallback;
    private CastDevice mSelectedDevice;

    private ProgramItem programItem;
    private ListView listView;
    private ShowAdapter adapter;

    public static void launch(Context context, String showId) {
        // The activity starts only after the show has loaded; if loading fails, a short toast
        // appears and no screen opens.
        ShowStore.getInstance().loadShow(showId, show -> {
            Intent intent = new Intent(context, ShowActivity.class);
            intent.putExtra("showId", show.id);
            context.startActivity(intent);
        }, error -> Toast.makeText(context, R.string.content_load_error, Toast.LENGTH_SHORT).show());
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_program);
        // Locks to portrait, following the sensor between normal and reverse portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        mMediaRouter = MediaRouter.getInstance(
                getApplicationContext());
        // Matches only Cast routes that can run the receiver named by the app_id string resource.
        mMediaRouteSelector = new MediaRouteSelector.Builder()
                .addControlCategory(
                        CastMediaControlIntent.categoryForCast(getResources().getString(R.string.app_id)))
                .build();
        mMediaRouterCallback = new MyMediaRouterCallback();

        listView = findViewById(R.id.program_list);

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setLogo(getResources().getDrawable(R.drawable.header_logo));

        // Runs after listView is assigned above, since loadShow attaches the adapter to it.
        loadShow();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        SearchManager searchManager =
                (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView =
                (SearchView) menu.findItem(R.id.action_search).getActionView();
        // Points the search box at SearchResultActivity, so a submitted query opens results there
        // rather than in this activity.
        searchView.setSearchableInfo(
                searchManager.getSearchableInfo(new ComponentName(this, SearchResultActivity.class)));

        return true;
    }

    @Override
    public boolean onSupportNavigateUp() {
        this.finish();
        return true;
    }

    public void loadShow() {
        // Expects ShowStore to return the show that launch loaded for the id in the intent.
        Show show = ShowStore.getInstance().getShow(getIntent().getStringExtra("showId"));
        adapter = new ShowAdapter(this, show);
        listView.setAdapter(adapter);
        // The copy is sorted, so the show's own program list keeps its order. Items are ordered by
        // ascending start time, then passed to Utils.filter with 3 and a predicate that is true
        // for programs starting after the current local time.
        ArrayList<ProgramItem> sortedList = new ArrayList(show.programItemList);
        Collections.sort(sortedList, (o1, o2) -> o1.getStartTime().compareTo(o2.getStartTime()));
        Utils.filter(sortedList,3, p -> p.getStartTime().isAfter(LocalDateTime.now()));
        // Each section is handed to the adapter only when it has content.
        if(sortedList.size() > 0) {
            adapter.setPrograms(sortedList);
        }
        if(!show.videoList.isEmpty()) {
            adapter.setVideos(show.videoList);
        }
        if(!show.podcastList.isEmpty()) {
            adapter.setPodcats(show.podcastList);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Discovery is requested only while resumed, and onPause removes the callback, so scanning
        // stops when the screen is hidden.
        mMediaRouter.addCallback(mMediaRouteSelector, mMediaRouterCallback,
                MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY);
    }
    @Override
    public void onPause() {
        mMediaRouter.removeCallback(mMediaRouterCallback);
        super.onPause();
    }

    private class MyMediaRouterCallback extends MediaRouter.Callback {

        @Override
        public void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo info) {
            // The selected device is kept here and also shared through the application object.
            mSelectedDevice = CastDevice.getFromBundle(info.getExtras());
            MEDIAKLIKK_APP.getInstance().setSelectedDevice(mSelectedDevice);
        }

        @Override
        public void onRouteUnselected(MediaRouter router, MediaRouter.RouteInfo info) {
            // Clearing both copies on unselect keeps them in step.
            mSelectedDevice = null;
            MEDIAKLIKK_APP.getInstance().setSelectedDevice(null);
        }
    }
}
