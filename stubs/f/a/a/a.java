/*
 * Stand-in for the image-preview library (no registry serves it): shows one image, given by its
 * address, full screen in a dialog; a tap closes it. Its display options have no effect here.
 */
package f.a.a;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public class a {
    private static final a INSTANCE = new a();
    private Context context;
    private String image;

    public static a m() {
        return INSTANCE;
    }

    public a K(Context context) {
        this.context = context;
        return this;
    }

    public a N(String image) {
        this.image = image;
        return this;
    }

    public a O(boolean on) {
        return this;
    }

    public a P(boolean on) {
        return this;
    }

    public a M(boolean on) {
        return this;
    }

    public a L(boolean on) {
        return this;
    }

    public void Q() {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        ImageView view = new ImageView(context);
        view.setScaleType(ImageView.ScaleType.FIT_CENTER);
        view.setImageURI(Uri.parse(image));
        view.setOnClickListener(v -> dialog.dismiss());
        dialog.setContentView(view);
        dialog.show();
    }
}
