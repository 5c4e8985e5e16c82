/*
 * Robolectric UI tests for the app's main screen, plus static helpers that the other tests in this
 * package import. launch() and start() bring an activity to resumed and then drain the main
 * looper. next() takes the intent an activity last started and launches it as a new activity.
 * showTab() and click() drive the UI the way a user does, and find() and findText() locate views
 * in a hierarchy. The test checks that the launcher opens MainActivity and that each bottom tab
 * puts its fragment into R.id.container and resumes it.
 */
package landavio.com.dsjdfrkv;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.time.Duration;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import djwu.dsai34ds.com.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import landavio.com.dsjdfrkv.activity.MainActivity;
import landavio.com.dsjdfrkv.fragment.ArticleFragment;
import landavio.com.dsjdfrkv.fragment.MineFragment;
import landavio.com.dsjdfrkv.fragment.Tab3Frament;
import landavio.com.dsjdfrkv.fragment.WallpaperFrame;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Starts the app as the launcher does. */
    public static ActivityController<MainActivity> launch() {
        // The intent comes from the package manager, so the manifest's launcher entry is exercised
        // and not just MainActivity by name.
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return start(MainActivity.class, intent);
    }

    public static <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        // setup() runs create, start, postCreate, resume and visible. idle() then runs the tasks
        // those steps posted, so views are ready before any assertion.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        idle();
        return controller;
    }

    /** Starts the activity that activity asked for last, as Android would. */
    public static <T extends Activity> ActivityController<T> next(Activity activity, Class<T> type) {
        // The intent is taken off the recorded queue, so each started activity can be consumed
        // once. If nothing was started it is null, and the next line fails with a
        // NullPointerException.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return start(type, intent);
    }

    /** Shows the main page whose tab label is label. */
    public static View showTab(MainActivity activity, String label) {
        // The label is searched for in the whole decor view, so it must be unique there or the
        // first match wins. If it is absent, findText returns null and click throws.
        click(findText(activity.getWindow().getDecorView(), label));
        return activity.getSupportFragmentManager().findFragmentById(R.id.container).getView();
    }

    public static void idle() {
        // Runs every task due on the paused main looper without moving its clock. Delayed posts
        // wait for idleFor, as in waitUntil.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the main looper, its clock going as fast as real time, until condition holds. */
    public static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        // The loop runs at most 500 rounds of 10 ms, about 5 s. The real sleep gives background
        // threads time to work, and idleFor advances the looper clock by the same amount so
        // delayed posts and animations run too.
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        }
        // The condition is checked once more, so the test fails if it still does not hold after
        // the last round.
        assertTrue(condition.getAsBoolean());
    }

    public static void click(View view) {
        // performClick calls the listener synchronously, and idle then runs whatever the listener
        // posted.
        view.performClick();
        idle();
    }

    /** The title in the top bar of a screen. */
    public static String title(Activity activity) {
        // Assumes the screen's R.id.topBar is a QMUITopBarLayout; any other view there gives a
        // ClassCastException.
        return ((QMUITopBarLayout) activity.findViewById(R.id.topBar)).getTopBar().getTitle().toString();
    }

    /** The first view under root whose text is text. */
    public static TextView findText(View root, String text) {
        // contentEquals compares characters, so styled or Spannable text matches as well as plain
        // strings.
        return find(root, TextView.class, view -> text.contentEquals(view.getText()));
    }

    /** The first view of type under root that passes test. */
    public static <T extends View> T find(View root, Class<T> type, Predicate<T> test) {
        // Depth-first in pre-order: a view is tested before its children, and children in index
        // order, so the topmost and earliest match wins. The result is null when nothing matches.
        if (type.isInstance(root) && test.test(type.cast(root))) {
            return type.cast(root);
        }
        // The instanceof check sits in the loop condition, so a leaf root skips the loop and falls
        // through to null.
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = find(((ViewGroup) root).getChildAt(i), type, test);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    @Test
    public void launcherStartsMainActivityAndEachTabShowsItsPage() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Checks the manifest mapping before launch() relies on it.
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        MainActivity activity = launch().get();
        View root = activity.getWindow().getDecorView();
        // labels[i] pairs with pages[i]. The ArticleFragment tab comes last, so switching back to
        // it after the other tabs is covered as well.
        String[] labels = {"翻译", "壁纸", "我的", "首页"};
        Class<?>[] pages = {Tab3Frament.class, WallpaperFrame.class, MineFragment.class, ArticleFragment.class};
        for (int i = 0; i < labels.length; i++) {
            click(findText(root, labels[i]));
            Fragment shown = activity.getSupportFragmentManager().findFragmentById(R.id.container);
            // The label is the failure message, so a failure names the tab.
            assertTrue(labels[i], pages[i].isInstance(shown));
            // Being found in the container is not enough; the fragment must also have reached the
            // resumed state.
            assertTrue(shown.isResumed());
        }
    }
}
