/*
 * Runs MainActivity against the local backend and walks through its drawer screens: channel pages,
 * the programme guide with its date picker, the live page and the latest broadcasts. Each test
 * reaches its screen through open, which builds the activity on first use, picks the drawer item
 * and taps a channel in the TV or radio grid. waitFor then lets the looper and backend threads run
 * until the expected fragment or text appears. The backend is shared by the whole class, so a test
 * that changes its answers restores them.
 */
package hu.quarevo.mediaklikk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import hu.quarevo.mediaklikk.api_23.model.ProgramItem;
import hu.quarevo.mediaklikk.backend.BackendServer;
import hu.quarevo.mediaklikk.fragment.ChannelFragment;
import hu.quarevo.mediaklikk.fragment.GuideFragment;
import hu.quarevo.mediaklikk.fragment.GuidePagerFragment;
import hu.quarevo.mediaklikk.fragment.LiveFragment;
import hu.quarevo.mediaklikk.fragment.PodcastsFragment;
import hu.quarevo.mediaklikk.fragment.TracksFragment;
import hu.quarevo.mediaklikk.fragment.VideosFragment;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.DayOfWeek;
import java.time.Duration;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ChannelsTest {

    // Positions in the grids (after the ad cell): TV M1, Duna, M4 Sport, Országgyűlés; radio Kossuth
    private static final int M1 = 0, DUNA = 1, PARLIAMENT = 3, KOSSUTH = 0;

    private static BackendServer backend;
    /**
     * Built by the first call to open in each test and torn down in closeMain; JUnit makes a new
     * instance for every test, so each test starts with no activity.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity main;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendServer();
        backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    @After
    public void closeMain() {
        if (controller != null) {
            // Takes the activity through pause, stop and destroy, the order in which Android ends
            // an activity.
            controller.pause().stop().destroy();
        }
    }

    @Test
    public void channelGridOpensTheChannelPageWithItsGuideAndTracks() throws Exception {
        ChannelFragment channel = open("CHANNELS", true, KOSSUTH, ChannelFragment.class);
        // The channel page fills in from the backend, so the test waits for the guide heading
        // before reading the other texts.
        waitFor(() -> MainActivityTest.texts(channel.getView(), new ArrayList<>()).contains("TELJES MŰSORUJSÁG"));
        List<String> texts = MainActivityTest.texts(channel.getView(), new ArrayList<>());
        assertTrue(texts.containsAll(Arrays.asList("EZ SZÓLT", "Hazatérés", "Tavaszi szél", "Őszi levél", "ÉLŐ")));
        // The programme on now depends on the time the test runs, so any of the channel's listed
        // programmes is accepted.
        assertTrue(Arrays.asList("Éjszakai zene", "Krónika", "Délelőtti beszélgetések", "Esti Krónika")
                .contains(((TextView) channel.getView().findViewById(R.id.channel_now_playing)).getText().toString()));

        // The track footer is looked up across the whole activity, and the test expects it to open
        // the tracks list.
        main.findViewById(R.id.item_track_footer).performClick();
        waitFor(() -> content() instanceof TracksFragment && MainActivityTest.texts(content().getView(), new ArrayList<>()).contains("Dunai ének"));

        // Turning the device rebuilds the screen with the fragments it showed
        main = controller.recreate().get();
    }

    @Test
    public void theGuideShowsTheDayChosenInTheDatePicker() throws Exception {
        LocalDate today = LocalDate.now();
        // Going back three days when the day of month is above 3, and forward otherwise, keeps the
        // chosen day in the current month: the 10th gives the 7th, the 2nd gives the 5th.
        LocalDate day = today.plusDays(today.getDayOfMonth() > 3 ? -3 : 3);
        ListView list = guideFor(M1, day);
        waitFor(() -> list.getAdapter() != null);
        // Five programmes are expected for M1 on that day, and the first must start on the chosen
        // date rather than today.
        assertEquals(5, list.getAdapter().getCount());
        assertEquals(day.toString(), ((ProgramItem) list.getAdapter().getItem(0)).getStartTime().toLocalDate().toString());
        // The date label must end in the yyyy.MM.dd form of the chosen day.
        assertTrue(((TextView) main.findViewById(R.id.currentDate)).getText().toString().endsWith(day.format(DateTimeFormatter.ofPattern("yyyy.MM.dd"))));
    }

    @Test
    public void theDatePickerCirclesNoDayInTheSameMonthAYearEarlier() throws Exception {
        open("EPG", false, M1, GuidePagerFragment.class);
        main.findViewById(R.id.currentDate).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        // After twelve presses of back in the picker, every cell of the day grid must be a plain
        // TextView.
        for (int i = 0; i < 12; i++) {
            ShadowDialog.getLatestDialog().findViewById(R.id.back).performClick();
        }
        ViewGroup days = ShadowDialog.getLatestDialog().findViewById(R.id.day_list);
        for (int i = 0; i < days.getChildCount(); i++) {
            assertTrue(days.getChildAt(i) instanceof TextView);
        }
    }

    @Test
    public void aDayWithNoProgrammesShowsThatTheGuideIsEmpty() throws Exception {
        LocalDate day = LocalDate.now().minusDays(7);
        // Starts a week back and steps forward to the first Friday, Saturday or Sunday within the
        // current month. If today is Wednesday the 3rd, the start falls in the previous month, the
        // 1st is a Monday, and the day chosen is Friday the 5th, two days ahead.
        while (day.getMonth() != LocalDate.now().getMonth() || day.getDayOfWeek().getValue() < DayOfWeek.FRIDAY.getValue()) {
            day = day.plusDays(1);
        }
        ListView list = guideFor(PARLIAMENT, day);
        waitFor(() -> list.getAdapter() != null);
        assertEquals(0, list.getAdapter().getCount());
        // The empty-guide view is looked up as a sibling of the list within its parent.
        assertEquals(View.VISIBLE, ((View) list.getParent()).findViewById(R.id.guide_empty).getVisibility());
    }

    @Test
    public void theLivePageShowsTheCurrentProgrammeAndSetsUpTheLiveStream() throws Exception {
        LiveFragment live = open("LIVE", false, M1, LiveFragment.class);
        TextView title = live.getView().findViewById(R.id.program_title);
        waitFor(() -> title.length() > 0);
        // The current programme depends on the hour the test runs, so any of these titles is
        // accepted.
        assertTrue(Arrays.asList("Éjszakai hírek", "Ma reggel", "Hírek óránként", "Esti Krónika", "Híradó után").contains(title.getText().toString()));
        assertEquals(View.VISIBLE, live.getView().findViewById(R.id.tv_current_label).getVisibility());
        assertEquals(View.GONE, live.getView().findViewById(R.id.iv_geo_block).getVisibility());
        assertEquals(View.VISIBLE, live.getView().findViewById(R.id.tv_duration).getVisibility());

        // The player's WebView is the first child of the jw_player container, and the item
        // obtained through VideoTest.setupItem must name the backend's M1 live playlist.
        WebView page = (WebView) ((ViewGroup) live.getView().findViewById(R.id.jw_player)).getChildAt(0);
        assertEquals(backend.baseUrl() + "/streams/live/m1live/index.m3u8", VideoTest.setupItem(page).getString("file"));
    }

    @Test
    public void aGeoBlockedAnswerShowsTheBlockImage() throws Exception {
        backend.setInland(false);
        // The backend is shared by every test, so the inland answer is restored in finally, even
        // when the wait fails.
        try {
            LiveFragment live = open("LIVE", false, M1, LiveFragment.class);
            waitFor(() -> live.getView().findViewById(R.id.iv_geo_block).getVisibility() == View.VISIBLE);
        } finally {
            backend.setInland(true);
        }
    }

    @Test
    public void theLatestBroadcastsListTheVideosOfATvChannelAndThePodcastsOfARadioChannel() throws Exception {
        // The same drawer item opens videos for a TV channel and podcasts for a radio channel.
        VideosFragment videos = open("VODS", false, DUNA, VideosFragment.class);
        waitFor(() -> MainActivityTest.texts(videos.getView(), new ArrayList<>()).containsAll(Arrays.asList("A Tó utca lakói – 12. rész", "Kultúrkör – tavaszi tárlatok")));

        PodcastsFragment podcasts = open("VODS", true, KOSSUTH, PodcastsFragment.class);
        waitFor(() -> MainActivityTest.texts(podcasts.getView(), new ArrayList<>()).containsAll(Arrays.asList("Krónika", "Vasárnapi Újság")));
    }

    // The guide page of the day picked in the date picker of the channel's guide
    private ListView guideFor(int channel, LocalDate day) throws Exception {
        open("EPG", false, channel, GuidePagerFragment.class);
        main.findViewById(R.id.currentDate).performClick();
        waitFor(() -> ShadowDialog.getLatestDialog() != null);
        androidx.appcompat.app.AlertDialog picker = (androidx.appcompat.app.AlertDialog) ShadowDialog.getLatestDialog();
        ViewGroup days = picker.findViewById(R.id.day_list);
        for (int i = 0; i < days.getChildCount(); i++) {
            View cell = days.getChildAt(i);
            // The first seven cells are skipped, and every later cell whose text is the day's
            // number is clicked.
            if (i > 6 && cell instanceof TextView && ((TextView) cell).getText().toString().equals(String.valueOf(day.getDayOfMonth()))) {
                cell.performClick();
            }
        }
        // Once the day is clicked, the picker is closed with its negative button, and the pager is
        // then expected to move to that day.
        picker.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        ViewPager pager = content().getView().findViewById(R.id.container);
        // Pager page offset + 7 holds the day that lies offset days from today: three days back
        // gives offset -3 and page 4, and page 7 is today.
        int offset = (int) (day.toEpochDay() - LocalDate.now().toEpochDay());
        waitFor(() -> pager.getCurrentItem() == offset + 7);
        for (Fragment page : content().getChildFragmentManager().getFragments()) {
            // Among the pager's child fragments, the guide page whose dayOffset argument matches
            // holds the list.
            if (page instanceof GuideFragment && page.requireArguments().getInt("dayOffset") == offset) {
                return page.getView().findViewById(R.id.listGuide);
            }
        }
        throw new AssertionError("no guide page for " + day);
    }

    // Opens the drawer item, then the channel at that position of the TV or radio grid
    private <T extends Fragment> T open(String menu, boolean radio, int position, Class<T> screen) throws Exception {
        // The activity is built on the first call in a test only; later calls reuse it and just
        // switch the drawer item.
        if (main == null) {
            controller = Robolectric.buildActivity(MainActivity.class).setup();
            main = controller.get();
            waitFor(() -> main.menuItemList != null);
        }
        for (int i = 0; i < main.menuItemList.size(); i++) {
            if (main.menuItemList.get(i).getIdentifier().endsWith("#" + menu)) {
                ((com.google.android.material.navigation.NavigationView) main.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(i, 0);
            }
        }
        // Adapter position 0 is the ad cell, so M1 at grid position 0 is adapter position 1; the
        // wait also covers a grid that is not yet laid out.
        waitFor(() -> grid(radio) != null && grid(radio).findViewHolderForAdapterPosition(position + 1) != null);
        grid(radio).findViewHolderForAdapterPosition(position + 1).itemView.performClick();
        waitFor(() -> screen.isInstance(content()));
        return screen.cast(content());
    }

    private RecyclerView grid(boolean radio) {
        for (Fragment page : content().getChildFragmentManager().getFragments()) {
            // Only a page whose view exists can hold the grid, and null is returned while none
            // matches, which the waits in open tolerate.
            if (page.requireArguments().getBoolean("isRadio") == radio && page.getView() != null) {
                return page.getView().findViewById(R.id.rv_channel_grid);
            }
        }
        return null;
    }

    private Fragment content() {
        return main.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    // Lets the main looper and the calls to the backend run until the condition holds
    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 100 rounds of 100 ms looper time and 25 ms of sleep, about 10 s on the looper,
        // stopping early once the condition holds.
        for (int i = 0; i < 100 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(25);
        }
        // A final idle runs tasks that are already due, then the assertion fails the test if the
        // condition never held.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(condition.getAsBoolean());
    }
}
