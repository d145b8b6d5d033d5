/*
 * Fragment counterpart of the presenter-aware base activity. It keeps presenters in a lazily
 * created PresenterContainer and forwards start, resume, pause, stop and destroy to them before
 * its own super call. On stop it also cancels HTTP requests tagged with this fragment. View
 * lookups go through the inherited rootView, and the toast, refresh and launch helpers mirror the
 * activity's versions.
 */
package com.zebra.app.mvp;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zebra.app.R;
import com.zebra.app.base.BaseActivity;
import com.zebra.app.base.BaseFragment;
import com.zebra.app.http.HttpUtils;
import com.zebra.app.utils.ToastUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * 为BaseFragment添加presenter支持
 */

public abstract class BaseMvpFragment extends BaseFragment implements IBaseView {

    /**
     * Lazily created so addPresenter works before any lifecycle callback. There is no onRestart
     * override here, so presenters never receive onRestart from a fragment.
     */
    protected PresenterContainer getPresenterContainer() {
        if (null == presenterContainer) {
            presenterContainer = new PresenterContainer();
        }
        return presenterContainer;
    }

    protected void addPresenter(BasePresenter presenter){
        getPresenterContainer().addPresenter(presenter);
    }
    private PresenterContainer presenterContainer;

    @Override
    public void onStart() {
        getPresenterContainer().onStart();
        super.onStart();
    }
    @Override
    public void onResume() {
        getPresenterContainer().onResume();
        super.onResume();
    }
    @Override
    public void onPause() {
        getPresenterContainer().onPause();
        super.onPause();
    }
    @Override
    public void onStop() {
        getPresenterContainer().onStop();
        super.onStop();
        // Cancels requests tagged with this fragment, which is the same object getRequestTag
        // returns. It runs after the presenters and super have stopped.
        HttpUtils.cancelTag(this);
    }
    @Override
    public void onDestroy() {
        getPresenterContainer().onDestroy();
        super.onDestroy();
    }

    protected View findViewById(int id) {
        // Searches only the inherited rootView and yields null while it is unset, so
        // refreshComplete does nothing before the fragment's view exists.
        return null != rootView ? rootView.findViewById(id) : null;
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
    public Object getRequestTag() {
        return this;
    }

    @Override
    public void refreshComplete() {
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
        // The hosting activity supplies the context, but the start calls go through the fragment.
        // A result for a nonzero request code therefore comes back to this fragment's
        // onActivityResult.
        Intent intent = BaseActivity.createIntent(getActivity(), clazz);
        if (args != null) {
            intent.putExtras(args);
        }
        if (requestCode != 0) {
            startActivityForResult(intent, requestCode);
        } else {
            startActivity(intent);
        }
    }

    protected void launchToFragment(Class<? extends BaseFragment> clazzFragment) {
        launchToFragment(clazzFragment, (Bundle) null);
    }

    protected void launchToFragment(Class<? extends BaseFragment> clazzFragment, Bundle args) {
        launchToFragment(clazzFragment, 0, args);
    }

    protected void launchToFragment(Class<? extends BaseFragment> clazzFragment, int requestCode, Bundle args) {

    }

    protected void finishActivity() {
        this.getActivity().finish();
    }
}
