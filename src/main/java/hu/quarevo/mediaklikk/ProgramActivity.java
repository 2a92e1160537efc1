/*
 * Shows one program, received through the launching intent, as a list backed by ShowAdapter, then
 * fills that list from two asynchronous HTTP requests keyed by the program's GUID. One request
 * always fetches the upcoming broadcasts; the other fetches videos or podcasts depending on
 * isRadio. Between onResume and onPause a MediaRouter callback runs Cast route discovery and
 * copies the selected CastDevice into the MEDIAKLIKK_APP singleton so other screens can use it.
 * onCreate must set program and adapter before calling getProgram, because the response handlers
 * read the GUID and write into the adapter.
 */
package hu.quarevo.mediaklikk;

import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.view.MenuItemCompat;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.MediaRouteActionProvider;
import android.support.v7.media.MediaRouteSelector;
import android.support.v7.media.MediaRouter;
import android.support.v7.widget.SearchView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.CastMediaControlIntent;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;

import cz.msebera.android.httpclient.Header;

import hu.quarevo.mediaklikk.adapter.ShowAdapter;
import hu.quarevo.mediaklikk.model.MEDIAKLIKK_APP;
import hu.quarevo.mediaklikk.model.Podcast;
import hu.quarevo.mediaklikk.model.Program;
import hu.quarevo.mediaklikk.model.Video;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;

public class ProgramActivity extends AppCompatActivity {

    /**
     * Router, selector and callback are used together for discovery in onResume and onPause; the
     * menu's route button takes its selector from the singleton instead.
     */
    private MediaRouter mMediaRouter;
    private MediaRouteSelector mMediaRouteSelector;
    /**
     * Last device reported by the route callback, or null once the route is unselected.
     */
    private CastDevice mSelectedDevice;
    private MyMediaRouterCallback mMediaRouterCallback;

    private Program program;
    private ListView listView;
    private ShowAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_program);

        // Sensor portrait keeps the screen in portrait but allows either upright or upside-down
        // portrait.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);

        mMediaRouter = MediaRouter.getInstance(getApplicationContext());
        // Matches only Cast receivers that run the receiver application whose id is in the app_id
        // string resource.
        mMediaRouteSelector = new MediaRouteSelector.Builder().addControlCategory(
                CastMediaControlIntent.categoryForCast(getResources().getString(R.string.app_id))).build();
        mMediaRouterCallback = new MyMediaRouterCallback();

        Bundle b = getIntent().getExtras();
        // The intent must carry extras with a Parcelable Program under "program"; getProgram
        // dereferences it immediately.
        program = b.getParcelable("program");

        listView = (ListView)findViewById(R.id.program_list);
        // The adapter starts with just the program, and the network callbacks later add shows,
        // videos or podcasts to it.
        adapter = new ShowAdapter(ProgramActivity.this, program);
        listView.setAdapter(adapter);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // The title is cleared so that only the header logo appears in the toolbar.
        getSupportActionBar().setTitle(null);
        getSupportActionBar().setLogo(getResources().getDrawable(R.drawable.header_logo));

        // Runs last because the response handlers write into the adapter created above.
        getProgram();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        // The route button uses the singleton's selector, so this menu and other screens share one
        // Cast filter.
        final MenuItem mediaRouteMenuItem = menu.findItem(R.id.action_mediaroute);
        final MediaRouteActionProvider actionProvider = (MediaRouteActionProvider) MenuItemCompat
                .getActionProvider(mediaRouteMenuItem);
        actionProvider.setRouteSelector(MEDIAKLIKK_APP.getInstance().getMediaRouteSelector());

        SearchManager searchManager = (SearchManager) this.getSystemService(Context.SEARCH_SERVICE);
        MenuItem searchItem = menu.findItem(R.id.action_search);
        SearchView searchView = (SearchView) searchItem.getActionView();
        // Queries submitted in the search view are sent to SearchResultActivity's searchable
        // configuration.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(new ComponentName(this, SearchResultActivity.class)));

        return true;
    }


    @Override
    public boolean onSupportNavigateUp() {
        // Up simply closes this screen and returns to whatever started it, rather than rebuilding
        // a parent stack.
        finish();

        return true;
    }

    /**
     * Fires two GETs in parallel without waiting for either. The schedule request always runs; the
     * second targets the Vod endpoint for TV programs or the Podcast endpoint (with a .json
     * suffix) for radio. Failures are ignored, so the adapter keeps whatever it already had.
     */
    public void getProgram() {
        AsyncHttpClient client = new AsyncHttpClient();
        client.get("https://api.backend.example/v1/11/hu/mediaklikk/by_show/Epg/" + program.getGuid(), new TextHttpResponseHandler() {
            @Override
            public void onSuccess(int i, Header[] headers, String s) {
                try {
                    // Keeps, in response order, at most three broadcasts that start after the
                    // current time. For example, with starts past, past, A, B, C, D it collects A,
                    // B and C and then stops.
                    ArrayList<Program> shows = new ArrayList<Program>();
                    JSONArray array = new JSONArray(s);
                    Program p;
                    for (int j = 0; j < array.length(); j++) {
                        p = new Program(array.getJSONObject(j));
                        if(p.getStart().after(new Date())) {
                            shows.add(p);
                            if (shows.size() == 3) {
                                break;
                            }
                        }
                    }
                    // An empty result leaves the adapter's shows untouched rather than clearing
                    // them.
                    if (shows.size() > 0) {
                        adapter.setShows(shows);
                    }
                } catch (JSONException e) {
                    // A parse error discards everything collected so far, because setShows is
                    // never reached.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

            }
        });

        // A fresh client is used for the second request; the first request keeps running
        // independently.
        client = new AsyncHttpClient();
        if (!program.isRadio()) {
            client.get("https://api.backend.example/v1/11/hu/mediaklikk/by_show/Vod/" + program.getGuid(), new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int i, Header[] headers, String s) {
                    ArrayList<Video> videos = new ArrayList<Video>();
                    try {
                        JSONArray array = new JSONArray(s);
                        for(int j = 0; j < array.length(); j++) {
                            videos.add(new Video(array.getJSONObject(j)));
                        }
                        // Unlike the schedule, an empty video list is still passed on.
                        adapter.setVideos(videos);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

                }
            });
        } else {
            client.get("https://api.backend.example/v1/11/hu/mediaklikk/by_show/Podcast/" + program.getGuid() + ".json", new TextHttpResponseHandler() {
                @Override
                public void onSuccess(int i, Header[] headers, String s) {
                    ArrayList<Podcast> videos = new ArrayList<Podcast>();
                    try {
                        JSONArray array = new JSONArray(s);
                        for(int j = 0; j < array.length(); j++) {
                            videos.add(new Podcast(array.getJSONObject(j)));
                        }
                        // Podcasts reach the adapter through setPodcats, the counterpart of
                        // setVideos for radio programs.
                        adapter.setPodcats(videos);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFailure(int i, Header[] headers, String s, Throwable throwable) {

                }
            });
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Requesting discovery only while the screen is visible limits Cast scanning to the
        // foreground; onPause removes the callback again.
        mMediaRouter.addCallback(mMediaRouteSelector, mMediaRouterCallback,
                MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY);
    }

    @Override
    public void onPause() {
        mMediaRouter.removeCallback(mMediaRouterCallback);

        super.onPause();
    }

    /**
     * Mirrors route selection into both the activity field and the app-wide singleton so that
     * playback screens can find the chosen device.
     */
    private class MyMediaRouterCallback extends MediaRouter.Callback {

        @Override
        public void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo info) {
            mSelectedDevice = CastDevice.getFromBundle(info.getExtras());
            MEDIAKLIKK_APP.getInstance().setSelectedDevice(mSelectedDevice);
        }

        @Override
        public void onRouteUnselected(MediaRouter router, MediaRouter.RouteInfo info) {
            // Clears both copies so nothing keeps targeting a device that has gone away.
            mSelectedDevice = null;
            MEDIAKLIKK_APP.getInstance().setSelectedDevice(null);
        }
    }
}
