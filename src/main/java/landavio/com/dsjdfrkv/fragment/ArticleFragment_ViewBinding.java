/*
 * Connects ArticleFragment's five view fields to views in an inflated layout, and disconnects them
 * again.
 */
package landavio.com.dsjdfrkv.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import djwu.dsai34ds.com.R;

public class ArticleFragment_ViewBinding implements Unbinder {
    private ArticleFragment target;

    /**
     * Each lookup throws if the id is missing or the view has another type; the quoted text names
     * the field in that error.
     */
    public ArticleFragment_ViewBinding(ArticleFragment target, View source) {
        this.target = target;
        target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
        target.rv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'rv'", RecyclerView.class);
        target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", TextView.class);
        target.textView2 = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'textView2'", TextView.class);
        target.textView3 = Utils.findRequiredViewAsType(source, R.id.textView3, "field 'textView3'", TextView.class);
    }

    @Override
    public void unbind() {
        ArticleFragment target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
        target.flFeed = null;
        target.rv = null;
        target.textView = null;
        target.textView2 = null;
        target.textView3 = null;
    }
}
