/*
 * Shows a two-column staggered list of articles for one category and reports taps to an
 * ArticleSelectListener. newInstance puts the category number into the arguments and the listener
 * into a field. initViews reads the category back, fills the list through getDataByType, and wires
 * item, play-button and More taps. A More tap only sets pendingMoreType and calls requestAction;
 * MoreActivity is started later from onResumeFragment.
 */
package landavio.com.dsjdfrkv.fragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.qmuiteam.qmui.alpha.QMUIAlphaTextView;

import djwu.dsai34ds.com.R;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

import landavio.com.dsjdfrkv.activity.MoreActivity;
import landavio.com.dsjdfrkv.adapter.ArticleAdapter;
import landavio.com.dsjdfrkv.base.AppBaseFragment;
import landavio.com.dsjdfrkv.decoration.GridSpaceItemDecoration;
import landavio.com.dsjdfrkv.entity.ArticleModel;
import landavio.com.dsjdfrkv.util.ArticleSelectListener;

public class TypeFragment extends AppBaseFragment {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.more)
    QMUIAlphaTextView more;
    @BindView(R.id.list1)
    RecyclerView list1;

    private ArticleAdapter adapter;
    /**
     * -1 means no More request is waiting; onMoreClick sets it to 1 and onResumeFragment clears
     * it.
     */
    private int pendingMoreType = -1;
    /**
     * Stays -1 until initViews reads the category from the arguments.
     */
    private int type = -1;
    private ArticleModel selectedArticle;
    private ArticleSelectListener listener;

    public static TypeFragment newInstance(int type,
                                           ArticleSelectListener listener) {
        TypeFragment fragment = new TypeFragment();
        Bundle args = new Bundle();
        args.putInt("type", type);
        fragment.setArguments(args);
        // Only the type goes into the Bundle; the listener is held in a plain field.
        fragment.setListener(listener);
        return fragment;
    }

    @Override
    protected int getLayoutId() { return R.layout.fragment_type; }

    /**
     * A tap sends action 0 and a tap on its play view sends action 1. The listener maps these to
     * detail and play.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        selectedArticle = this.adapter.getItem(position);
        if (listener != null) {
            listener.onArticleAction(selectedArticle, 0);
        }
    }

    /**
     * Fires only for the child view with id play, the one child id registered in initViews.
     */
    private void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        selectedArticle = this.adapter.getItem(position);
        if (listener != null) {
            listener.onArticleAction(selectedArticle, 1);
        }
    }

    private void onMoreClick(View v){
        pendingMoreType = 1;
        requestAction();
    }

    @Override
    protected void initViews() {
        // The arguments exist when the fragment was made by newInstance; the category picks both
        // the title text and the data.
        type = getArguments().getInt("type");
        list1.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        list1.addItemDecoration(new GridSpaceItemDecoration(2, QMUIDisplayHelper.dp2px(getContext(), 0), QMUIDisplayHelper.dp2px(getContext(), 12)));
        adapter = new ArticleAdapter(null);
        adapter.setList(getDataByType(type));
        list1.setAdapter(adapter);
        adapter.addChildClickViewIds(R.id.play);
        adapter.setOnItemClickListener(this::onItemClick);
        adapter.setOnItemChildClickListener(this::onItemChildClick);
        more.setOnClickListener(this::onMoreClick);
    }

    /**
     * Case 1 gives the cat list, case 2 the dog list and any other number the third list, each
     * with its own title; title must already be bound. For example, type 2 shows "Dog breed" with
     * ArticleModel.getData2().
     */
    public List<ArticleModel> getDataByType(int type) {
        switch (type) {
            case 1:
                title.setText("Cat breed");
                return ArticleModel.getData();
            case 2:
                title.setText("Dog breed");
                return ArticleModel.getData2();
            default:
                title.setText("Foreigner ");
                return ArticleModel.getData3();
        }
    }

    public void setListener(ArticleSelectListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onResumeFragment() {
        super.onResumeFragment();
        // MoreActivity opens only when a More tap is pending and the category is known. The flag
        // is cleared on every resume, so a later resume does not open it again.
        if (pendingMoreType != -1 && type != -1)
            MoreActivity.start(context, type);
        pendingMoreType = -1;
    }
}
