/*
 * Adapts the raw HTTP callback interface into typed hooks. Success and failure events have their
 * result cast to T and passed to onSuccess or onFailed, errors go to onError, and start events are
 * ignored. Only onSuccess must be implemented; the other hooks do nothing by default.
 */
package com.zebra.app.mvp.httputils;

import com.zebra.app.http.HttpErrorEvent;
import com.zebra.app.http.HttpEvent;
import com.zebra.app.http.HttpFailedEvent;
import com.zebra.app.http.HttpStartEvent;
import com.zebra.app.http.IHttpCallBack;
import com.zebra.app.utils.LogUtils;

public abstract class EmptyCallback<T> implements IHttpCallBack {

    public void onFailed(T t) {
    }

    public void onError(HttpErrorEvent errorEvent) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onHttpEventSuccess(HttpEvent result) {
        // A null event or a null result is dropped silently, so onSuccess never receives null.
        if (result == null) return;
        if (result.getResult() != null) {
            try {
                onSuccess((T) result.getResult());
            } catch (Exception e) {
                LogUtils.d(getClass().getSimpleName(), e.getMessage());
            }
        }
    }

    @Override
    public void onHttpEventStart(HttpStartEvent startEvent) {
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onHttpEventFailed(HttpFailedEvent failedEvent) {
        if (failedEvent == null) return;
        if (failedEvent.getResult() != null) {
            try {
                onFailed((T) failedEvent.getResult());
            } catch (Exception e) {
                LogUtils.d(getClass().getSimpleName(), e.getMessage());
            }
        }
    }

    @Override
    public void onHttpEventError(HttpErrorEvent errorEvent) {
        onError(errorEvent);
    }

    public abstract void onSuccess(T t);
}
