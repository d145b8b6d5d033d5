/*
 * Describes a transport failure: the OkHttp call and the exception it raised, built by
 * HttpUtils.onHttpError for onHttpEventError. tag and isCanceled read the call's request tag and
 * cancel state, and give null and false when no call was given. toString appends the exception
 * when one is present.
 */
package com.zebra.app.http;

import com.zebra.app.R;
import com.zebra.app.utils.LogUtils;
import com.zebra.app.thirdparty.utils.ResourceUtils;

import okhttp3.Call;

public class HttpErrorEvent {
    Call mCall;
    Exception mException;

    public Object tag() {
        return (mCall != null ? mCall.request().tag() : null);
    }

    public HttpErrorEvent(Call call, Exception exception) {
        mCall = call;
        mException = exception;
        if (mException != null) {
            mException.getMessage();
        }
    }

    public boolean isCanceled() {
        return mCall != null ? mCall.isCanceled() : false;
    }

    /**
     * Always returns the generic net_error text; the exception message, if any, is only logged.
     */
    public String getMessage() {
        String msg = ResourceUtils.getString(R.string.net_error);
        LogUtils.d(this.getClass().getSimpleName(), "错误信息：" + (mException != null ? mException.getMessage() : null));
        return msg;
    }

    @Override
    public String toString() {
        return mException != null ? super.toString() + " data:" + mException.toString() : super.toString();
    }
}
