/*
 * Combines NormalHttpCallback's view handling with typed hooks. The constructor installs an inner
 * callback that runs after the view steps, casts results to T and routes them to onSuccess,
 * onFailed or onError. Subclasses implement onSuccess and may override the other two, which do
 * nothing by default.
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
 * 功能：返回consumer的T对象
 */
public abstract class SimpleCallback<T> extends NormalHttpCallback {
    public SimpleCallback(IBaseView view) {
        // An anonymous class that calls this object's hooks cannot be created inside the
        // super(...) call, so null is passed and the field is set right after.
        super(view, null);
        super.callBack = new IHttpCallBack() {
            @Override
            @SuppressWarnings("unchecked")
            public void onHttpEventSuccess(HttpEvent result) {
                // Null events and null results are dropped, so onSuccess and onFailed never get
                // null.
                if (result == null) return;
                if (result.getResult() != null) {
                    try {
                        onSuccess((T) result.getResult());
                    } catch (Exception e) {
                        // Exceptions from the hooks, including a result that is not a T, are
                        // logged at debug level and not rethrown.
                        LogUtils.d(getClass().getSimpleName(), e.getMessage());
                    }
                }
            }

            // Start handling is left entirely to NormalHttpCallback.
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
        };
    }

    public void onFailed(T t) {
    }

    public void onError(HttpErrorEvent errorEvent) {
    }

    public abstract void onSuccess(T t);
}
