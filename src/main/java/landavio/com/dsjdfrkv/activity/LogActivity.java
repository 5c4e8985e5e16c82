/*
 * Edits one LogModel in a form. start() passes the entry and a mode as extras, and initViews()
 * picks add or edit from the mode. save() then writes the trimmed text back through LitePal and
 * closes the screen. Mode 1 edits the passed entry; any other mode starts from a new LogModel and
 * ignores the passed one.
 */
package landavio.com.dsjdfrkv.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.Toast;

import djwu.dsai34ds.com.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import landavio.com.dsjdfrkv.base.BaseListFragment;
import landavio.com.dsjdfrkv.entity.LogModel;

/**
 * Adds a growth log entry, or with type 1 edits the one given, and saves it with LitePal.
 */
public class LogActivity extends BaseListFragment {
    private LogModel log;
    private EditText etContent;

    public static void start(Context context, LogModel log, int type) {
        Intent intent = new Intent(context, LogActivity.class);
        intent.putExtra("log", log);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_log;
    }

    @Override
    protected void initViews() {
        boolean edit = getIntent().getIntExtra("type", 0) == 1;
        initTopBar(edit ? "编辑记录" : "添加记录");
        log = edit ? (LogModel) getIntent().getSerializableExtra("log") : new LogModel();
        etContent = findViewById(R.id.et_content);
        // A new entry has null content, which leaves the field empty.
        etContent.setText(log.getContent());
        findViewById(R.id.btn_save).setOnClickListener(v -> save());
    }

    private void save() {
        String content = etContent.getText().toString().trim();
        // Whitespace-only input trims to empty, so "   " is refused with a toast and the screen
        // stays open.
        if (TextUtils.isEmpty(content)) {
            Toast.makeText(this, "请输入记录内容", Toast.LENGTH_SHORT).show();
            return;
        }
        log.setContent(content);
        // Only a new entry gets a timestamp; an edited entry keeps the date it was first saved
        // with.
        if (log.getDate() == null) {
            log.setDate(new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA).format(new Date()));
        }
        log.save();
        finish();
    }
}
