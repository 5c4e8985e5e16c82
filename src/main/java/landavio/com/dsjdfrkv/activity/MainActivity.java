/*
 * Hosts the four main pages in one container. Every child of the tabs layout gets a click listener
 * that carries its index. showPage() recolors all labels and swaps in a newly created page for
 * that index, and page 0 is shown at start.
 */
package landavio.com.dsjdfrkv.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import djwu.dsai34ds.com.R;

import landavio.com.dsjdfrkv.base.BaseListFragment;
import landavio.com.dsjdfrkv.fragment.ArticleFragment;
import landavio.com.dsjdfrkv.fragment.MineFragment;
import landavio.com.dsjdfrkv.fragment.Tab3Frament;
import landavio.com.dsjdfrkv.fragment.WallpaperFrame;

/**
 * The start screen: one of the four main pages at a time, switched by the tab labels below.
 */
public class MainActivity extends BaseListFragment {
    private LinearLayout tabs;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initViews() {
        tabs = findViewById(R.id.tabs);
        for (int i = 0; i < tabs.getChildCount(); i++) {
            // A copy is needed because the lambda can only capture an effectively final local, and
            // i changes on every pass.
            int index = i;
            tabs.getChildAt(i).setOnClickListener(v -> showPage(index));
        }
        showPage(0);
    }

    private void showPage(int index) {
        for (int i = 0; i < tabs.getChildCount(); i++) {
            ((TextView) tabs.getChildAt(i)).setTextColor(ContextCompat.getColor(this, i == index ? R.color.primary : R.color.tab_normal));
        }
        // replace() removes the previous page, so every tap builds a fresh fragment rather than
        // reusing the earlier one.
        getSupportFragmentManager().beginTransaction().replace(R.id.container, newPage(index)).commit();
    }

    private Fragment newPage(int index) {
        switch (index) {
            case 0:
                return new ArticleFragment();
            case 1:
                return new Tab3Frament();
            case 2:
                return new WallpaperFrame();
            // Any index past 2, such as 3 from the fourth label, gives the last page.
            default:
                return new MineFragment();
        }
    }
}
