/*
 * Lists one category of articles. start() passes the category number as the "type" extra, and
 * initViews() maps it to a top bar title and one of ArticleModel's three lists. A tap on a row
 * passes that row's model to ArticleDetailActivity.
 */
package landavio.com.dsjdfrkv.activity;

import android.content.Context;
import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import djwu.dsai34ds.com.R;

import landavio.com.dsjdfrkv.adapter.ArticleAdapter;
import landavio.com.dsjdfrkv.base.BaseListFragment;
import landavio.com.dsjdfrkv.entity.ArticleModel;

/**
 * The whole article list of one type: 1 cats, 2 dogs, else other pets. A tap opens the detail.
 */
public class MoreActivity extends BaseListFragment {

    public static void start(Context context, int type) {
        Intent intent = new Intent(context, MoreActivity.class);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_more;
    }

    @Override
    protected void initViews() {
        ArticleAdapter adapter;
        switch (getIntent().getIntExtra("type", 0)) {
            case 1:
                initTopBar("Cat breed");
                adapter = new ArticleAdapter(ArticleModel.getData());
                break;
            case 2:
                initTopBar("Dog breed");
                adapter = new ArticleAdapter(ArticleModel.getData2());
                break;
            // A missing extra reads as 0, so 0, 3 or any other value falls through to the third
            // list.
            default:
                initTopBar("Foreigner");
                adapter = new ArticleAdapter(ArticleModel.getData3());
        }
        RecyclerView rv = findViewById(R.id.rv);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // No child click ids are registered here, so ArticleAdapter hides each row's play button.
        rv.setAdapter(adapter);
        adapter.setOnItemClickListener((a, view, position) -> ArticleDetailActivity.start(this, adapter.getItem(position)));
    }
}
