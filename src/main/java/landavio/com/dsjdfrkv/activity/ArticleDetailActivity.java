/*
 * Displays a single article passed in its intent. start() packs the ArticleModel as a Serializable
 * extra under "article", and initViews() reads it back under the same key to fill the top bar
 * title and the text view.
 */
package landavio.com.dsjdfrkv.activity;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import djwu.dsai34ds.com.R;

import landavio.com.dsjdfrkv.base.BaseListFragment;
import landavio.com.dsjdfrkv.entity.ArticleModel;

/**
 * Shows one article's title and text.
 */
public class ArticleDetailActivity extends BaseListFragment {

    public static void start(Context context, ArticleModel model) {
        Intent intent = new Intent(context, ArticleDetailActivity.class);
        intent.putExtra("article", model);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        // PrivacyActivity uses the same layout, so it must hold both topBar and tv_content.
        return R.layout.activity_detail;
    }

    @Override
    protected void initViews() {
        ArticleModel model = (ArticleModel) getIntent().getSerializableExtra("article");
        initTopBar(model.title);
        ((TextView) findViewById(R.id.tv_content)).setText(model.content);
    }
}
