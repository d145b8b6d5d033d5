/*
 * Carries a reply whose code did not match the success code, for onHttpEventFailed.
 */
package com.zebra.app.http;

import com.zebra.app.R;
import com.zebra.app.thirdparty.utils.ResourceUtils;

import okhttp3.Call;

public class HttpFailedEvent {

    private BaseModel mResult;

    Call mCall;

    public HttpFailedEvent(BaseModel model) {
        this.mResult = model;
    }

    public Object tag() {
        return (mCall != null ? mCall.request().tag() : null);
    }

    /**
     * Returns the server's message when there is one; with no model or a null message it falls
     * back to the generic net_error string.
     */
    public String getMessage() {

        if (mResult == null || mResult.getMessage() == null) {
            return ResourceUtils.getString(R.string.net_error);
        } else {
            return mResult.getMessage();
        }
    }

    @Override
    public String toString() {
        return mResult != null ? super.toString() + " data:" + mResult : super.toString();
    }

    public BaseModel getResult() {
        return mResult;
    }
}
