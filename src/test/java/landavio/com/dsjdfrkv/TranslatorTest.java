/*
 * Tests the animal translator, both as the "翻译" tab (Tab3Frament) and as the standalone TabFrament
 * activity. setUp hooks ShadowMediaPlayer, so every created player and every source handed to one
 * is recorded. Two latches can hold one source set-up for 300 ms, which lets a test tap again or
 * leave the screen while a voice is still being set up. The helpers check a voice or breed play by
 * waiting for the R.id.img image to turn one full turn, then taking the source off played, so
 * played stays empty between checks.
 */
package landavio.com.dsjdfrkv;

import static landavio.com.dsjdfrkv.MainActivityTest.click;
import static landavio.com.dsjdfrkv.MainActivityTest.find;
import static landavio.com.dsjdfrkv.MainActivityTest.findText;
import static landavio.com.dsjdfrkv.MainActivityTest.idle;
import static landavio.com.dsjdfrkv.MainActivityTest.launch;
import static landavio.com.dsjdfrkv.MainActivityTest.next;
import static landavio.com.dsjdfrkv.MainActivityTest.showTab;
import static landavio.com.dsjdfrkv.MainActivityTest.start;
import static landavio.com.dsjdfrkv.MainActivityTest.title;
import static landavio.com.dsjdfrkv.MainActivityTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.media.MediaPlayer;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import djwu.dsai34ds.com.R;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import landavio.com.dsjdfrkv.activity.ArticleDetailActivity;
import landavio.com.dsjdfrkv.activity.MainActivity;
import landavio.com.dsjdfrkv.activity.MoreActivity;
import landavio.com.dsjdfrkv.data.VoiceRepository;
import landavio.com.dsjdfrkv.entity.ArticleModel;
import landavio.com.dsjdfrkv.fragment.Tab3Frament;
import landavio.com.dsjdfrkv.fragment.TabFrament;

@RunWith(RobolectricTestRunner.class)
public class TranslatorTest {
    /** What was handed to a player, in order; an asset is named by its offset in the package. */
    private final List<DataSource> played = new CopyOnWriteArrayList<>();
    /**
     * Every MediaPlayer created, in creation order, so index 0 is the oldest since the last
     * clear().
     */
    private final List<MediaPlayer> players = new CopyOnWriteArrayList<>();
    /** While set, the next source handed to a player is held up for 300 ms, as on a slow device. */
    private volatile CountDownLatch holdReached, holdOver;

    @Before
    public void setUp() {
        // Sources given as file descriptors are keyed as "asset@" plus their start offset, which
        // is the same key voices() builds from the asset.
        DataSource.setFileDescriptorTransform((fd, offset) -> "asset@" + offset);
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // Called for every source set. The returned MediaInfo gives a 1000 ms duration and a 50 ms
        // preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> {
            played.add(source);
            // Only the first set-up after the latches are armed is held, since holdReached is then
            // at zero. Opening holdReached tells the test the set-up has started, and holdOver
            // opens once the 300 ms are over.
            if (holdReached != null && holdReached.getCount() > 0) {
                holdReached.countDown();
                try {
                    Thread.sleep(300);
                } catch (InterruptedException e) {
                    // An interruption is turned into an AssertionError so that it fails the test.
                    throw new AssertionError(e);
                }
                holdOver.countDown();
            }
            return new ShadowMediaPlayer.MediaInfo(1000, 50);
        });
    }

    private static List<DataSource> voices(List<String> names) throws Exception {
        List<DataSource> sources = new ArrayList<>();
        for (String name : names) {
            // Each name maps to the asset voice/<name>.mp3. Its start offset matches what the
            // app's file-descriptor source turns into through the transform in setUp.
            long offset = RuntimeEnvironment.getApplication().getAssets().openFd("voice/" + name + ".mp3").getStartOffset();
            sources.add(DataSource.toDataSource("asset@" + offset));
        }
        return sources;
    }

    /** Chooses item of the switcher popup and checks the label, the image and that it closed. */
    private static void switchTo(View screen, int item, String label, int image) {
        click(screen.findViewById(R.id.qib_switcher));
        // The latest popup shown in the application is taken to be the switcher's.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Clicks item by position on the first ListView inside the popup.
        shadowOf(find(popup.getContentView().getRootView(), ListView.class, list -> true)).performItemClick(item);
        idle();
        assertEquals(label, ((TextView) screen.findViewById(R.id.qib_switcher)).getText().toString());
        // The image is checked by the resource id its drawable was created from.
        assertEquals(image, shadowOf(((ImageView) screen.findViewById(R.id.img)).getDrawable()).getCreatedFromResId());
        assertFalse(popup.isShowing());
    }

    /** Play: refused with a tip while the text is empty, else one of voices plays and img turns once. */
    private void play(View screen, List<DataSource> voices) throws Exception {
        EditText content = screen.findViewById(R.id.et_content);
        content.setText("");
        click(screen.findViewById(R.id.qib_play));
        assertEquals("输入内容为空", ShadowToast.getTextOfLatestToast());
        // With empty text nothing is played; this assumes played was empty when play() was called.
        assertTrue(played.isEmpty());
        content.setText("你好");
        ImageView img = screen.findViewById(R.id.img);
        // The expected end angle is one full turn beyond the current rotation, so the helper also
        // works after earlier plays; waitUntil waits for the animation to land exactly there.
        float turned = img.getRotation() + 360;
        click(screen.findViewById(R.id.qib_play));
        waitUntil(() -> img.getRotation() == turned);
        assertEquals(1, played.size());
        // The voice played must be one of the given list; removing it leaves played empty for the
        // next check.
        assertTrue(voices.contains(played.remove(0)));
    }

    /** A breed opens its detail; its play view plays its voice address, and img turns once. */
    private void breeds(Activity host, View screen, List<ArticleModel> breeds) throws Exception {
        RecyclerView list = screen.findViewById(R.id.list1);
        assertEquals(breeds.size(), list.getAdapter().getItemCount());
        // Tapping the item at position 1 must open ArticleDetailActivity with that breed's title.
        click(list.findViewHolderForAdapterPosition(1).itemView);
        assertEquals(breeds.get(1).title, title(next(host, ArticleDetailActivity.class).get()));
        ImageView img = screen.findViewById(R.id.img);
        float turned = img.getRotation() + 360;
        // The item's own play view is tapped, so the list plays without opening the detail; its
        // source must be item 0's url.
        click(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.play));
        waitUntil(() -> img.getRotation() == turned);
        assertEquals(DataSource.toDataSource(breeds.get(0).url), played.remove(0));
    }

    /** Taps play with the setup held up and returns, once the setup is held, what opens when it goes on. */
    private CountDownLatch playHeldUp(View screen) throws InterruptedException {
        // Fresh latches are armed before the tap, so the set-up this tap starts is the one held.
        holdReached = new CountDownLatch(1);
        holdOver = new CountDownLatch(1);
        click(screen.findViewById(R.id.qib_play));
        // Blocks the test thread until the held set-up has reached the provider; the main looper
        // does not run meanwhile.
        holdReached.await();
        return holdOver;
    }

    /** Runs the main looper until over has opened and 100 ms more have passed. */
    private static void waitPast(CountDownLatch over) throws InterruptedException {
        // First waits for the held set-up to finish, then lets another 100 ms of real and looper
        // time pass so the app can react to the late result.
        waitUntil(() -> over.getCount() == 0);
        long end = System.currentTimeMillis() + 100;
        waitUntil(() -> System.currentTimeMillis() > end);
    }

    /**
     * Play tapped again while the voice before is being set up: only the newer one plays and the
     * older player is released. The screen left while a voice is being set up: none plays.
     */
    private void playDuringSetup(View screen, Runnable leave) throws Exception {
        ((EditText) screen.findViewById(R.id.et_content)).setText("你好");
        // Cleared so that players.get(0) is the player of the held tap and get(1) is that of the
        // second tap.
        players.clear();
        ImageView img = screen.findViewById(R.id.img);
        float turned = img.getRotation() + 360;
        CountDownLatch over = playHeldUp(screen);
        // The second tap comes while the first set-up is still held.
        click(screen.findViewById(R.id.qib_play));
        waitPast(over);
        // The older player must have been released, even though its set-up finished after the
        // newer tap.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        waitUntil(() -> img.getRotation() == turned);
        // Exactly two players: the newer tap made one and nothing else was created.
        assertEquals(2, players.size());

        // players is not cleared here, so the loop below checks the two earlier players as well as
        // those made after leaving.
        over = playHeldUp(screen);
        leave.run();
        waitPast(over);
        for (MediaPlayer player : players) {
            assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        }
    }

    @Test
    public void translatorPageSwitchesVoicesPlaysAndStopsWhenLeft() throws Exception {
        MainActivity main = launch().get();
        View page = showTab(main, "翻译");
        assertNotNull(findText(page, "Cat breed"));
        breeds(main, page, ArticleModel.getData());
        switchTo(page, 1, "人-狗", R.mipmap.icon_dog);
        play(page, voices(VoiceRepository.getDogVoices()));

        // Reads the private field mediaPlayer by reflection; renaming that field in Tab3Frament
        // breaks this test.
        Field field = Tab3Frament.class.getDeclaredField("mediaPlayer");
        field.setAccessible(true);
        MediaPlayer player = (MediaPlayer) field.get(main.getSupportFragmentManager().findFragmentById(R.id.container));
        // The player must still be alive after playing, so the END state after switching tabs
        // shows that leaving the tab releases it.
        assertNotEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        showTab(main, "壁纸");
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        // Returning to the tab gives the translator view again; leaving means switching to the
        // "壁纸" tab.
        playDuringSetup(showTab(main, "翻译"), () -> showTab(main, "壁纸"));
    }

    @Test
    public void translatorScreenWorksTheSameAndGoesBack() throws Exception {
        // Started with a null intent, so the screen must not need extras.
        ActivityController<TabFrament> controller = start(TabFrament.class, null);
        Activity screen = controller.get();
        View root = screen.getWindow().getDecorView();
        assertEquals("动物翻译器", title(screen));
        assertNotNull(findText(root, "Dog breed"));
        // Cat voices are expected before any switch, so this screen starts in the "人-猫" mode.
        play(root, voices(VoiceRepository.getCatVoices()));
        switchTo(root, 1, "人-狗", R.mipmap.icon_dog);
        switchTo(root, 0, "人-猫", R.mipmap.icon_cat);
        breeds(screen, root, ArticleModel.getData2());
        // Here leaving means pausing the activity, so pause alone must release the player.
        playDuringSetup(root, controller::pause);
        click(screen.findViewById(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void moreListsTheWholeTypeAndOpensAnItem() {
        MainActivity main = launch().get();
        click(showTab(main, "翻译").findViewById(R.id.more));
        // next() asserts the "more" tap started MoreActivity and launches it.
        Activity more = next(main, MoreActivity.class).get();
        RecyclerView rv = more.findViewById(R.id.rv);
        // The list must hold the whole getData() list, the same data the tab shows.
        assertEquals(ArticleModel.getData().size(), rv.getAdapter().getItemCount());
        click(rv.findViewHolderForAdapterPosition(2).itemView);
        // Item 2 must open the detail with its own title, started from MoreActivity rather than
        // from main.
        assertEquals(ArticleModel.getData().get(2).title, title(next(more, ArticleDetailActivity.class).get()));
    }
}
