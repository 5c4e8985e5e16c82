/*
 * Lists the stored log records by descending id and lets the user open, add or delete them.
 * loadLogs queries LitePal and replaces the adapter's list. It runs in initViews and again on
 * every onResume, so records added or edited in LogActivity appear on return. A tap opens the
 * record in LogActivity, and the add button opens LogActivity with no record. A long press asks
 * for confirmation before deleting the row from both the database and the adapter.
 */
package landavio.com.dsjdfrkv.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.qmuiteam.qmui.widget.dialog.QMUIDialogAction;

import djwu.dsai34ds.com.R;

import java.util.List;

import org.litepal.LitePal;

import landavio.com.dsjdfrkv.base.BaseListFragment;
import landavio.com.dsjdfrkv.activity.LogActivity;
import landavio.com.dsjdfrkv.adapter.LogAdapter;
import landavio.com.dsjdfrkv.entity.LogModel;

public class LogFragment extends BaseListFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.topBar)
    QMUITopBarLayout topBar;
    @BindView(R.id.qib_add)
    QMUIAlphaImageButton qibAdd;

    private LogAdapter logAdapter;
    private LogModel selectedLog;
    private List<LogModel> logs;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_log;
    }

    @Override
    protected void initViews() {
        topBar.setTitle("动物账本");
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));

        rv.setLayoutManager(new LinearLayoutManager(context));
        logAdapter = new LogAdapter();
        rv.setAdapter(logAdapter);
        logAdapter.setOnItemClickListener((adapter, view, position) -> onLogItemClick(adapter, view, position));

        logAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {

                QMUIDialog.MessageDialogBuilder mBuilder = new QMUIDialog.MessageDialogBuilder(context);
                mBuilder.setTitle("Tip：");
                mBuilder.setMessage("确定要删除该条成长记录吗？");
                mBuilder.addAction("取消", new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int i) {
                        dialog.dismiss();
                    }
                });
                mBuilder.addAction(0, "删除", QMUIDialogAction.ACTION_PROP_NEGATIVE, new QMUIDialogAction.ActionListener() {
                    @Override
                    public void onClick(QMUIDialog dialog, int i) {
                        // The database row is removed by id first. removeAt then drops the same
                        // position from the adapter, so the list matches the database without a
                        // reload; position is the one captured when the long press happened.
                        LitePal.delete(LogModel.class, logAdapter.getItem(position).getId());//删除
                        logAdapter.removeAt(position);
                        Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                });
                mBuilder.show();
                return true;
            }
        });
        qibAdd.setOnClickListener(v -> onAddClick(v));

        loadLogs();
        // Registered after the first load. The adapter shows this layout when its list is empty,
        // e.g. before any record has been saved.
        logAdapter.setEmptyView(R.layout.empty_view);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void loadLogs() {
        logs = LitePal.order("id desc").find(LogModel.class);
        logAdapter.setList(logs);
    }

    @Override
    public void onResume() {
        super.onResume();
        loadLogs();
    }

    private void onLogItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedLog = logAdapter.getItem(position);
        LogActivity.start(context, selectedLog, 1);
    }

    private void onAddClick(View v) {
        // No record is attached here, unlike the item click.
        startActivity(new Intent(context, LogActivity.class));
    }
}
