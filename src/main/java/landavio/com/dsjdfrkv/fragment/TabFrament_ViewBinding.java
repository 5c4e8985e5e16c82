/*
 * Attaches a TabFrament to its inflated layout: each required view is found by id, checked for
 * type and stored in the matching field, and the switcher, mine and play views forward taps to the
 * fragment's onClick. unbind clears the fields and the target, and calls after the first return
 * early.
 */
package landavio.com.dsjdfrkv.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.QMUIViewPager;

import djwu.dsai34ds.com.R;

public class TabFrament_ViewBinding implements Unbinder{
    private TabFrament target;

    public TabFrament_ViewBinding(final TabFrament target, View source) {
        this.target = target;
        // Lookups throw at bind time when an id is absent or its view has another type, and the
        // quoted label names the field in the error.
        target.btnList = Utils.findRequiredViewAsType(source, R.id.btnList, "field 'btnList'", RecyclerView.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", QMUIViewPager.class);
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        // The same switcher view is both stored as a field and given a listener, so it is fetched
        // first and cast in a separate step.
        View view = Utils.findRequiredView(source, R.id.qib_switcher, "field 'qibSwitcher' and method 'onClick'");
        target.qibSwitcher = Utils.castView(view, R.id.qib_switcher, "field 'qibSwitcher'", QMUIAlphaTextView.class);
        // Debouncing ignores a second tap that lands before clicks are re-enabled on the main
        // thread, so onClick runs once per quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onClick(view);
            }
        });
        target.etContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'etContent'", EditText.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);

        // mine and play only get listeners and are not kept in fields, so unbind does not touch
        // them.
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
        TabFrament target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
        target.btnList = null;
        target.pager = null;
        target.img = null;
        target.qibSwitcher = null;
        target.etContent = null;
        target.topBar = null;
    }
}
