/*
 * Exercises the log book through its screens and checks the database directly. stored() reads the
 * content column from the LitePal file, and saveNext() fills and saves the form that the list
 * opened. longPressAndChoose() opens a row's dialog and taps one of its buttons by its text. The
 * main test walks through add, edit, both dialog choices and reopening in order, each step
 * building on the rows the last one left.
 */
package landavio.com.dsjdfrkv;

import static landavio.com.dsjdfrkv.MainActivityTest.click;
import static landavio.com.dsjdfrkv.MainActivityTest.findText;
import static landavio.com.dsjdfrkv.MainActivityTest.idle;
import static landavio.com.dsjdfrkv.MainActivityTest.next;
import static landavio.com.dsjdfrkv.MainActivityTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import djwu.dsai34ds.com.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import landavio.com.dsjdfrkv.activity.LogActivity;
import landavio.com.dsjdfrkv.fragment.LogFragment;

@RunWith(RobolectricTestRunner.class)
public class LogBookTest {

    /** The content column of the stored entries, highest id first. */
    private static List<String> stored() {
        List<String> contents = new ArrayList<>();
        // Flag 0 opens the file read-write without creating it, so the database must already
        // exist; both tests open a list screen before calling this.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(
                RuntimeEnvironment.getApplication().getDatabasePath("litepal.db").getPath(), null, 0);
             Cursor cursor = db.rawQuery("SELECT content FROM logmodel ORDER BY id DESC", null)) {
            while (cursor.moveToNext()) {
                contents.add(cursor.getString(0));
            }
        }
        return contents;
    }

    /** Types content into the log screen that list started, saves it and comes back to the list. */
    private static void saveNext(ActivityController<LogFragment> list, String content) {
        Activity log = next(list.get(), LogActivity.class).get();
        ((EditText) log.findViewById(R.id.et_content)).setText(content);
        click(log.findViewById(R.id.btn_save));
        // isFinishing() is true only if save() reached finish(), that is, only when the content
        // passed the empty check.
        assertTrue(log.isFinishing());
        // The later checks rely on this pause and resume of the list screen to bring the saved
        // entry into its rows.
        list.pause().resume();
        idle();
    }

    private static void longPressAndChoose(RecyclerView rv, int position, String action) {
        rv.findViewHolderForAdapterPosition(position).itemView.performLongClick();
        idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(findText(dialog.getWindow().getDecorView(), action));
        // Either choice must close the dialog.
        assertFalse(dialog.isShowing());
    }

    @Test
    public void entriesAreAddedEditedAndDeletedThroughTheScreens() {
        ActivityController<LogFragment> list = start(LogFragment.class, null);
        RecyclerView rv = list.get().findViewById(R.id.rv);
        assertNotNull(findText(rv, "暂无记录"));

        click(list.get().findViewById(R.id.qib_add));
        saveNext(list, "first walk");
        click(list.get().findViewById(R.id.qib_add));
        saveNext(list, "first bath");
        // Two saves give two entries, newest first: first bath has the higher id.
        assertEquals(List.of("first bath", "first walk"), stored());
        assertNotNull(findText(rv.getChildAt(0), "first bath"));

        click(rv.findViewHolderForAdapterPosition(0).itemView);
        // Tapping row 0 opens the form in edit mode, with that entry's text already filled in.
        EditText content = next(list.get(), LogActivity.class).get().findViewById(R.id.et_content);
        assertEquals("first bath", content.getText().toString());
        content.setText("second bath");
        click(((Activity) content.getContext()).findViewById(R.id.btn_save));
        list.pause().resume();
        idle();
        // There are still two entries after saving, so the edit replaced first bath instead of
        // adding a third, and it kept its higher id.
        assertEquals(List.of("second bath", "first walk"), stored());
        assertEquals(2, rv.getAdapter().getItemCount());

        // Row 1 holds first walk; after this choice the table still has both entries.
        longPressAndChoose(rv, 1, "取消");
        assertEquals(2, stored().size());
        // This choice removes first walk from both the table and the adapter and shows a toast.
        longPressAndChoose(rv, 1, "删除");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(List.of("second bath"), stored());
        assertEquals(1, rv.getAdapter().getItemCount());

        // A fresh list screen reads the surviving entry back from the database.
        Activity reopened = start(LogFragment.class, null).get();
        assertNotNull(findText(reopened.findViewById(R.id.rv), "second bath"));
        click(reopened.findViewById(com.qmuiteam.qmui.R.id.qmui_topbar_item_left_back));
        assertTrue(reopened.isFinishing());
    }

    @Test
    public void emptyContentIsRefused() {
        // Started without extras, so the form opens in add mode.
        Activity log = start(LogActivity.class, null).get();
        ((EditText) log.findViewById(R.id.et_content)).setText("   ");
        click(log.findViewById(R.id.btn_save));
        assertEquals("请输入记录内容", ShadowToast.getTextOfLatestToast());
        assertFalse(log.isFinishing());
        // The list screen is opened before stored(), which needs the database file to exist, and
        // stored() then confirms that nothing was written.
        start(LogFragment.class, null);
        assertTrue(stored().isEmpty());
    }
}
