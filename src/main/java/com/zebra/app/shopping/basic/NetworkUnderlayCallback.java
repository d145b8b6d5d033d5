/*
 * Bridges HTTP events to a UseCase callback. The success result is cast to T and passed on.
 * Failure and error events both go to onAnywayError, which calls onError without any details.
 * Start events are ignored.
 */
package com.zebra.app.shopping.basic;

import com.zebra.app.http.HttpErrorEvent;
import com.zebra.app.http.HttpEvent;
import com.zebra.app.http.HttpFailedEvent;
import com.zebra.app.http.HttpStartEvent;
import com.zebra.app.http.IHttpCallBack;
import com.zebra.app.shopping.basic.archmvp.UseCase;

///接口数据回调
public class NetworkUnderlayCallback<T> implements IHttpCallBack {
    private final UseCase.UseCaseCallback<T> caseCallback;

    @Override
    public void onHttpEventStart(HttpStartEvent startEvent) {
    }

    @Override
    public void onHttpEventSuccess(HttpEvent result) {
        caseCallback.onSuccess((T) result.getResult());
    }

    public NetworkUnderlayCallback(final UseCase.UseCaseCallback<T> caseCallback) {
        this.caseCallback = caseCallback;
    }

    @Override
    public void onHttpEventFailed(HttpFailedEvent failedEvent) {
        this.onAnywayError(failedEvent, null);
    }

    @Override
    public void onHttpEventError(HttpErrorEvent errorEvent) {
        this.onAnywayError(null, errorEvent);
    }

    /**
     * Public and non-final, so a subclass can inspect whichever of the two events is non-null;
     * this class passes exactly one per call.
     */
    public void onAnywayError(HttpFailedEvent error_http, HttpErrorEvent error_io) {
        caseCallback.onError();
    }


}
