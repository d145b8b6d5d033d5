/*
 * Contract between presenters and the screens they drive: progress dialogs, empty, error, loading
 * and content states, toasts, the request tag and refresh completion.
 */
package com.zebra.app.mvp;

import android.app.Activity;

public interface IBaseView {
    void showProgressDialog(boolean mCanCanceled);
    void showProgressDialog();
    void hideProgressDialog();
    void showInnerFrameLoadEmpty(String msg);
    void showInnerFrameLoadError(String msg);
    void showInnerFrameLoadLoading();
    void showInnerFrameLoadContent();
    void toastMsg(String msg);
    String getSimpleName();
    Activity getActivity();
    Object getRequestTag();
    void refreshComplete();
}
