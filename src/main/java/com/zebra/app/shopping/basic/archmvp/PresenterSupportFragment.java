/*
 * Base fragment that builds its view, forwards its lifecycle to presenters and routes Back
 * presses. onCreateView wraps the subclass layout and binds it, and onViewCreated then signals the
 * subclass. Each lifecycle step loops over the attached presenters, and onBackPressed tries a
 * one-shot hook before asking child fragments.
 */
package com.zebra.app.shopping.basic.archmvp;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;

import butterknife.ButterKnife;

import com.zebra.app.shopping.basic.ResultAction;

import java.util.ArrayList;
import java.util.List;

/**
 * 页面 fragment 基类：加载 getLayoutId() 的布局（外包一层 FrameLayout，即 getLayoutRoot()，浮层加在其上），
 * 绑定视图后回调 onComponentDidMount；把生命周期转给已挂上的 presenter；Back 键先交给 hookKeyBackOnce 挂上的动作
 */
public abstract class PresenterSupportFragment extends Fragment {
    /**
     * Attach order is call order. Entries are never removed, so presenters keep getting calls
     * through onDestroy.
     */
    private final List<IPresenter> presenters = new ArrayList<>();
    private FrameLayout layoutRoot;
    private ResultAction<Boolean> keyBackHook;

    protected abstract int getLayoutId();

    /**
     * Runs once the layout is inflated and bound.
     */
    protected void onComponentDidMount() {
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A new wrapper is made on each onCreateView, so getLayoutRoot is null before the first
        // call and follows the latest view after recreation.
        layoutRoot = new FrameLayout(inflater.getContext());
        inflater.inflate(getLayoutId(), layoutRoot, true);
        // Bound against the wrapper, which finds views anywhere under the inflated layout.
        ButterKnife.bind(this, layoutRoot);
        return layoutRoot;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has returned and bindings exist, so bound fields are usable
        // here.
        onComponentDidMount();
    }

    public ViewGroup getLayoutRoot() {
        return layoutRoot;
    }

    /**
     * The next Back press runs this action (once) instead of the default; null clears it.
     */
    public void hookKeyBackOnce(ResultAction<Boolean> action) {
        keyBackHook = action;
    }

    /**
     * Runs and clears the hooked action, else asks the child fragments (pages of a view pager).
     *
     * @return true when Back was consumed
     */
    public boolean onBackPressed() {
        ResultAction<Boolean> hook = keyBackHook;
        // The hook is cleared before it runs, so it fires once even if it throws, and the action
        // may hook a new one for the next press.
        keyBackHook = null;
        if (hook != null) {
            return hook.execute();
        }
        // The first child that consumes Back stops the loop. Each child asks its own children in
        // turn, so the search is depth-first.
        for (Fragment child : getChildFragmentManager().getFragments()) {
            if (child instanceof PresenterSupportFragment && ((PresenterSupportFragment) child).onBackPressed()) {
                return true;
            }
        }
        return false;
    }

    /**
     * Hides the soft keyboard of the focused view.
     */
    protected void hideKeyboard() {
        // Nothing happens when the fragment is detached or when no view has focus.
        View focus = getActivity() == null ? null : getActivity().getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) focus.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    public void attachPresenter(IPresenter presenter) {
        // Null and repeats are ignored; contains uses equals, so an equal presenter counts as
        // already attached.
        if (presenter != null && !presenters.contains(presenter)) {
            presenters.add(presenter);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        for (IPresenter presenter : presenters) {
            presenter.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        for (IPresenter presenter : presenters) {
            presenter.onResume();
        }
    }

    @Override
    public void onPause() {
        // Presenters pause before super, the reverse of start and resume where super runs first.
        for (IPresenter presenter : presenters) {
            presenter.onPause();
        }
        super.onPause();
    }

    @Override
    public void onStop() {
        for (IPresenter presenter : presenters) {
            presenter.onStop();
        }
        super.onStop();
    }

    @Override
    public void onDestroy() {
        for (IPresenter presenter : presenters) {
            presenter.onDestroy();
        }
        super.onDestroy();
    }
}
