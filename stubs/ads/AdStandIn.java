/*
 * Stand-in for the ad service (feed and full-screen action ads), which is not rebuilt here.
 * It shows no ad: a feed ad leaves its container empty, and an action ad is reported closed at once.
 */
package ads;

import android.app.Activity;
import android.util.Log;
import android.widget.FrameLayout;

import landavio.com.dsjdfrkv.base.AdPreference;

public class AdStandIn {
    private static final String TAG = "AdStandIn";

    public static void loadFeed(FrameLayout container) {
        Log.d(TAG, "feed ad: none shown, personalized=" + AdPreference.isPersonalizedAdEnabled());
        container.removeAllViews();
    }

    public static void showAction(Activity activity, Runnable onClosed) {
        Log.d(TAG, "action ad: none shown, personalized=" + AdPreference.isPersonalizedAdEnabled());
        if (onClosed != null) {
            onClosed.run();
        }
    }
}
