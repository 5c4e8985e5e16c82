package landavio.com.dsjdfrkv.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.a.a.c.e_2;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.dialog.b;
import com.qmuiteam.qmui.widget.dialog.c_2;

import djwu.dsai34ds.com.R;

import java.util.List;

import org.litepal.LitePal;

import landavio.com.dsjdfrkv.base.BaseListFragment;
import landavio.com.dsjdfrkv.activity.LogActivity;
import landavio.com.dsjdfrkv.adapter.LogAdapter;
import landavio.com.dsjdfrkv.entity.LogModel;

/**
 * Lists growth log entries stored with LitePal, newest first. Tap an entry to open it in
 * LogActivity, long press to delete it, or use the add button to create one.
 */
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
        topBar.u("动物账本");
        topBar.r().setOnClickListener(v -> onBackClick(v));

        rv.setLayoutManager(new LinearLayoutManager(context));
        logAdapter = new LogAdapter();
        rv.setAdapter(logAdapter);
        logAdapter.t0((adapter, view, position) -> onLogItemClick(adapter, view, position));

        // A long press asks for confirmation before deleting. Returning true consumes the long
        // press.
        logAdapter.v0(new e_2() {
            @Override
            public boolean a(com.chad.library.a.a.a adapter, View view, int position) {

                b.a mBuilder = new b.a(context);
                mBuilder.t("Tip：");
                mBuilder.A("确定要删除该条成长记录吗？");
                mBuilder.c("取消", new c_2.b() {
                    @Override
                    public void a(b dialog, int i) {
                        dialog.dismiss();
                    }
                });
                mBuilder.b(0, "删除", 2, new c_2.b() {
                    @Override
                    public void a(b dialog, int i) {
                        // The entry is read from the adapter before it is removed, because the
                        // database delete needs its id. The position is the one captured when the
                        // long press happened.
                        LitePal.delete(LogModel.class, logAdapter.Y(position).getId());//删除
                        logAdapter.k0(position);
                        Toast.makeText(context, "删除成功", Toast.LENGTH_SHORT).show();
                        dialog.dismiss();
                    }
                });
                mBuilder.u();
                return true;
            }
        });
        qibAdd.setOnClickListener(v -> onAddClick(v));

        loadLogs();
        // Layout shown while the list has no entries.
        logAdapter.l0(R.layout.empty_view);
    }

    private void onBackClick(View v) {
        finish();
    }

    private void loadLogs() {
        // Highest id first, so the most recently inserted entry is at the top.
        logs = LitePal.order("id desc").find(LogModel.class);
        logAdapter.o0(logs);
    }

    /**
     * Reloads on every resume so entries added or edited in LogActivity show up on return.
     * Together with the call in initViews, the first display loads twice.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadLogs();
    }

    private void onLogItemClick(com.chad.library.a.a.a ba, View view, int position) {
        selectedLog = logAdapter.Y(position);
        LogActivity.start(context, selectedLog, 1);
    }

    private void onAddClick(View v) {
        startActivity(new Intent(context, LogActivity.class));
    }
}
