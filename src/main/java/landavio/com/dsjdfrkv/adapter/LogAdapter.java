/*
 * Binds a LogModel's content and date strings into an item_log row.
 */
package landavio.com.dsjdfrkv.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import djwu.dsai34ds.com.R;

import landavio.com.dsjdfrkv.entity.LogModel;

public class LogAdapter extends BaseQuickAdapter<LogModel, BaseViewHolder> {
    public LogAdapter() {
        // Starts with no data; the owning screen has to supply the entries before any row appears.
        super(R.layout.item_log);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, LogModel item) {
        holder.setText(R.id.tv_content, item.getContent());
        holder.setText(R.id.tv_date, item.getDate());
    }
}
