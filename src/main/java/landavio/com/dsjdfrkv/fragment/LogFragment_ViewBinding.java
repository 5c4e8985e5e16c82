/*
 * Connects LogFragment's add button, list and top bar to views in an inflated layout, and clears
 * them on unbind.
 */
package landavio.com.dsjdfrkv.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import djwu.dsai34ds.com.R;

public class LogFragment_ViewBinding implements Unbinder {
    private LogFragment target;

    /**
     * Each lookup throws if the id is absent or the view has another type, and the error names the
     * field from the quoted text.
     */
    public LogFragment_ViewBinding(LogFragment target, View source) {
        this.target = target;
        target.qibAdd = Utils.findRequiredViewAsType(source, R.id.qib_add, "field 'qibAdd'", QMUIAlphaImageButton.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.topBar = Utils.findRequiredViewAsType(source, R.id.topBar, "field 'topBar'", QMUITopBarLayout.class);
    }

    @Override
    public void unbind() {
        LogFragment target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
        target.qibAdd = null;
        target.rv = null;
        target.topBar = null;
    }
}
