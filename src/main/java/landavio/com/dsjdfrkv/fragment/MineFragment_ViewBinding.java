/*
 * Binds MineFragment's top bar and ad label fields, and routes clicks on four views to viewClick.
 */
package landavio.com.dsjdfrkv.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import djwu.dsai34ds.com.R;

public class MineFragment_ViewBinding implements Unbinder {
    private MineFragment target;

    /**
     * Field lookups throw if an id is missing or the view has another type. The four click views
     * use DebouncingOnClickListener: after one click is accepted, further clicks are dropped until
     * the main thread re-enables them, so taps in rapid succession reach viewClick once. All four
     * pass along the clicked view, and viewClick tells them apart by id.
     */
    public MineFragment_ViewBinding(MineFragment target, View source) {
        this.target = target;
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
        target.qib_user_notice = Utils.findRequiredViewAsType(source, R.id.qib_user_notice, "field 'qib_user_notice'", TextView.class);
        Utils.findRequiredView(source, R.id.privacy_policy, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.action_share, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.qib_ad, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
        Utils.findRequiredView(source, R.id.action_feedback, "method 'viewClick'").setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.viewClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        MineFragment target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
        target.topBar = null;
        target.qib_user_notice = null;
    }
}
