/*
 * Shows a list of articles plus three text shortcuts, and holds every tap until the fragment
 * resumes. initViews wires the adapter and click listeners, then schedules a load: a post to the
 * UI queue starts a worker thread, which reads the repository and hands the list back to the UI
 * thread for the adapter. Taps only record a target and call requestAction. onResumeFragment later
 * posts navigateToPendingTarget, which acts on that target, and a chosen article takes precedence
 * over a shortcut.
 */
package landavio.com.dsjdfrkv.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import djwu.dsai34ds.com.R;

import java.util.List;

import landavio.com.dsjdfrkv.base.AppBaseFragment;
import landavio.com.dsjdfrkv.activity.AccountActivity;
import landavio.com.dsjdfrkv.activity.ArticleDetailActivity;
import landavio.com.dsjdfrkv.adapter.ArticleAdapter;
import landavio.com.dsjdfrkv.data.ArticleRepository;
import landavio.com.dsjdfrkv.entity.ArticleModel;

public class ArticleFragment extends AppBaseFragment {

    @BindView(R.id.rv)
    RecyclerView rv;
    @BindView(R.id.fl_feed)
    FrameLayout flFeed;
    @BindView(R.id.textView)
    TextView textView;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.textView3)
    TextView textView3;

    private ArticleAdapter articleAdapter;
    /**
     * Written on the worker thread in loadArticles and read on the UI thread in applyData; the
     * runOnUiThread hand-off orders the two.
     */
    private List<ArticleModel> dataList;
    /**
     * The article picked from the list. When it is non-null it wins over pendingTarget, and it is
     * cleared after each navigation attempt.
     */
    private ArticleModel selectedModel;
    /**
     * -1 means no shortcut has been chosen; the three text views set 1, 2 and 3, which select the
     * case in navigateToPendingTarget.
     */
    private int pendingTarget = -1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_article;
    }

    @Override
    protected void initViews() {
        loadFeed(flFeed);

        rv.setLayoutManager(new LinearLayoutManager(context));
        // The adapter starts with no data; the list arrives later through applyData.
        articleAdapter = new ArticleAdapter(null);
        rv.setAdapter(articleAdapter);
        articleAdapter.setOnItemClickListener((adapter, view, position) -> onArticleItemClick(adapter, view, position));

        textView.setOnClickListener(v -> onAccountClick(v));
        textView2.setOnClickListener(v -> onTabClick(v));
        textView3.setOnClickListener(v -> onLogClick(v));

        scheduleLoad();
    }


    @Override
    protected void onResumeFragment() {
        // Posting lets the navigation run after the current resume pass has finished on the UI
        // thread.
        flFeed.post(() -> navigateToPendingTarget());
    }

    private void navigateToPendingTarget() {
        Intent intent;

        if (selectedModel != null) {
            ArticleDetailActivity.start(context, selectedModel);
        } else if (pendingTarget != -1) {
            switch (pendingTarget) {
                case 1:
                    intent = new Intent(context, AccountActivity.class);
                    intent.putExtra("type", "记录清单");
                    startActivity(intent);
                    break;
                case 2:
                    intent = new Intent(context, TabFrament.class);
                    startActivity(intent);
                    break;
                case 3:
                    intent = new Intent(context, LogFragment.class);
                    startActivity(intent);
                    break;
            }
        }

        // Only the article selection is cleared here; pendingTarget keeps its value.
        selectedModel = null;
    }

    private void onArticleItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedModel = articleAdapter.getItem(position);
        requestAction();
    }

    private void onAccountClick(View v) {
        pendingTarget = 1;
        requestAction();
    }

    private void onTabClick(View v) {
        pendingTarget = 2;
        requestAction();
    }

    private void onLogClick(View v) {
        pendingTarget = 3;
        requestAction();
    }


    private void applyData() {
        articleAdapter.setList(dataList);
    }

    private void loadArticles() {
        // Runs off the UI thread and shows the first 20 articles. The repository must hold at
        // least 20, because subList(0, 20) throws IndexOutOfBoundsException on a shorter list.
        dataList = ArticleRepository.getArticles().subList(0, 20);
        // The adapter must be updated on the UI thread, so the list goes back through the
        // activity.
        activity.runOnUiThread(this::applyData);
    }

    private void startLoading() {
        new Thread(this::loadArticles).start();
    }

    private void scheduleLoad() {
        // Posting to the feed view holds back the worker start until the UI queue reaches it,
        // after initViews has returned.
        flFeed.post(this::startLoading);
    }
}
