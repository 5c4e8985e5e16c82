/*
 * Binds the image grid and feed container of a WallpaperFrame by id, throwing if either is absent
 * or of another type. unbind nulls both views and the target, so repeat calls return early.
 */
package landavio.com.dsjdfrkv.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import djwu.dsai34ds.com.R;

public class WallpaperFrame_ViewBinding implements Unbinder{
    private WallpaperFrame target;

    public WallpaperFrame_ViewBinding(WallpaperFrame target, View source) {
        this.target = target;
        target.rv1 = Utils.findRequiredViewAsType(source, R.id.rv1, "field 'rv1'", RecyclerView.class);
        target.flFeed = Utils.findRequiredViewAsType(source, R.id.fl_feed, "field 'flFeed'", FrameLayout.class);
    }

    @Override
    public void unbind() {
        WallpaperFrame target = this.target;
        if (target == null) {
            return;
        }
        this.target = null;
        target.rv1 = null;
        target.flFeed = null;
    }
}
