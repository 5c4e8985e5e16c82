/*
 * Shows a three-column grid of 48 bundled animal images and, after a tap, passes the chosen image
 * to an a instance on the next resume. onIconClick records the tapped resource id and calls
 * requestAction. onResumeFragment posts showImagePreview onto rv1, and that method uses the id
 * once and then clears it.
 */
package landavio.com.dsjdfrkv.fragment;

import android.content.ContentResolver;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import djwu.dsai34ds.com.R;

import f.a.a.a;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import landavio.com.dsjdfrkv.adapter.WallpaperAdapter;
import landavio.com.dsjdfrkv.base.AppBaseFragment;
import landavio.com.dsjdfrkv.decoration.GridSpaceItemDecoration;

public class WallpaperFrame extends AppBaseFragment {
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.rv1)
    RecyclerView rv1;

    private WallpaperAdapter adapter;
    private List<Integer> data = new ArrayList<>();
    /**
     * Null means no tap is waiting; set in onIconClick and cleared after use.
     */
    private Integer selectedIcon;
    /**
     * The array order is the grid order, and each grid position maps to one resource id here.
     */
    private Integer[] icons = new Integer[]{

            R.mipmap.dongwu_icon01,
            R.mipmap.dongwu_icon02,
            R.mipmap.dongwu_icon03,
            R.mipmap.dongwu_icon04,
            R.mipmap.dongwu_icon05,
            R.mipmap.dongwu_icon06,
            R.mipmap.dongwu_icon07,
            R.mipmap.dongwu_icon08,
            R.mipmap.dongwu_icon09,
            R.mipmap.dongwu_icon10,
            R.mipmap.dongwu_icon11,
            R.mipmap.dongwu_icon12,
            R.mipmap.dongwu_icon13,
            R.mipmap.dongwu_icon14,
            R.mipmap.dongwu_icon15,
            R.mipmap.dongwu_icon16,
            R.mipmap.dongwu_icon17,
            R.mipmap.dongwu_icon18,
            R.mipmap.dongwu_icon19,
            R.mipmap.dongwu_icon20,
            R.mipmap.dongwu_icon21,
            R.mipmap.dongwu_icon22,
            R.mipmap.dongwu_icon23,
            R.mipmap.dongwu_icon24,
            R.mipmap.dongwu_icon25,
            R.mipmap.dongwu_icon26,
            R.mipmap.dongwu_icon27,
            R.mipmap.dongwu_icon28,
            R.mipmap.dongwu_icon29,
            R.mipmap.dongwu_icon30,
            R.mipmap.dongwu_icon31,
            R.mipmap.dongwu_icon32,
            R.mipmap.dongwu_icon33,
            R.mipmap.dongwu_icon34,
            R.mipmap.dongwu_icon35,
            R.mipmap.dongwu_icon36,
            R.mipmap.dongwu_icon37,
            R.mipmap.dongwu_icon38,
            R.mipmap.dongwu_icon39,
            R.mipmap.dongwu_icon40,
            R.mipmap.dongwu_icon41,
            R.mipmap.dongwu_icon42,
            R.mipmap.dongwu_icon43,
            R.mipmap.dongwu_icon44,
            R.mipmap.dongwu_icon45,
            R.mipmap.dongwu_icon46,
            R.mipmap.dongwu_icon47,
            R.mipmap.dongwu_icon48,
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_wallpaper;
    }

    private void showImagePreview() {
        // The null check makes a resume with no pending tap do nothing, and clearing the id at the
        // end means each tap is used at most once.
        if (selectedIcon != null) {
            a preview = a.m();
            preview.K(requireContext());
            preview.N(ContentResolver.SCHEME_ANDROID_RESOURCE + "://" + activity.getPackageName() + "/" + selectedIcon);
            preview.O(true);
            preview.P(true);
            preview.M(true);
            preview.L(true);
            preview.Q();
            selectedIcon = null;
        }
    }

    private void onIconClick(BaseQuickAdapter adapter, View view, int position) {
        // getItem returns the resource id at that position; for example, position 0 gives
        // dongwu_icon01.
        selectedIcon = this.adapter.getItem(position);
        requestAction();
    }

    @Override
    protected void initViews() {
        loadFeed(flFeed);
        rv1.setLayoutManager(new GridLayoutManager(context, 3));
        rv1.addItemDecoration(new GridSpaceItemDecoration(3, QMUIDisplayHelper.dp2px(context, 5), QMUIDisplayHelper.dp2px(context, 4)));
        adapter = new WallpaperAdapter();
        rv1.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onIconClick);
        // Arrays.asList wraps the icon array in a fixed-size list that follows the array's order.
        adapter.setList(Arrays.asList(icons));
    }

    @Override
    protected void onResumeFragment() {
        // Posting runs the preview on the main thread after the current resume work has finished.
        rv1.post(()->{
            showImagePreview();
        });
    }
}
