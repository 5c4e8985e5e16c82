/*
 * Supplies the lifecycle steps shared by the page fragments. The context and host activity are
 * kept from onAttach(), and the view from getLayoutId() is inflated. ButterKnife binds that view
 * before initViews() runs, and the binding is released when the view is destroyed. Subclasses may
 * override onResumeFragment() to continue after requestAction().
 */
package landavio.com.dsjdfrkv.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ads.AdStandIn;
import butterknife.ButterKnife;
import butterknife.Unbinder;
import landavio.com.dsjdfrkv.page.ChildFragment;

/**
 * Base of the page fragments: inflates getLayoutId(), binds it with ButterKnife and calls
 * initViews(). requestAction() shows the action ad and, once it is closed, onResumeFragment().
 */
public abstract class AppBaseFragment extends ChildFragment {
    protected Context context;
    protected Activity activity;
    private Unbinder unbinder;

    protected abstract int getLayoutId();

    protected abstract void initViews();

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        activity = requireActivity();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false lets the fragment manager add the view to the container itself; attaching
        // here as well would give the view a parent twice.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        initViews();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the bindings here keeps the fragment from holding views that are gone. It
        // relies on onViewCreated() having bound them first.
        unbinder.unbind();
    }

    protected void loadFeed(FrameLayout container) {
        AdStandIn.loadFeed(container);
    }

    protected void requestAction() {
        // onResumeFragment is passed as a method reference, so a subclass override is what runs.
        AdStandIn.showAction(activity, this::onResumeFragment);
    }

    /**
     * Runs when the action ad asked for by requestAction() has been closed.
     */
    protected void onResumeFragment() {
    }

    protected void showTip(View view, String text) {
        Toast.makeText(view.getContext(), text, Toast.LENGTH_SHORT).show();
    }
}
