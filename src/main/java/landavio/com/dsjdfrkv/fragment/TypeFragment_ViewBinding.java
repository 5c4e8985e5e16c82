/*
 * Binds the list, title and More views of a TypeFragment by id, failing at bind time if any is
 * missing or of the wrong type. unbind clears them once and returns early on repeat calls.
 */
package landavio.com.dsjdfrkv.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

import djwu.dsai34ds.com.R;

public class TypeFragment_ViewBinding implements Unbinder{
    private TypeFragment target;

    public TypeFragment_ViewBinding(TypeFragment target, View source) {
        this.target = target;
        target.list1 = Utils.findRequiredViewAsType(source, R.id.list1, "field 'list1'", RecyclerView.class);
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", QMUIAlphaTextView.class);
    }

    @Override
    public void unbind() {
        TypeFragment target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
        target.list1 = null;
        target.title = null;
        target.more = null;
    }
}
