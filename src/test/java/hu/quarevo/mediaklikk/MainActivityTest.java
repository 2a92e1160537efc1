/*
 * Builds MainActivity with one local BackendServer running for the whole class, then checks the
 * titles in the navigation drawer and the texts on the cover list. The cover list is checked again
 * after scrolling down to a later row and back to the top.
 */
package hu.quarevo.mediaklikk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.material.navigation.NavigationView;

import hu.quarevo.mediaklikk.backend.BackendServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Shared by every test in the class: started once before the first test and stopped after the
     * last.
     */
    private static BackendServer backend;

    @BeforeClass
    public static void startBackend() throws Exception {
        backend = new BackendServer();
        backend.start();
    }

    @AfterClass
    public static void stopBackend() {
        backend.stop();
    }

    /**
     * Walks the tree depth-first in child order, starting with view itself, and appends the text
     * of each visible TextView to into; into is returned so a fresh list can be filled and read in
     * one expression. Only a view's own visibility is checked, so a visible TextView inside a
     * hidden parent is still collected.
     */
    static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    @Test
    public void drawerFillsWithTheServersMenuAndTheCoverShowsItsSections() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        // Lets the backend answers arrive and the main looper run before the drawer and list are
        // read.
        SplashActivityTest.settle();

        Menu menu = ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu();
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.size(); i++) {
            titles.add(String.valueOf(menu.getItem(i).getTitle()));
        }
        // The eighth item has an empty title.
        assertEquals(List.of("Címlap", "Csatornák", "Műsorújság", "Műsorok A-Z", "Élő adás", "Legfrissebb adások", "Beállítások", ""), titles);
        // Passes menu.size() - 1 (7 for the eight titles above) as an item id; the test expects
        // false, meaning no item handled it.
        assertFalse(menu.performIdentifierAction(menu.size() - 1, 0));

        // The collected texts double as the failure message of each assertion below.
        List<String> cover = texts(activity.findViewById(R.id.content_main), new ArrayList<>());
        assertTrue(cover.toString(), cover.contains("Hírek"));
        assertTrue(cover.toString(), cover.contains("Elindult a tavaszi műsorszezon"));
        assertTrue(cover.toString(), cover.contains("M1"));
        assertTrue(cover.toString(), cover.contains("Esti Krónika – március 11."));

        // Scrolled down to the podcasts' row and back, the list recycles that row
        ListView list = activity.findViewById(R.id.featured_list);
        // Row 6 is the podcasts' row; settle lets the list lay it out and bind its texts.
        list.setSelection(6);
        SplashActivityTest.settle();
        assertTrue(texts(list, new ArrayList<>()).containsAll(List.of("Közélet", "Krónika")));
        // Back at the top, the first row must show its own text again after its views were reused
        // for other rows.
        list.setSelection(0);
        SplashActivityTest.settle();
        assertTrue(texts(list, new ArrayList<>()).contains("Hírek"));
        // Runs the activity through destroy so it does not outlive the test.
        controller.destroy();
    }
}
