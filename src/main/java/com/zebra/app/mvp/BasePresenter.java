package com.zebra.app.mvp;

/**
 * Base of the presenters: holds the view it works for and receives the screen's lifecycle calls
 * through PresenterContainer.
 */
public class BasePresenter<V extends IBaseView> {
    protected V view;

    public void bindView(V view) {
        this.view = view;
    }

    protected void toast(String msg) {
        if (view != null) {
            view.toastMsg(msg);
        }
    }

    public void onStart() {
    }

    public void onRestart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }
}
