/*
 * Binds a Tab3Frament to its inflated views: the constructor finds each required view by id, casts
 * it into the fragment's fields, and sends taps on the switcher, mine and play views to the
 * fragment's onClick. unbind drops the stored view references and the target, so a second call
 * returns at once.
 */
package landavio.com.dsjdfrkv.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import djwu.dsai34ds.com.R;

public class Tab3Frament_ViewBinding implements Unbinder{
    private Tab3Frament target;

    public Tab3Frament_ViewBinding(final Tab3Frament target, View source) {
        this.target = target;
        // A missing id or a view of the wrong type fails here at bind time, and the quoted text
        // names the field in the error.
        target.btnList = Utils.findRequiredViewAsType(source, R.id.btnList, "field 'btnList'", RecyclerView.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", QMUIViewPager.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        // The switcher is fetched once and serves as both a field and a click source, so its cast
        // is a separate step.
        View view = Utils.findRequiredView(source, R.id.qib_switcher, "field 'qibSwitcher' and method 'onClick'");
        target.qibSwitcher = Utils.castView(view, R.id.qib_switcher, "field 'qibSwitcher'", QMUIAlphaTextView.class);
        // The debouncing listener drops a repeat tap that comes before clicks are re-enabled on
        // the main thread, so a quick double tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);

        // mine and play are found only to attach listeners; no field keeps them, so unbind has
        // nothing of theirs to clear.
        View mine=Utils.findRequiredView(source, R.id.mine, "method 'onClick'");
        mine.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });

        View play=Utils.findRequiredView(source, R.id.qib_play, "method 'onClick'");
        play.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
    }

    @Override
    public void unbind() {
        Tab3Frament target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
        target.btnList = null;
        target.pager = null;
        target.img = null;
        target.qibSwitcher = null;
        target.etContent = null;
        target.flFeed = null;
    }
}
