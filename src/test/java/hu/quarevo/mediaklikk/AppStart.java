/*
 * Runs the app screen by screen and asserts nothing. start follows a chain of activity launches.
 * For each one it lets the looper and backend run, saves a screenshot with its texts, then replays
 * the requested drawer, channel, search and click steps. Activities are chained through
 * Robolectric's record of started intents: a step that launches one ends the current screen, and
 * the loop builds the next activity from that intent. Taps are located as a finger would find
 * them: find picks the labelled view, shownText its first text line, clickableAt the topmost
 * clickable view at that point, and click scrolls and retries when nothing matches.
 */
package hu.quarevo.mediaklikk;

import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.SearchManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Layout;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import androidx.mediarouter.media.MediaRouter;

import hu.quarevo.mediaklikk.backend.BackendServer;
import hu.quarevo.mediaklikk.cast.CastReceiver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The app's start under Robolectric (the host): starts the backend stand-in, then SplashActivity
 * (or -Dstart.activity=class, with -Dstart.extras=key=value,...), follows every activity that gets
 * started, and for each screen writes target/screens/NN-Name.png and prints its visible texts.
 * -Dstart.menu=CHANNELS,SHOWS,... then opens those drawer items of MainActivity one after another;
 * CHANNELS/M1/open_live also chooses the channel MEDIAKLIKK/VODS#M1 in the grid, then clicks the views of those id names.
 * -Dstart.search=QUERY then sends the toolbar search's ACTION_SEARCH intent to SearchResultActivity.
 * -Dstart.click=label,... then taps, one after another, the view on screen with that text or description.
 * -Dstart.cast=1 puts the Cast receiver stand-in on the network.
 * Run: mvn -B test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class AppStart {

    /**
     * The path is relative to the working directory, so the files land under target/screens of the
     * module the test runs in.
     */
    private final File screens = new File("target/screens");
    /**
     * Counts calls to show; the count numbers the screenshot files.
     */
    private int screenCount;

    @Test
    public void start() throws Exception {
        BackendServer backend = new BackendServer();
        backend.start();
        screens.mkdirs();
        Application application = RuntimeEnvironment.getApplication();
        // Granted on the application's shadow before any activity is built, so permission checks
        // made during startup already see them.
        shadowOf(application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS, Manifest.permission.READ_PHONE_STATE);
        // Only the presence of the property is tested, so -Dstart.cast=0 also adds the receiver.
        if (System.getProperty("start.cast") != null) {
            MediaRouter.getInstance(application).addProvider(new CastReceiver(application));
        }
        List<String> clicks = new ArrayList<>(Arrays.asList(System.getProperty("start.click", "").split(",")));
        // An unset property splits into a single empty string, which is removed here so no click
        // is tried.
        clicks.remove("");

        Class<?> first = Class.forName(System.getProperty("start.activity", SplashActivity.class.getName()));
        Intent intent = new Intent(application, first);
        String extras = System.getProperty("start.extras", "");
        for (String pair : extras.split(",")) {
            // Each pair is split at its first '=', so id=a=b puts extra id with value a=b; entries
            // without '=' are skipped, and every value is a String.
            if (pair.contains("=")) {
                intent.putExtra(pair.substring(0, pair.indexOf('=')), pair.substring(pair.indexOf('=') + 1));
            }
        }
        @SuppressWarnings("unchecked")
        Activity activity = Robolectric.buildActivity((Class<? extends Activity>) first, intent).setup().get();
        List<Activity> seen = new ArrayList<>();
        // At most ten activities are followed; the loop also ends as soon as no started intent
        // names a component.
        while (activity != null && seen.size() < 10) {
            seen.add(activity);
            settle();
            show(activity);
            if (activity instanceof MainActivity) {
                // The menu steps run every time a MainActivity is reached in the chain, not only
                // the first time.
                for (String item : System.getProperty("start.menu", "").split(",")) {
                    if (!item.isEmpty()) {
                        // CHANNELS/M1/open_live gives the steps CHANNELS, M1 and open_live: the
                        // first opens the drawer item, the second picks the channel, and later
                        // ones click views by id name.
                        String[] steps = item.split("/");
                        openMenu((MainActivity) activity, steps[0]);
                        for (int i = 1; i < steps.length; i++) {
                            settle();
                            if (i == 1) {
                                openChannel((MainActivity) activity, steps[1]);
                            } else {
                                View view = activity.findViewById(activity.getResources().getIdentifier(steps[i], "id", activity.getPackageName()));
                                // An id name that resolves to no view is reported as not shown,
                                // and so is a view whose performClick returns false.
                                System.out.println("== click: " + steps[i] + (view == null || !view.performClick() ? " (not shown)" : ""));
                            }
                        }
                        settle();
                        show(activity);
                    }
                }
                String query = System.getProperty("start.search", "");
                if (!query.isEmpty()) {
                    // What the toolbar's SearchView sends (Robolectric gives it no searchable info)
                    System.out.println("== search: " + query);
                    // Robolectric records the started intent rather than running it; the click
                    // loop below then holds back its labels, and the intent is taken up as the
                    // next activity.
                    activity.startActivity(new Intent(Intent.ACTION_SEARCH).setClass(activity, SearchResultActivity.class)
                            .putExtra(SearchManager.QUERY, query));
                }
            }
            // Clicks stop as soon as an activity start is pending, and the labels left over are
            // tried on that next activity.
            while (!clicks.isEmpty() && shadowOf(application).peekNextStartedActivity() == null) {
                String label = clicks.remove(0);
                System.out.println("== click: " + label + (click(activity, label) ? "" : " (not found)"));
                settle();
                // When the click started an activity, this screen is not shown again, since the
                // next pass shows the new one.
                if (shadowOf(application).peekNextStartedActivity() == null) {
                    show(activity);
                }
            }
            Intent next = shadowOf(application).getNextStartedActivity();
            // getNextStartedActivity consumes the recorded intent; an intent without a component
            // ends the run.
            activity = next == null || next.getComponent() == null ? null : start(next);
        }
        backend.stop();
    }

    private void openMenu(MainActivity activity, String identifier) {
        // A dialog that is still showing is dismissed first, so later screenshots and clicks are
        // not taken from it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        com.google.android.material.navigation.NavigationView navigationView = activity.findViewById(R.id.nav_view);
        android.view.Menu menu = navigationView.getMenu();
        for (int i = 0; i < menu.size(); i++) {
            // Menu entry i is paired with menuItemList entry i by position, and the identifier
            // must end in '#' plus the name, so CHANNELS matches an identifier ending in
            // #CHANNELS.
            if (activity.menuItemList != null && i < activity.menuItemList.size()
                    && activity.menuItemList.get(i).getIdentifier().endsWith("#" + identifier)) {
                System.out.println("== drawer: " + menu.getItem(i).getTitle());
                // Only the first matching entry is opened.
                menu.performIdentifierAction(menu.getItem(i).getItemId(), 0);
                return;
            }
        }
        System.out.println("== drawer: no item " + identifier);
    }

    // The channel (its identifier after '#') chosen in the grid of its tab; then views by id name
    private void openChannel(MainActivity activity, String channel) {
        // For channel M1 the lookup key is MEDIAKLIKK/VODS#M1.
        hu.quarevo.mediaklikk.api_23.model.MenuItem item = hu.quarevo.mediaklikk.data.MenuRepository.getMenuItem("MEDIAKLIKK/VODS#" + channel);
        System.out.println("== channel: " + item.getName());
        androidx.fragment.app.Fragment channels = activity.getSupportFragmentManager().findFragmentById(R.id.content_main);
        for (androidx.fragment.app.Fragment grid : channels.getChildFragmentManager().getFragments()) {
            // Every child grid whose isRadio argument equals the channel's radio flag is told of
            // the selection.
            if (grid.requireArguments().getBoolean("isRadio") == item.getMetaData().isRadio()) {
                ((hu.quarevo.mediaklikk.fragment.ChannelGridFragment) grid).onChannelSelected(item);
            }
        }
    }

    // Taps the view on screen (in the dialog if one shows) with the label as text (trimmed) or description, scrolling down to it
    private boolean click(Activity activity, String label) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The search and the tap take place inside a showing dialog when there is one, and
        // otherwise in the activity's window.
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : activity.getWindow().getDecorView();
        // This runs up to ten rounds. Each round looks for the label; if nothing was tapped, it
        // scrolls everything scrollable by half its height and advances the looper 100 ms.
        for (int i = 0; i < 10; i++) {
            View found = find(root, label);
            Rect shown = new Rect();
            // under is the topmost clickable view at the centre of the label's first shown line,
            // or null when the label is missing or not on screen.
            View under = found != null && shownText(found, shown) ? clickableAt(root, shown.centerX(), shown.centerY()) : null;
            // The loop walks from the label up through its ancestors, trying at each level the
            // touch path, then an adapter item click, then a plain click. For a plain TextView
            // inside a clickable row, under is the row, so the touch goes out at the second level.
            for (View view = found; view != null; view = view.getParent() instanceof View ? (View) view.getParent() : null) {
                if (under != null && isWithin(under, view)) {
                    Point corner = new Point();
                    // corner receives under's global offset, so subtracting it turns the screen
                    // point into under's own coordinates, which dispatchTouchEvent expects.
                    under.getGlobalVisibleRect(new Rect(), corner);
                    long now = SystemClock.uptimeMillis();
                    // A down and an up at the same point and time form one tap, and true is
                    // returned whether or not the view handled it.
                    for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
                        under.dispatchTouchEvent(MotionEvent.obtain(now, now, action, shown.centerX() - corner.x, shown.centerY() - corner.y, 0));
                    }
                    return true;
                } else if (view.getParent() instanceof AdapterView) {
                    AdapterView<?> list = (AdapterView<?>) view.getParent();
                    int position = list.getPositionForView(view);
                    list.performItemClick(view, position, list.getItemIdAtPosition(position));
                    return true;
                } else if (view.isClickable()) {
                    view.performClick();
                    return true;
                }
            }
            scroll(root);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        // Returns false when ten rounds pass without a tap.
        return false;
    }

    // Where the view shows on screen; of a text, its first line
    private static boolean shownText(View view, Rect shown) {
        Point origin = new Point();
        // shown receives the view's visible area in screen coordinates; a view with nothing
        // visible yields false.
        if (!view.getGlobalVisibleRect(shown, origin)) {
            return false;
        }
        if (view instanceof TextView && ((TextView) view).getLayout() != null) {
            TextView text = (TextView) view;
            Layout layout = text.getLayout();
            // left and top place the text layout's origin on screen: the view's offset plus its
            // padding, minus its scroll.
            int left = origin.x + text.getTotalPaddingLeft() - text.getScrollX();
            int top = origin.y + text.getTotalPaddingTop() - text.getScrollY();
            // Rect.intersect leaves shown unchanged when the first line lies outside it, so in
            // that case the whole visible area is kept.
            shown.intersect(left + (int) layout.getLineLeft(0), top + layout.getLineTop(0), left + (int) layout.getLineRight(0), top + layout.getLineBottom(0));
        }
        return true;
    }

    // The view that a finger's tap at that point reaches: the topmost clickable one there; the tap is sent to it
    private View clickableAt(View view, int x, int y) {
        Rect shown = new Rect();
        // A hidden view, a view with no visible area, or one whose area misses the point ends the
        // search along this branch.
        if (view.getVisibility() != View.VISIBLE || !view.getGlobalVisibleRect(shown) || !shown.contains(x, y)) {
            return null;
        }
        // Children are tried from last to first, since later children draw on top, and the first
        // hit is the deepest clickable view on that path; for a view that is not a group the loop
        // starts at -1 and does not run.
        for (int i = view instanceof ViewGroup ? ((ViewGroup) view).getChildCount() - 1 : -1; i >= 0; i--) {
            View found = clickableAt(((ViewGroup) view).getChildAt(i), x, y);
            if (found != null) {
                return found;
            }
        }
        // With no clickable child at the point, the view itself counts only if it is clickable.
        return view.isClickable() ? view : null;
    }

    /**
     * True when ancestor is the view itself or any of its parents.
     */
    private static boolean isWithin(View view, View ancestor) {
        for (; view != null; view = view.getParent() instanceof View ? (View) view.getParent() : null) {
            if (view == ancestor) {
                return true;
            }
        }
        return false;
    }

    /**
     * The search is depth-first in child order and the first match wins. A view matches on its
     * text (non-breaking spaces turned into spaces, then trimmed) or on its content description,
     * and only while part of it is visible on screen. Hidden subtrees are skipped.
     */
    private View find(View view, String label) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if ((view instanceof TextView && label.equals(((TextView) view).getText().toString().replace('\u00a0', ' ').trim()) || label.contentEquals(String.valueOf(view.getContentDescription())))
                && view.getGlobalVisibleRect(new Rect())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), label);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    private void scroll(View view) {
        // List views are moved with scrollListBy, which shifts their items; other views that can
        // scroll down use scrollBy by half their height.
        if (view instanceof AbsListView && view.canScrollVertically(1)) {
            ((AbsListView) view).scrollListBy(view.getHeight() / 2);
        } else if (view.canScrollVertically(1)) {
            view.scrollBy(0, view.getHeight() / 2);
        }
        // Children are scrolled as well, even inside a parent that has just scrolled.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            scroll(((ViewGroup) view).getChildAt(i));
        }
    }

    @SuppressWarnings("unchecked")
    private Activity start(Intent intent) throws ClassNotFoundException {
        // The activity class comes from the intent's component, and the same intent is passed on
        // so its extras reach the activity.
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    // Lets the main looper and the background calls to the backend run for a while
    private void settle() throws InterruptedException {
        // Sixty rounds of 100 ms looper time plus 50 ms of real sleep give 6 s on the looper and
        // at least 3 s of wall time, so backend threads get real time to answer.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(50);
        }
    }

    private void show(Activity activity) throws Exception {
        // %02d pads the count, so the fifth screen, if it is a MainActivity, is named
        // 05-MainActivity.
        String name = String.format("%02d-%s", ++screenCount, activity.getClass().getSimpleName());
        System.out.println("== screen " + name);
        View root = activity.getWindow().getDecorView();
        write(root, name);
        printTexts(root);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // A showing dialog is written and printed after the window, under the same name with
        // -dialog added.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            View dialogRoot = dialog.getWindow().getDecorView();
            write(dialogRoot, name + "-dialog");
            printTexts(dialogRoot);
        }
    }

    private void write(View root, String name) throws Exception {
        // A view that is not laid out yet has zero size, which Bitmap.createBitmap rejects, so
        // nothing is written for it.
        if (root.getWidth() == 0 || root.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        // The new bitmap is transparent; white fills whatever the views leave undrawn.
        bitmap.eraseColor(Color.WHITE);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(new File(screens, name + ".png"))) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private void printTexts(View view) {
        // Only visible subtrees are printed; unlike find, views scrolled off screen still print.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                // Each non-empty text is printed indented by two spaces, in tree order.
                System.out.println("  " + text);
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
