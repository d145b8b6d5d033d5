/*
 * Base activity that gives MVP screens a set of presenters plus the common IBaseView helpers.
 * Subclasses supply a layout id and setupView. onCreate applies the optional full-screen window
 * flags, sets the layout, then calls setupView. Presenters registered with addPresenter live in a
 * lazily created PresenterContainer, and each lifecycle callback reaches them before the
 * activity's own super call. It also offers toast, pull-to-refresh completion and intent helpers.
 */
package com.zebra.app.mvp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zebra.app.R;
import com.zebra.app.base.BaseActivity;
import com.zebra.app.utils.ToastUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * 添加presenter容器功能
 */

public abstract class BaseMvpActivity extends BaseActivity implements IBaseView {
    protected View rootView;
    private PresenterContainer presenterContainer;
    /**
     * Created on first call, so presenters can be added at any point, including from setupView
     * during onCreate.
     */
    protected PresenterContainer getPresenterContainer(){
        if (null == presenterContainer) {
            presenterContainer = new PresenterContainer();
        }
        return presenterContainer;
    }

    protected void addPresenter(BasePresenter presenter){
        getPresenterContainer().addPresenter(presenter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature must be requested before the setContentView below, because Android
        // rejects requestWindowFeature once content has been added.
        if(showFullScreenNotitle()){
            requestWindowFeature(Window.FEATURE_NO_TITLE);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON,
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        setContentView(getLayoutResId());
        // Captured after setContentView so the decor view already holds the inflated layout.
        rootView = getWindow().getDecorView();
        // Runs last, so subclasses can look up their views here.
        setupView();
    }

    protected abstract int getLayoutResId();
    protected boolean showFullScreenNotitle(){
        return false;
    }
    protected abstract void setupView();
    @Override
    protected void onStart() {
        // Presenters receive onStart before the framework's own onStart runs, and the other
        // callbacks keep the same presenters-first order.
        getPresenterContainer().onStart();
        super.onStart();
    }

    @Override
    protected void onRestart() {
        getPresenterContainer().onRestart();
        super.onRestart();
    }

    @Override
    protected void onResume() {
        getPresenterContainer().onResume();
        super.onResume();
    }

    @Override
    protected void onPause() {
        getPresenterContainer().onPause();
        super.onPause();
    }

    @Override
    protected void onStop() {
        getPresenterContainer().onStop();
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        getPresenterContainer().onDestroy();
        super.onDestroy();
    }

    @Override
    public Object getRequestTag() {
        return this;
    }

    @Override
    public void toastMsg(String msg) {
        ToastUtils.showToast(this.getActivity(), msg);
    }

    @Override
    public String getSimpleName() {
        return this.getClass().getSimpleName();
    }

    @Override
    public Activity getActivity() {
        return this;
    }

    @Override
    public void refreshComplete() {
        // Returns quietly when the layout has no view with this id. A view with this id but of
        // another type would fail the cast.
        PtrClassicFrameLayout ptrClassicFrameLayout= (PtrClassicFrameLayout) this.findViewById(R.id.list_view_ptr_frame);
        if (null != ptrClassicFrameLayout) {
            ptrClassicFrameLayout.refreshComplete();
        }
    }

    protected void launchToActivity(Class<? extends Activity> clazz) {
        launchToActivity(clazz, null);
    }

    protected void launchToActivity(Class<? extends Activity> clazz, Bundle args) {
        launchToActivity(clazz, args, 0);
    }

    protected void launchToActivity(Class<? extends Activity> clazz, Bundle args, int requestCode) {
        Intent intent = BaseActivity.createIntent(this, clazz);
        if (args != null) {
            intent.putExtras(args);
        }
        // A request code of 0 means no result is wanted, so 0 cannot itself be used to ask for
        // one. For example, launchToActivity(c, args, 7) calls startActivityForResult with 7,
        // while the two shorter overloads pass 0 and call startActivity.
        if (requestCode != 0) {
            startActivityForResult(intent, requestCode);
        } else {
            startActivity(intent);
        }
    }

    protected void launchToFragment(Class<? extends BaseMvpFragment> clazzFragment) {
        launchToFragment(clazzFragment, (Bundle) null);
    }

    protected void launchToFragment(Class<? extends BaseMvpFragment> clazzFragment, Bundle args) {
        launchToFragment(clazzFragment, 0, args);
    }

    protected void launchToFragment(Class<? extends BaseMvpFragment> clazzFragment, int requestCode, Bundle args) {

    }
}
