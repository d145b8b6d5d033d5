/*
 * Wraps another IHttpCallBack and updates the view before forwarding each event to it. A start
 * event may show progress, and success, failure and error each end the view's refresh and hide
 * progress first. Failure messages are toasted unless setIsToastFailedMsg turned that off, while
 * error messages are toasted unless the request was canceled. The inner callback is called last,
 * even for a null event, and each view step is skipped when the view is null.
 */
package com.zebra.app.mvp.httputils;

import com.zebra.app.http.HttpErrorEvent;
import com.zebra.app.http.HttpEvent;
import com.zebra.app.http.HttpFailedEvent;
import com.zebra.app.http.HttpStartEvent;
import com.zebra.app.http.IHttpCallBack;
import com.zebra.app.mvp.IBaseView;
import com.zebra.app.utils.LogUtils;

/**
 * 正常的一个callback，按照之前的逻辑，会弹窗，刷新页面等
 */
public class NormalHttpCallback implements IHttpCallBack {
    private static final String DEFAULT_TAG_NAME = "tag_default";
    /**
     * May be null; refreshComplete, getLogTag and showToast each check for null before using it.
     */
    private IBaseView view;
    /**
     * Gates logDebug; while false nothing is logged.
     */
    private boolean isDebug = false;
    private boolean isToastFailedMsg = true;// 是否显示失败提示
    /**
     * Protected so a subclass can install its own inner callback after construction, as
     * SimpleCallback does; when null, events stop here.
     */
    protected IHttpCallBack callBack;

    public NormalHttpCallback(IBaseView view, IHttpCallBack callBack) {
        this.view = view;
        this.callBack = callBack;
    }

    @Override
    public void onHttpEventSuccess(HttpEvent result) {
        // The refresh is ended and progress hidden before forwarding, so the view is settled by
        // the time the inner callback runs.
        refreshComplete();
        hideProgressDialog();
        if (result != null) logDebug("onHttpEventSuccess:" + result + " tag:" + result.tag());
        if (callBack != null) callBack.onHttpEventSuccess(result);
    }

    @Override
    public void onHttpEventStart(HttpStartEvent startEvent) {
        if (startEvent != null) {
            if (startEvent.isShowProgress()) showProgressDialog();
            logDebug("showProgress:" + startEvent.isShowProgress() + " tag:" + startEvent.tag());
        }
        if (callBack != null) callBack.onHttpEventStart(startEvent);
    }

    @Override
    public void onHttpEventFailed(HttpFailedEvent failedEvent) {
        refreshComplete();
        hideProgressDialog();
        if (failedEvent != null) {
            if (isToastFailedMsg) showToast(failedEvent.getMessage());
            logDebug(failedEvent.toString() + " tag:" + failedEvent.tag());
        }
        if (callBack != null) callBack.onHttpEventFailed(failedEvent);
    }

    @Override
    public void onHttpEventError(HttpErrorEvent errorEvent) {
        refreshComplete();
        hideProgressDialog();
        // A canceled error still ends the refresh and is still forwarded; only the toast and the
        // log are skipped.
        if (errorEvent != null && !errorEvent.isCanceled()) {
            //errorEvent 手动取消poster时，不要去提示
            showToast(errorEvent.getMessage());
            logDebug(errorEvent.toString() + " tag:" + errorEvent.tag());
        }
        if (callBack != null) callBack.onHttpEventError(errorEvent);
    }

    private void showProgressDialog() {
    }

    private void hideProgressDialog() {
    }

    private void refreshComplete() {
        if (view != null) view.refreshComplete();
    }

    private String getLogTag() {
        // Without a view, log lines use DEFAULT_TAG_NAME as their tag.
        return view != null ? view.getSimpleName() : DEFAULT_TAG_NAME;
    }

    private void logDebug(String content) {
        if (isDebug) {
            LogUtils.d(getLogTag(), content);
        }
    }

    private void showToast(String msg) {
        if (view != null) view.toastMsg(msg);
    }

    public void setIsToastFailedMsg(boolean isToastFailedMsg) {
        this.isToastFailedMsg = isToastFailedMsg;
    }
}
