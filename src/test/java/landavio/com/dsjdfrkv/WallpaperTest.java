/*
 * Tests the "壁纸" tab: its RecyclerView must hold 48 images in a three-column grid with item
 * spacing. Tapping an image must show it full screen in a dialog, which closes on a tap. preview()
 * is run on the first and the last position to check both ends of the list.
 */
package landavio.com.dsjdfrkv;

import static landavio.com.dsjdfrkv.MainActivityTest.click;
import static landavio.com.dsjdfrkv.MainActivityTest.idle;
import static landavio.com.dsjdfrkv.MainActivityTest.launch;
import static landavio.com.dsjdfrkv.MainActivityTest.showTab;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Rect;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import djwu.dsai34ds.com.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest {

    /** Taps the image at position, checks the preview shows image, and closes it with a tap. */
    private static void preview(RecyclerView rv, int position, int image) {
        // RecyclerView binds only the rows near the screen, so the list is scrolled first and
        // idle() lets layout run before the holder is looked up.
        rv.scrollToPosition(position);
        idle();
        click(rv.findViewHolderForAdapterPosition(position).itemView);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The preview image is taken to be the first child of the dialog's content frame.
        ImageView view = (ImageView) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(image, shadowOf(view.getDrawable()).getCreatedFromResId());
        // A tap on the image itself must dismiss the dialog.
        click(view);
        assertFalse(dialog.isShowing());
    }

    @Test
    public void gridShowsFortyEightSpacedImagesAndPreviewsTheTappedOne() {
        RecyclerView rv = showTab(launch().get(), "壁纸").findViewById(R.id.rv1);
        assertEquals(48, rv.getAdapter().getItemCount());
        assertEquals(3, ((GridLayoutManager) rv.getLayoutManager()).getSpanCount());
        Rect offsets = new Rect();
        // Child 4 is the fifth laid-out child, at the start the middle of the second row with
        // three spans. It is away from both the left edge and the top, so both of its offsets
        // should be positive.
        rv.getLayoutManager().calculateItemDecorationsForChild(rv.getChildAt(4), offsets);
        assertTrue(offsets.left > 0 && offsets.top > 0);

        preview(rv, 0, R.mipmap.dongwu_icon01);
        // Position 47 must show dongwu_icon48, so the position-to-image mapping holds up to the
        // end.
        preview(rv, 47, R.mipmap.dongwu_icon48);
    }
}
