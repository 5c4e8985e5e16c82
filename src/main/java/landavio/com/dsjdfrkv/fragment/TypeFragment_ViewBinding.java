package landavio.com.dsjdfrkv.fragment;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

import djwu.dsai34ds.com.R;

/**
 * Binds only the three views. TypeFragment attaches its own listeners in initViews.
 */
public class TypeFragment_ViewBinding implements Unbinder{
    public TypeFragment_ViewBinding(TypeFragment target, View source) {
        target.list1 = Utils.c(source, R.id.list1, "field 'list1'", RecyclerView.class);
        target.title = Utils.c(source, R.id.title, "field 'title'", TextView.class);
        target.more = Utils.c(source, R.id.more, "field 'more'", QMUIAlphaTextView.class);
    }
}
