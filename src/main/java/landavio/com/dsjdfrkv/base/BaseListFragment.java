/*
 * Despite its name this is an activity base. onCreate() points context and activity at the
 * activity itself, sets the layout, binds views with ButterKnife and then calls initViews(). That
 * order lets subclasses use bound views inside initViews().
 */
package landavio.com.dsjdfrkv.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.qmuiteam.qmui.widget.QMUITopBarLayout;

import ads.AdStandIn;
import butterknife.ButterKnife;
import djwu.dsai34ds.com.R;

/**
 * Base of the screens that are activities: sets getLayoutId() as content, binds it with
 * ButterKnife and calls initViews().
 */
public abstract class BaseListFragment extends AppCompatActivity {
    protected Context context;
    protected Activity activity;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = this;
        activity = this;
        setContentView(getLayoutId());
        ButterKnife.bind(this);
        initViews();
    }

    /**
     * Shows the action ad before the screen acts.
     */
    protected void beforeAction() {
        // Unlike requestAction() in AppBaseFragment, no callback is passed here.
        AdStandIn.showAction(this, null);
    }

    /**
     * Sets the title of the layout's top bar and gives it a back button that closes the screen.
     */
    protected void initTopBar(String title) {
        // The layout must contain a QMUITopBarLayout with the id topBar.
        QMUITopBarLayout topBar = findViewById(R.id.topBar);
        topBar.setTitle(title);
        topBar.addLeftBackImageButton().setOnClickListener(v -> finish());
    }

    protected void showTip(View view, String text) {
        // The view argument is not used; the toast always takes this activity as its context.
        Toast.makeText(this, text, Toast.LENGTH_SHORT).show();
    }
}
