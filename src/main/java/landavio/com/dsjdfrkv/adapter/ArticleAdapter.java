/*
 * Binds each ArticleModel row to item_article, showing its title and hiding the play button unless
 * the owning list has registered it as a child click view.
 */
package landavio.com.dsjdfrkv.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import djwu.dsai34ds.com.R;

import java.util.List;

import landavio.com.dsjdfrkv.entity.ArticleModel;

public class ArticleAdapter extends BaseQuickAdapter<ArticleModel, BaseViewHolder> {
    public ArticleAdapter(List<ArticleModel> data) {
        // Rows appear in the order of the given list.
        super(R.layout.item_article, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ArticleModel item) {
        holder.setText(R.id.tv_title, item.title);
        // The play button shows only where a list listens to it.
        holder.setGone(R.id.play, !getChildClickViewIds().contains(R.id.play));
    }
}
