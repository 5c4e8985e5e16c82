/*
 * Builds the personal-centre page: a title, a label showing whether personalized ads are on, and
 * four clickable entries routed through viewClick. Two entries open PrivacyActivity with different
 * int arguments, one flips the ad preference and one opens a feedback dialog. The ad label is read
 * from AdPreference at start and rewritten after each toggle, so it follows the stored value.
 */
package landavio.com.dsjdfrkv.fragment;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import djwu.dsai34ds.com.R;

import landavio.com.dsjdfrkv.base.AdPreference;
import landavio.com.dsjdfrkv.base.AppBaseFragment;
import landavio.com.dsjdfrkv.activity.PrivacyActivity;

public class MineFragment extends AppBaseFragment {
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_user_notice)
    TextView qib_user_notice;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_mine;
    }

    @Override
    protected void initViews() {
        initTitle();
        refreshAdNotice();
    }

    private void initTitle() {
        topBar.setTitle("个人中心");
    }

    private void submitFeedback(EditText et_feedback, EditText et_contact, Dialog dialog, View v) {
        // Both inputs are trimmed, so text made only of spaces counts as empty.
        String content = et_feedback.getText().toString().trim();
        String contact = et_contact.getText().toString().trim();
        // Empty content shows a prompt and leaves the dialog open; the contact field may stay
        // empty.
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(activity, "请输入反馈内容", Toast.LENGTH_SHORT).show();
            return;
        }
        // On success only a toast is shown and the dialog is closed.
        Toast.makeText(activity, "感谢您的反馈，我们会尽快处理", Toast.LENGTH_SHORT).show();
        dialog.dismiss();
    }

    private void showFeedbackDialog() {
        final Dialog dialog = new Dialog(activity, R.style.CustomDialog);
        dialog.setContentView(R.layout.dialog_feedback);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            // 设置宽度为屏幕的90%
            int dialogWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.9);
            params.width = dialogWidth;
            window.setAttributes(params);
            // 居中显示
            window.setGravity(Gravity.CENTER);
            // 设置透明背景
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }

        // These views belong to the dialog's own content, so they can only be looked up after
        // setContentView.
        EditText et_feedback = dialog.findViewById(R.id.et_feedback);
        EditText et_contact = dialog.findViewById(R.id.et_contact);
        TextView tv_cancel = dialog.findViewById(R.id.tv_cancel);
        TextView tv_submit = dialog.findViewById(R.id.tv_submit);

        tv_cancel.setOnClickListener(v -> dialog.dismiss());
        tv_submit.setOnClickListener(v -> submitFeedback(et_feedback, et_contact, dialog, v));

        dialog.show();
    }

    private void toggleAdPersonalization() {
        // The toast is chosen from the old value: if current was true, the preference is now off,
        // so the "closed" message is shown.
        boolean current = AdPreference.isPersonalizedAdEnabled();
        AdPreference.setPersonalizedAdEnabled(!current);
        refreshAdNotice();
        String tip = current ? "个性化广告已关闭" : "个性化广告已开启";
        Toast.makeText(activity, tip, Toast.LENGTH_SHORT).show();
    }

    private void refreshAdNotice() {
        if (AdPreference.isPersonalizedAdEnabled()) {
            qib_user_notice.setText("个性化广告 开启");
        } else {
            qib_user_notice.setText("个性化广告 关闭");
        }
    }

    /**
     * Clicks arrive through the listeners attached in MineFragment_ViewBinding, and the view id
     * decides the action.
     */
    @OnClick({R.id.privacy_policy, R.id.action_share, R.id.qib_ad, R.id.action_feedback})
    public void viewClick(View v) {
        switch (v.getId()) {
            case R.id.privacy_policy:  //隐私政策
                PrivacyActivity.start(activity, 0);
                break;
            case R.id.action_share:  //应用分享
                PrivacyActivity.start(activity, 1);
                break;
            case R.id.qib_ad:
                toggleAdPersonalization();
                break;
            case R.id.action_feedback:  //意见反馈
                showFeedbackDialog();
                break;
        }
    }
}
