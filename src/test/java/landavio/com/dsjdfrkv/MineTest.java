/*
 * Tests the "我的" tab of MainActivity through the helpers of MainActivityTest. Each test relaunches
 * the app and acts through taps: the personalised-ad switch must keep its state across a second
 * launch, the privacy and share rows must open PrivacyActivity with the right title and text, and
 * the feedback dialog must reject blank input and close on a valid submit or on cancel.
 */
package landavio.com.dsjdfrkv;

import static landavio.com.dsjdfrkv.MainActivityTest.click;
import static landavio.com.dsjdfrkv.MainActivityTest.launch;
import static landavio.com.dsjdfrkv.MainActivityTest.next;
import static landavio.com.dsjdfrkv.MainActivityTest.showTab;
import static landavio.com.dsjdfrkv.MainActivityTest.title;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import djwu.dsai34ds.com.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import landavio.com.dsjdfrkv.activity.MainActivity;
import landavio.com.dsjdfrkv.activity.PrivacyActivity;

@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * The row R.id.qib_user_notice shows the current state of the ad switch as text.
     */
    private static String adLine(View mine) {
        return ((TextView) mine.findViewById(R.id.qib_user_notice)).getText().toString();
    }

    @Test
    public void personalizedAdSwitchIsKeptAcrossANewStart() {
        // The switch is expected to be on at first, since each Robolectric test starts with fresh
        // app data.
        View mine = showTab(launch().get(), "我的");
        assertEquals("个性化广告 开启", adLine(mine));
        click(mine.findViewById(R.id.qib_ad));
        assertEquals("个性化广告 关闭", adLine(mine));
        assertEquals("个性化广告已关闭", ShadowToast.getTextOfLatestToast());

        // A second launch() builds a new MainActivity within the same test, so the "关闭" state can
        // only come from what was stored, not from the old views. Tapping again turns it back on.
        mine = showTab(launch().get(), "我的");
        assertEquals("个性化广告 关闭", adLine(mine));
        click(mine.findViewById(R.id.qib_ad));
        assertEquals("个性化广告 开启", adLine(mine));
    }

    @Test
    public void privacyPolicyAndShareOpenWithTheirTexts() {
        MainActivity main = launch().get();
        View mine = showTab(main, "我的");
        assertEquals("个人中心", title(main));
        // rows[i], titles[i] and texts[i] belong together; both rows open the same
        // PrivacyActivity, which must pick its title and text from the intent it gets.
        int[] rows = {R.id.privacy_policy, R.id.action_share};
        String[] titles = {"隐私政策", "应用分享"};
        int[] texts = {R.string.privacy_policy, R.string.app_share};
        for (int i = 0; i < 2; i++) {
            click(mine.findViewById(rows[i]));
            // next() asserts the tap started PrivacyActivity and launches it with that exact
            // intent, extras included.
            Activity page = next(main, PrivacyActivity.class).get();
            assertEquals(titles[i], title(page));
            // The expected text is read from the app's own string resources, so this checks which
            // resource is shown rather than its wording.
            assertEquals(page.getString(texts[i]), ((TextView) page.findViewById(R.id.tv_content)).getText().toString());
            // The QMUI top bar's back item must finish the page; the loop then goes on with the
            // same MainActivity.
            click(page.findViewById(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back));
            assertTrue(page.isFinishing());
        }
    }

    @Test
    public void feedbackNeedsContent() {
        MainActivity main = launch().get();
        View mine = showTab(main, "我的");
        click(mine.findViewById(R.id.action_feedback));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Expects the dialog width to be 90% of the screen width, cut to an int; a 1080 px wide
        // screen gives 972.
        assertEquals((int) (main.getResources().getDisplayMetrics().widthPixels * 0.9), dialog.getWindow().getAttributes().width);
        EditText feedback = dialog.findViewById(R.id.et_feedback);
        // Whitespace only must count as empty, so the input is trimmed before the check, and the
        // dialog stays open.
        feedback.setText("   ");
        click(dialog.findViewById(R.id.tv_submit));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        feedback.setText("more breeds please");
        click(dialog.findViewById(R.id.tv_submit));
        assertEquals("感谢您的反馈，我们会尽快处理", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        // Opening again must give a dialog that getLatestDialog returns, and cancel must close it
        // without a submit.
        click(mine.findViewById(R.id.action_feedback));
        Dialog again = ShadowDialog.getLatestDialog();
        click(again.findViewById(R.id.tv_cancel));
        assertFalse(again.isShowing());
    }
}
