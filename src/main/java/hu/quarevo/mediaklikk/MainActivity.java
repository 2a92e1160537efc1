/*
 * Hosts the app's main screen: a portrait activity with a toolbar, a navigation drawer and one
 * content container whose fragment is swapped as the user navigates. The drawer is rebuilt from a
 * menu loaded through MenuRepository, and each drawer item's id is the index of its entry in
 * menuItemList. The selection listener uses that index to read the entry's identifier and choose a
 * fragment. The cover fragment appears at launch and whenever an incoming intent doesn't ask to
 * keep the current screen. Intents built by PlaybackForegroundService either bring the activity
 * forward unchanged or close the task, and Cast route discovery runs only between onResume and
 * onPause.
 */
package hu.quarevo.mediaklikk;

import android.Manifest;
import android.app.AlertDialog;
import android.app.SearchManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.widget.EditText;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.core.view.MenuItemCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.mediarouter.app.MediaRouteActionProvider;
import androidx.mediarouter.media.MediaRouteSelector;
import androidx.mediarouter.media.MediaRouter;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.CastMediaControlIntent;
import com.google.android.material.navigation.NavigationView;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import hu.quarevo.mediaklikk.api.ApiDependencies;
import hu.quarevo.mediaklikk.api_23.model.MenuItem;
import hu.quarevo.mediaklikk.api_23.model.MenuItemMetaData;
import hu.quarevo.mediaklikk.data.MenuRepository;
import hu.quarevo.mediaklikk.fragment.ChannelsFragment;
import hu.quarevo.mediaklikk.fragment.FeaturedFragment;
import hu.quarevo.mediaklikk.fragment.SettingsFragment;
import hu.quarevo.mediaklikk.fragment.ShowListFragment;
import hu.quarevo.mediaklikk.media.AudioPlayer;
import hu.quarevo.mediaklikk.model.Channel;
import hu.quarevo.mediaklikk.model.MEDIAKLIKK_APP;
import hu.quarevo.mediaklikk.utils.MeasurementHelper;
import hu.quarevo.mediaklikk.utils.PushContentHandler;
import hu.quarevo.mediaklikk.views.BackKeyObserver;

import java.util.List;
import java.util.Objects;

public class MainActivity extends MKActivity implements SearchView.OnQueryTextListener {

    private static final int MY_PERMISSIONS_REQUEST_READ_CONTACTS = 1;

    public static Channel showChannel;

    private ActivityResultLauncher<String> requestPermissionLauncher;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The launcher must be registered here, before the activity reaches STARTED, because
        // onStart launches it; the empty callback means the grant result is not acted on.
        requestPermissionLauncher =
                registerForActivityResult(new ActivityResultContracts.RequestPermission(), isGranted -> {
                });

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.activity_main);

        // The router, selector and callback built here are used later by onResume, onPause and
        // onCreateOptionsMenu, so they must exist before those run.
        mMediaRouter = MediaRouter.getInstance(getApplicationContext());

        // Create a MediaRouteSelector for the type of routes your app supports
        mMediaRouteSelector = new MediaRouteSelector.Builder()
                .addControlCategory(
                        CastMediaControlIntent.categoryForCast(getResources().getString(R.string.app_id)))
                .build();

        mMediaRouterCallback = new MyMediaRouterCallback();


        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(null);

        // Configures the global image loader singleton with default settings; the loader must be
        // initialised before any fragment asks it to load images.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.setDrawerListener(toggle);
        // syncState makes the hamburger indicator match the drawer's current open or closed state.
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(
                item -> {

                    // Drawer ids equal list indexes, so the trailing blank item has id == size and
                    // is rejected here; returning false also leaves the drawer open.
                    if (item.getItemId() >= menuItemList.size()) {
                        return false;
                    }
                    // The part after '#' selects the screen: for example, 'MEDIAKLIKK/MENU#LIVE'
                    // yields 'LIVE'.
                    String identifier = menuItemList.get(item.getItemId()).getIdentifier().split("#")[1];

                    // Each branch first pops the whole back stack, so a drawer choice starts a
                    // fresh top-level screen instead of stacking on the previous one. An
                    // identifier that matches no case swaps nothing, but the drawer still closes.
                    switch (identifier) {
                        case "COVER":
                            MeasurementHelper.hit(this, "Címlap");
                            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            getSupportFragmentManager().beginTransaction().replace(R.id.content_main, FeaturedFragment.featuredFragment(coverMenuId), null).commit();
                            break;
                        case "CHANNELS":
                            MeasurementHelper.hit(this, "Csatornák");
                            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            getSupportFragmentManager().beginTransaction().replace(R.id.content_main, ChannelsFragment.newInstance(ChannelsFragment.Feature.CHANNEL), null).commit();
                            break;
                        case "EPG":
                            MeasurementHelper.hit(this, "Műsorújság");
                            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            getSupportFragmentManager().beginTransaction().replace(R.id.content_main, ChannelsFragment.newInstance(ChannelsFragment.Feature.GUIDE), null).commit();
                            break;
                        case "SHOWS":
                            MeasurementHelper.hit(this, "Műsorok A-Z");
                            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            getSupportFragmentManager().beginTransaction().replace(R.id.content_main, new ShowListFragment(), null).commit();
                            break;
                        case "LIVE":
                            MeasurementHelper.hit(this, "Élő adás");
                            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            getSupportFragmentManager().beginTransaction().replace(R.id.content_main, ChannelsFragment.newInstance(ChannelsFragment.Feature.LIVE), null).commit();
                            break;
                        case "VODS":
                            MeasurementHelper.hit(this, "Legfrissebb adások");
                            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            getSupportFragmentManager().beginTransaction().replace(R.id.content_main, ChannelsFragment.newInstance(ChannelsFragment.Feature.VIDEOS), null).commit();
                            break;
                        case "SETTINGS":
                            MeasurementHelper.hit(this, "Beállítások");
                            getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
                            getSupportFragmentManager().beginTransaction().replace(R.id.content_main, new SettingsFragment(), null).commit();
                            break;
                    }

                    ((DrawerLayout) findViewById(R.id.drawer_layout)).closeDrawer(GravityCompat.START);
                    return true;
                });


        // A fresh launch shows the cover, while a restored activity keeps its restored fragment. A
        // REORDER_TO_FRONT launch, as sent by the playback notification's receiver, keeps what is
        // already on screen. On a fresh launch coverMenuId is still null here, and the menu
        // observer below replaces the fragment once the id is known.
        if (savedInstanceState == null && ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) == 0)) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.content_main, FeaturedFragment.featuredFragment(coverMenuId), null)
                    .commit();

        }
        // The data-usage warning is considered only when PushContentHandler does not take the
        // launch intent, and only if 'traffic' is true in this activity's private preferences.
        if (!PushContentHandler.instance().handle(getIntent())) {
            SharedPreferences preferences = getPreferences(MODE_PRIVATE);
            boolean displayConnectionWarning = preferences.getBoolean("traffic", false);
            if (displayConnectionWarning) {
                connectivityWarning();
            }
        }

        // Init content resources
        MenuRepository.INSTANCE.get(ApiDependencies.INSTANCE.getMenuId()).observe(this, menu -> {
            // Observing with this activity ties delivery to its lifecycle; a null menu is skipped
            // and leaves the drawer unchanged.
            if (menu == null) {
                return;
            }
            menuItemList = menu.getItems();
            // The cover id is taken only when the first entry carries cover metadata; otherwise
            // coverMenuId keeps its previous value.
            if (menuItemList.get(0).getMetaData() instanceof MenuItemMetaData.CoverMetaData) {
                coverMenuId = ((MenuItemMetaData.CoverMetaData) Objects.requireNonNull(menuItemList.get(0).getMetaData())).getCoverId();
                // showCover lets the replacement happen once, on the first menu that provides a
                // cover id, so later menu updates don't reset the screen the user has moved to.
                if (showCover) {
                    showCover = false;
                    getSupportFragmentManager().beginTransaction()
                            .replace(R.id.content_main, FeaturedFragment.featuredFragment(coverMenuId), null)
                            .commit();
                }
            }
            android.view.Menu nvMenu = navigationView.getMenu();
            // Existing drawer items are removed before re-adding, so each menu update rebuilds the
            // drawer instead of appending duplicates.
            while (nvMenu.size() > 0) {
                nvMenu.removeItem(nvMenu.getItem(0).getItemId());
            }
            int i = 0;
            for (MenuItem item : menu.getItems()) {
                // Group, id and order are all the list index i, which the selection listener
                // relies on to map a drawer item back to menuItemList.
                android.view.MenuItem nvItem = nvMenu.add(i, i, i, item.getName());
                // Identifiers without a matching case still get an item, but with text and no
                // icon.
                switch (Objects.requireNonNull(item.getIdentifier())) {
                    case "MEDIAKLIKK/MENU#COVER":
                        nvItem.setIcon(R.drawable.menu_cimlap);
                        break;
                    case "MEDIAKLIKK/MENU#SHOWS":
                        nvItem.setIcon(R.drawable.menu_musorok_az);
                        break;
                    case "MEDIAKLIKK/MENU#LIVE":
                        nvItem.setIcon(R.drawable.menu_eloadas);
                        break;
                    case "MEDIAKLIKK/MENU#EPG":
                        nvItem.setIcon(R.drawable.menu_musorujsag);
                        break;
                    case "MEDIAKLIKK/MENU#CHANNELS":
                        nvItem.setIcon(R.drawable.menu_csatornak);
                        break;
                    case "MEDIAKLIKK/MENU#VODS":
                        nvItem.setIcon(R.drawable.menu_legfrisebb_adasok);
                        break;
                    case "MEDIAKLIKK/MENU#SETTINGS":
                        nvItem.setIcon(R.drawable.menu_beallitasok);
                        break;
                }
                i++;
            }
            // A blank item whose id equals the item count is appended last; the selection listener
            // rejects it by that id.
            nvMenu.add(i, i, i, "");
        });
        MenuRepository.INSTANCE.get(ApiDependencies.INSTANCE.getChannelsMenuId()).observe(this, menu -> {
            if (menu == null) {
                return;
            }
            Log.e("xx", menu.toString());
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Check POST_NOTIFICATIONS permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                requestPermissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Push content is handled first; the action and flag checks below run only when
        // PushContentHandler does not take the intent.
        if (!PushContentHandler.instance().handle(intent)) {
            if (intent.getAction() != null) {
                switch (intent.getAction()) {
                    // This action comes from the stop button on PlaybackForegroundService's
                    // notification; finishAffinity closes this activity and the ones below it in
                    // the task.
                    case PlaybackForegroundService.ACTION_CANCEL_PLAYBACK:
                        finishAffinity();
                        break;
                    // Resuming playback leaves the current screen as it is.
                    case PlaybackForegroundService.ACTION_RESUME_PLAYBACK:
                        break;
                    // Any other action returns to the cover screen.
                    default:
                    getSupportFragmentManager().beginTransaction()
                        .replace(R.id.content_main, FeaturedFragment.featuredFragment(coverMenuId), null)
                        .commit();
                }
            } else if ((intent.getFlags() & Intent.FLAG_ACTIVITY_REORDER_TO_FRONT) == 0){
                // With no action, only an intent without REORDER_TO_FRONT resets to the cover, so
                // the notification receiver's reorder intent keeps the current fragment.
                getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_main, FeaturedFragment.featuredFragment(coverMenuId), null)
                    .commit();
            }
        }
    }

    private void connectivityWarning() {
        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        // A missing Wi-Fi NetworkInfo counts as disconnected, so the dialog appears whenever Wi-Fi
        // is neither connected nor connecting.
        NetworkInfo.State wfss = wifi != null ? wifi.getState() : NetworkInfo.State.DISCONNECTED;
        if (wfss != NetworkInfo.State.CONNECTED && wfss != NetworkInfo.State.CONNECTING) {
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("Adathasználati figyelmeztetés");
            builder.setMessage("Az alkalmazás jelenleg mobil adatkapcsolatot használ. Az élő adások és a videók megtekintése túlzott adatforgalmat generálhat. A szolgáltatás Wi-Fi hálózaton keresztül is elérhető.");
            // The only button is a negative one with no listener, so pressing it just dismisses
            // the dialog.
            builder.setNegativeButton("Ok", null);
            builder.show();
        }
    }

    /**
     * Changes whether the drawer layout applies system window insets.
     */
    public void setFitsSystemWindow(boolean fitsSystemWindow) {
        ((DrawerLayout) findViewById(R.id.drawer_layout)).setFitsSystemWindows(fitsSystemWindow);
    }

    @Override
    public void onBackPressed() {

        // The action bar is shown on every back press, before deciding what the press does, so it
        // is visible again even if it was hidden.
        getSupportActionBar().show();
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // An open drawer is closed first. Otherwise the content fragment may consume the press
        // through BackKeyObserver, and the default back handling runs only if it doesn't.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else if (!handleBackKeyInMainFragment()) {
            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(android.view.Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);
        // The cast button lists only routes that match the selector built in onCreate.
        mediaRouteActionProvider = (MediaRouteActionProvider) MenuItemCompat.getActionProvider(menu.findItem(R.id.action_mediaroute));
        mediaRouteActionProvider.setRouteSelector(mMediaRouteSelector);

        SearchManager searchManager = (SearchManager) getSystemService(Context.SEARCH_SERVICE);
        SearchView searchView = (SearchView) menu.findItem(R.id.action_search).getActionView();
        // Searches submitted here are directed at SearchResultActivity's searchable configuration.
        searchView.setSearchableInfo(searchManager.getSearchableInfo(new ComponentName(this, SearchResultActivity.class)));

        searchView.setOnQueryTextListener(this);
        searchView.setBackgroundResource(R.drawable.background_search);

        EditText editText = searchView.findViewById(R.id.search_src_text);
        editText.setTextColor(Color.BLACK);
        editText.setHintTextColor(Color.GRAY);

        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Before the search goes ahead, the back stack is cleared and any playing audio is
        // stopped. Returning false lets SearchView carry out its default action of launching the
        // search.
        getSupportFragmentManager().popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
        AudioPlayer audioPlayer = AudioPlayer.getInstance(this);
        if (audioPlayer.isPlaying()) {
            audioPlayer.stopPlayback();
        }
        return false;
    }

    @Override
    public boolean onQueryTextChange(String query) {
        // Returning false leaves text changes to SearchView's default handling.
        return false;
    }

    /**
     * Returns true only when the fragment in content_main implements BackKeyObserver and reports
     * that it consumed the press; with no fragment it returns false.
     */
    private boolean handleBackKeyInMainFragment() {
        Fragment mainFragment = getMainContentFragment();
        if (mainFragment instanceof BackKeyObserver) {
            return ((BackKeyObserver) mainFragment).onBackPressed();
        } else {
            return false;
        }
    }

    private Fragment getMainContentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    /**
     * Keeps the selected Cast device stored in this activity and on the MEDIAKLIKK_APP singleton
     * in step with the MediaRouter selection.
     */
    private class MyMediaRouterCallback extends MediaRouter.Callback {

        @Override
        public void onRouteSelected(MediaRouter router, MediaRouter.RouteInfo info) {
            // The CastDevice is rebuilt from the selected route's extras bundle.
            mSelectedDevice = CastDevice.getFromBundle(info.getExtras());
            MEDIAKLIKK_APP.getInstance().setSelectedDevice(mSelectedDevice);
        }

        @Override
        public void onRouteUnselected(MediaRouter router, MediaRouter.RouteInfo info) {
            mSelectedDevice = null;
            MEDIAKLIKK_APP.getInstance().setSelectedDevice(null);
            MEDIAKLIKK_APP.getInstance().stopCast();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Discovery is requested only while the activity is in the foreground; onPause removes the
        // same callback, so the add and remove calls must stay paired.
        mMediaRouter.addCallback(mMediaRouteSelector, mMediaRouterCallback,
                MediaRouter.CALLBACK_FLAG_REQUEST_DISCOVERY);
    }

    @Override
    public void onPause() {
        mMediaRouter.removeCallback(mMediaRouterCallback);
        super.onPause();
    }

    private MediaRouter mMediaRouter;

    private MediaRouteSelector mMediaRouteSelector;

    private MediaRouter.Callback mMediaRouterCallback;

    private CastDevice mSelectedDevice;

    MediaRouteActionProvider mediaRouteActionProvider;

    @Override
    public void onDestroy() {
        // stopApplication runs on every destroy, including one caused by finishAffinity from the
        // notification's stop action.
        MEDIAKLIKK_APP.getInstance().stopApplication();
        super.onDestroy();

    }

    /**
     * Stays true until the menu observer first replaces the content with a cover built from a
     * known coverMenuId.
     */
    boolean showCover = true;

    /**
     * Null until the menu supplies a cover id, so any cover fragment created before that receives
     * a null id.
     */
    String coverMenuId;
    /**
     * Drawer item ids index into this list; it stays null until the first non-null menu arrives.
     */
    List<MenuItem> menuItemList;
}
