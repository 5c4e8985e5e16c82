/*
 * Shows a row of TabModel names and keeps the selection on the models. convert() copies each
 * model's flag onto its row view, and selectItem() rewrites every flag and then refreshes all
 * rows.
 */
package landavio.com.dsjdfrkv.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import djwu.dsai34ds.com.R;

import java.util.List;

import landavio.com.dsjdfrkv.entity.TabModel;

public class TabAdapter extends BaseQuickAdapter<TabModel, BaseViewHolder> {
    public TabAdapter(List<TabModel> data) {
        super(R.layout.item_tab, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, TabModel item) {
        holder.setText(R.id.tv_name, item.getName());
        holder.itemView.setSelected(item.isSelected());
    }

    /** Marks the tab at position as the only selected one. */
    public void selectItem(int position) {
        // A position outside the list, such as -1, matches no index and so clears every selection.
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setSelected(i == position);
        }
        notifyDataSetChanged();
    }
}
