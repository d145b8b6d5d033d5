/*
 * Success payload for onHttpEventSuccess: getResult returns the parsed model as an Object and
 * toString appends it. tag gives null while no call is set.
 */
package com.zebra.app.http;

import okhttp3.Call;

public class HttpEvent {
    private Object mResult;
    private Call mCall;

    public HttpEvent(Object mResult) {
        this.mResult = mResult;
    }

    public Object getResult() {
        return mResult;
    }

    public Object tag() {
        return (mCall != null ? mCall.request().tag() : null);
    }

    @Override
    public String toString() {
        return mResult != null ? super.toString() + " data:" + mResult : super.toString();
    }
}
