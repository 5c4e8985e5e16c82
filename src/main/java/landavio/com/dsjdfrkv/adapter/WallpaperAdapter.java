/*
 * Each item is a drawable resource id, shown as the image of an item_wallpaper row; the data
 * starts empty until the owner sets it.
 */
package landavio.com.dsjdfrkv.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import djwu.dsai34ds.com.R;

public class WallpaperAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {
    public WallpaperAdapter() {
        super(R.layout.item_wallpaper);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, Integer item) {
        holder.setImageResource(R.id.iv_image, item);
    }
}
