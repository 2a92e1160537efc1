/*
 * Robolectric tests that drive the content screens against a local BackendServer: the A–Z show
 * list with its letter index and TV/radio filter, search tabs and article opening, tag search,
 * caption settings dialogs and push-notification routing. Every activity is built through start(),
 * which records its controller so finishActivities can tear it down after each test. next() takes
 * the intent the app last started, checks its class and builds that activity, so navigation from a
 * click is followed one screen at a time. Each asynchronous step is followed by settle() before
 * anything is checked, and reset() clears static singletons so state is reread for the current
 * application.
 */
package hu.quarevo.mediaklikk;

import static hu.quarevo.mediaklikk.SplashActivityTest.settle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.SearchManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.navigation.NavigationView;

import hu.quarevo.mediaklikk.adapter.ArticleAdapter;
import hu.quarevo.mediaklikk.adapter.ShowListAdapter;
import hu.quarevo.mediaklikk.backend.BackendServer;
import hu.quarevo.mediaklikk.data.Preferences;
import hu.quarevo.mediaklikk.utils.ContextTracker;
import hu.quarevo.mediaklikk.utils.PushContentHandler;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h960dp")
public class ContentScreensTest {

    /**
     * Shared by every test in the class: started once before the first test and stopped after the
     * last, so tests read the same served data.
     */
    private static BackendServer backend;
    private final Application application = RuntimeEnvironment.getApplication();
    /**
     * Every controller built by start(), in build order; the settings test relies on index 0 being
     * the first screen it started.
     */
    private final List<ActivityController<?>> controllers = new ArrayList<>();

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendServer();
        backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    // The media router that the menus' cast button keeps across tests needs the framework's one, which each test resets
    @Before
    public void restoreMediaRouter() {
        application.getSystemService(Context.MEDIA_ROUTER_SERVICE);
        // Notification permission is granted up front so no test depends on it being asked for.
        shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    /**
     * Triggers the navigation item whose index matches each menu entry ending in "#SHOWS", so it
     * relies on nav menu ids equalling positions in menuItemList; every matching entry is
     * triggered, and the returned view is null if the show list is not on screen after settling.
     */
    private ListView openShows(MainActivity main) throws InterruptedException {
        NavigationView navigationView = main.findViewById(R.id.nav_view);
        for (int i = 0; i < main.menuItemList.size(); i++)
            if (main.menuItemList.get(i).getIdentifier().endsWith("#SHOWS"))
                navigationView.getMenu().performIdentifierAction(i, 0);
        settle();
        return main.findViewById(R.id.lv_shows);
    }

    /**
     * Reads each adapter item's show title in adapter order, so filtering and sorting are checked
     * exactly; the cast assumes the list is backed by ShowListAdapter.
     */
    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++)
            titles.add(((ShowListAdapter) list.getAdapter()).getItem(i).show.title);
        return titles;
    }

    /**
     * setup() takes the activity through create, start and resume; a null intent gives the
     * activity a default one.
     */
    private <T extends Activity> T start(Class<T> type, Intent intent) {
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        controllers.add(controller);
        return controller.get();
    }

    // Activities left alive would keep observing the shared menus in the next test
    @After
    public void finishActivities() {
        for (ActivityController<?> controller : controllers)
            controller.pause().stop().destroy();
        controllers.clear();
    }

    /**
     * Consumes the next started-activity intent, so each call sees a different intent; it fails
     * with a null pointer if the app started nothing.
     */
    private <T extends Activity> T next(Class<T> type) {
        Intent intent = shadowOf(application).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    @Test
    public void showsAreListedAtoZWithALetterIndexAndATvRadioFilterAndAShowOpensItsPage() throws Exception {
        MainActivity main = start(MainActivity.class, null);
        settle();
        ListView list = openShows(main);
        assertEquals(List.of("A Tó utca lakói", "Esti Krónika", "Krónika", "Kultúrkör", "Sportcentrum", "Vasárnapi Újság",
                "Zenei Délután"), titles(list));

        ViewGroup letters = main.findViewById(R.id.programs_letters);
        assertEquals("AEKSVZ", String.join("", MainActivityTest.texts(letters, new ArrayList<>())));
        View s = letters.getChildAt(3);
        // Touches at x=5, one pixel above the vertical middle of the fourth letter, "S" in
        // "AEKSVZ"; the list should jump to position 4, "Sportcentrum", the first show starting
        // with S.
        letters.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 5, (s.getTop() + s.getBottom()) / 2f - 1, 0));
        assertEquals(4, list.getSelectedItemPosition());

        // A filter button toggles: TV leaves 3 of the 7 shows, a second TV click clears it, and
        // radio then leaves the other 4.
        main.findViewById(R.id.programs_tv).performClick();
        assertEquals(List.of("Krónika", "Vasárnapi Újság", "Zenei Délután"), titles(list));
        main.findViewById(R.id.programs_tv).performClick();
        main.findViewById(R.id.programs_radio).performClick();
        assertEquals(List.of("A Tó utca lakói", "Esti Krónika", "Kultúrkör", "Sportcentrum"), titles(list));

        main.findViewById(R.id.programs_radio).performClick();
        // With the radio filter cleared again at the click above, position 6 is "Zenei Délután",
        // the last of the seven.
        list.performItemClick(null, 6, 6);
        settle();
        ShowActivity show = next(ShowActivity.class);
        settle();
        List<String> page = MainActivityTest.texts(show.findViewById(R.id.program_list), new ArrayList<>());
        assertEquals(List.of("Zenei Délután", "Zenei magazin", "Következő adások"), page.subList(0, 3));
        assertTrue(page.toString(), page.containsAll(List.of("Új megjelenések", "Hallgassa vissza", "1:00:00")));

        // The show's page keeps it a radio show in the list
        list = openShows(main);
        main.findViewById(R.id.programs_tv).performClick();
        assertEquals(List.of("Krónika", "Vasárnapi Újság", "Zenei Délután"), titles(list));

        // A show that can't be loaded opens no page and says so
        ShowActivity.launch(main, "s-missing");
        settle();
        assertNull(shadowOf(application).getNextStartedActivity());
        assertEquals(main.getString(R.string.content_load_error), ShadowToast.getTextOfLatestToast());
    }

    // As the toolbar's search sends it
    private SearchResultActivity search(String query) throws InterruptedException {
        // An ACTION_SEARCH intent carrying the query under SearchManager.QUERY, aimed directly at
        // SearchResultActivity.
        Intent intent = new Intent(Intent.ACTION_SEARCH).setClass(application, SearchResultActivity.class).putExtra(SearchManager.QUERY, query);
        SearchResultActivity activity = start(SearchResultActivity.class, intent);
        settle();
        return activity;
    }

    @Test
    public void searchFillsEachTabAndAnArticleOpensByIdWhileASearchWithoutMatchesSaysSo() throws Exception {
        start(MainActivity.class, null);
        SearchResultActivity activity = search("krónika");
        ViewPager pager = activity.findViewById(R.id.container);
        Map<String, Integer> counts = new TreeMap<>();
        ListView news = null;
        // The pager keeps only some pages attached, so each of the four positions is visited and
        // every attached page is recorded; later visits overwrite a count under the same adapter
        // name, and the TreeMap sorts the names so the string comparison is stable.
        for (int i = 0; i < 4; i++) {
            pager.setCurrentItem(i);
            settle();
            for (int j = 0; j < pager.getChildCount(); j++) {
                ListView list = pager.getChildAt(j).findViewById(R.id.listSearch);
                counts.put(list.getAdapter().getClass().getSimpleName(), list.getAdapter().getCount());
                // Keeps the last attached list backed by ArticleAdapter so the news result can be
                // clicked after the loop.
                news = list.getAdapter() instanceof ArticleAdapter ? list : news;
            }
        }
        assertEquals("{ArticleAdapter=1, PodcastAdapter=1, ShowSearchAdapter=2, VideoAdapter=2}", counts.toString());
        assertTrue(MainActivityTest.texts(pager, new ArrayList<>()).containsAll(List.of("Krónika", "Új stúdióból jelentkezik a Krónika")));

        // Position 0 is the single news match, which opens ArticleActivity with id "a-4" and loads
        // its body from the backend's /cikk path.
        news.performItemClick(null, 0, 0);
        settle();
        Activity article = next(ArticleActivity.class);
        assertEquals("a-4", article.getIntent().getStringExtra("articleId"));
        assertEquals("Új stúdióból jelentkezik a Krónika", ((TextView) article.findViewById(R.id.article_title)).getText().toString());
        assertEquals("A rádió hírműsora hétfőtől új stúdióból, bővebb tudósításokkal szól.",
                ((TextView) article.findViewById(R.id.article_lead)).getText().toString());
        assertEquals(backend.baseUrl() + "/cikk/a-4", shadowOf((WebView) article.findViewById(R.id.article_body)).getLastLoadedUrl());

        // With no matches, the container's texts are exactly two "Nincs találat" messages and no
        // list content.
        List<String> none = MainActivityTest.texts(search("xyzzy").findViewById(R.id.container), new ArrayList<>());
        assertEquals(List.of("Nincs találat", "Nincs találat"), none);
    }

    @Test
    public void aTagSearchListsTheTagsVideos() throws Exception {
        // Tag search takes the tag's id and title as extras.
        Intent intent = new Intent(application, SearchTagActivity.class).putExtra("id", "tag-kozelet").putExtra("title", "közélet");
        SearchTagActivity activity = start(SearchTagActivity.class, intent);
        settle();
        List<String> texts = MainActivityTest.texts(activity.findViewById(R.id.content_main), new ArrayList<>());
        assertTrue(texts.toString(), texts.containsAll(List.of("Esti Krónika – március 12.", "Esti Krónika – március 11.")));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_no_content).getVisibility());
    }

    // The singletons outlive a test's application here, as they never do in the app's process
    private static void reset(Class<?> type) throws Exception {
        // Clears a static field named "instance" by reflection; a class without such a field makes
        // this throw NoSuchFieldException.
        Field instance = type.getDeclaredField("instance");
        instance.setAccessible(true);
        instance.set(null, null);
    }

    /**
     * Opens the setting's dialog, clicks the row whose title equals item, and asserts the dialog's
     * list is gone, meaning the choice closed it; only rows currently attached to the RecyclerView
     * are searched.
     */
    private void choose(Activity settings, int setting, String item) throws InterruptedException {
        settings.findViewById(setting).performClick();
        settle();
        RecyclerView rows = settings.findViewById(R.id.rv_settings);
        for (int i = 0; i < rows.getChildCount(); i++)
            if (item.contentEquals(((TextView) rows.getChildAt(i).findViewById(R.id.tv_title)).getText()))
                rows.getChildAt(i).performClick();
        settle();
        assertNull(settings.findViewById(R.id.rv_settings));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void captionSizeFontAndColourChosenInTheDialogsAreSavedAndTheDataWarningReachesTheMainScreen() throws Exception {
        // Cleared first so Preferences is built for this test's application rather than reused
        // from an earlier one.
        reset(Preferences.class);
        Activity settings = start(SettingsActivity.class, null);
        choose(settings, R.id.tv_settings_textsize, "150%");
        // A restart with a dialog open makes the dialog again
        settings.findViewById(R.id.tv_settings_font).performClick();
        settle();
        // Index 0 is the SettingsActivity started above; recreate() returns the new instance,
        // which must reopen the font dialog.
        settings = controllers.get(0).recreate().get();
        settle();
        assertEquals("Felirat betűtípusa", ((TextView) settings.findViewById(R.id.tv_title)).getText().toString());
        choose(settings, R.id.tv_settings_font, "courier");
        choose(settings, R.id.tv_settings_color, "piros");

        // Cleared again so the getters below read what was saved to storage, not the in-memory
        // object: 150% is stored as "1.5" and "piros" as Color.RED.
        reset(Preferences.class);
        Preferences.CaptionsPreferences captions = Preferences.get(application).getCaptionsPreferences();
        assertEquals("1.5", captions.getTextSize());
        assertEquals("courier", captions.getFont());
        assertEquals(Color.RED, captions.getIntColor());

        settings.findViewById(R.id.settings_traffic).performClick();
        // The data-warning switch writes the "traffic" flag to the "MainActivity" preferences
        // file, which the main screen reads.
        assertTrue(application.getSharedPreferences("MainActivity", Context.MODE_PRIVATE).getBoolean("traffic", false));
    }

    /**
     * Sends the broadcast a tapped notification sends, with the content type and id as extras, and
     * returns the screen started in response, or null if none.
     */
    private Intent push(String type, String id) throws InterruptedException {
        application.sendBroadcast(new Intent(PushContentHandler.PUSH_NOTIFICATION_CLICKED)
                .putExtra("contentType", type).putExtra("contentTypeId", id));
        settle();
        return shadowOf(application).getNextStartedActivity();
    }

    @Test
    public void aPushOfEachContentTypeOpensItsScreenAndWithNoScreenAliveTheMainScreenFirst() throws Exception {
        // ContextTracker is cleared and the handler re-registered so it follows this test's
        // application and activities.
        reset(ContextTracker.class);
        application.unregisterReceiver(PushContentHandler.instance());
        PushContentHandler.init(application);

        start(MainActivity.class, null);
        settle();
        // Each row gives push type, content id, expected activity class name and the extra that
        // must carry the id; the podcast type is capitalised as the handler receives it.
        String[][] pushes = {{"show", "s-kronika", "ShowActivity", "showId"}, {"Podcast", "p-kossuth-1", "PodcastActivity", "podcastId"},
                {"article", "a-2", "ArticleActivity", "articleId"}, {"video", "v-m1-1", "VideoActivity", "videoId"}};
        for (String[] push : pushes) {
            Intent screen = push(push[0], push[1]);
            assertEquals("hu.quarevo.mediaklikk." + push[2], screen.getComponent().getClassName());
            assertEquals(push[1], screen.getStringExtra(push[3]));
        }
        // A push without a content type starts nothing.
        assertNull(push(null, "a-2"));

        // With every activity destroyed, the push starts MainActivity carrying the content, and
        // MainActivity then starts ArticleActivity with "a-3".
        finishActivities();
        Intent main = push("article", "a-3");
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        start(MainActivity.class, main);
        settle();
        Intent article = shadowOf(application).getNextStartedActivity();
        assertEquals(ArticleActivity.class.getName(), article.getComponent().getClassName());
        assertEquals("a-3", article.getStringExtra("articleId"));
    }
}
