/*
 * Shows one of two fixed string resources in the shared detail layout, chosen by the "type" extra
 * that start() passes.
 */
package landavio.com.dsjdfrkv.activity;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import djwu.dsai34ds.com.R;

import landavio.com.dsjdfrkv.base.BaseListFragment;

/**
 * Type 0 shows the privacy policy, type 1 the app-share text.
 */
public class PrivacyActivity extends BaseListFragment {

    public static void start(Activity activity, int type) {
        Intent intent = new Intent(activity, PrivacyActivity.class);
        intent.putExtra("type", type);
        activity.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_detail;
    }

    @Override
    protected void initViews() {
        // Only 1 selects the share text; 0, a missing extra or any other value shows the privacy
        // policy, and setText(int) loads the chosen resource.
        boolean share = getIntent().getIntExtra("type", 0) == 1;
        initTopBar(share ? "应用分享" : "隐私政策");
        ((TextView) findViewById(R.id.tv_content)).setText(share ? R.string.app_share : R.string.privacy_policy);
    }
}
