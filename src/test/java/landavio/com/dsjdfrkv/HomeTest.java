/*
 * Drives the main screen under Robolectric using helpers from MainActivityTest. One test taps the
 * first two feed rows and checks each opened detail screen against ArticleRepository. The other
 * taps three shortcuts and checks which screen each one starts. It then takes the main screen
 * through stop and restart to confirm that returning starts nothing further.
 */
package landavio.com.dsjdfrkv;

import static landavio.com.dsjdfrkv.MainActivityTest.click;
import static landavio.com.dsjdfrkv.MainActivityTest.launch;
import static landavio.com.dsjdfrkv.MainActivityTest.next;
import static landavio.com.dsjdfrkv.MainActivityTest.title;
import static landavio.com.dsjdfrkv.MainActivityTest.waitUntil;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import djwu.dsai34ds.com.R;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import landavio.com.dsjdfrkv.activity.AccountActivity;
import landavio.com.dsjdfrkv.activity.ArticleDetailActivity;
import landavio.com.dsjdfrkv.activity.MainActivity;
import landavio.com.dsjdfrkv.data.ArticleRepository;
import landavio.com.dsjdfrkv.entity.ArticleModel;
import landavio.com.dsjdfrkv.fragment.LogFragment;
import landavio.com.dsjdfrkv.fragment.TabFrament;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    @Test
    public void feedListsTwentyArticlesAndOpensTheTappedOne() throws Exception {
        MainActivity main = launch().get();
        RecyclerView rv = main.findViewById(R.id.rv);
        // Waits until the adapter holds 20 items and at least two rows are laid out, because
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        waitUntil(() -> rv.getAdapter().getItemCount() == 20 && rv.getChildCount() > 1);
        List<ArticleModel> articles = ArticleRepository.getArticles();
        for (int i = 0; i < 2; i++) {
            click(rv.findViewHolderForAdapterPosition(i).itemView);
            Activity detail = next(main, ArticleDetailActivity.class).get();
            // Row i must match entry i of getArticles(), so the feed is expected to start with
            // Persian and then Siamese.
            assertEquals(articles.get(i).title, title(detail));
            assertEquals(articles.get(i).content, ((TextView) detail.findViewById(R.id.tv_content)).getText().toString());
        }
    }

    @Test
    public void shortcutsOpenTheirScreensAndNothingOpensOnReturn() {
        ActivityController<MainActivity> controller = launch();
        MainActivity main = controller.get();
        click(main.findViewById(R.id.textView));
        Activity account = next(main, AccountActivity.class).get();
        assertEquals("记录清单", title(account));
        click(main.findViewById(R.id.textView2));
        next(main, TabFrament.class);
        click(main.findViewById(R.id.textView3));
        next(main, LogFragment.class);

        // Stop and restart replay the user returning to the main screen. The assertion after
        // idle() checks that this return starts no screen by itself.
        controller.pause().stop().restart().resume();
        MainActivityTest.idle();
        assertNull(shadowOf(main).getNextStartedActivity());
    }
}
