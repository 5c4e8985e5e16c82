/*
 * Reuses the log list screen and, once its own setup has run, replaces the top bar title with the
 * string given as the "type" extra.
 */
package landavio.com.dsjdfrkv.activity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import djwu.dsai34ds.com.R;

import landavio.com.dsjdfrkv.fragment.LogFragment;

/**
 * The log book list under the title given in the "type" extra.
 */
public class AccountActivity extends LogFragment {
    @Override
    protected void initViews() {
        super.initViews();
        ((QMUITopBarLayout) findViewById(R.id.topBar)).setTitle(getIntent().getStringExtra("type"));
    }
}
