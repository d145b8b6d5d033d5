package com.zebra.app.thirdparty.okhttp.request;

import com.zebra.app.thirdparty.okhttp.OkHttpUtils;
import com.zebra.app.thirdparty.okhttp.callback.Callback;

import okhttp3.Call;

/**
 * A built request, ready to run on the shared client.
 */
public class RequestCall
{
    private final OtherRequest okHttpRequest;
    private Call call;

    public RequestCall(OtherRequest request)
    {
        this.okHttpRequest = request;
    }

    /**
     * Runs the request asynchronously; the callback is called on the main thread.
     */
    public void execute(Callback callback)
    {
        call = OkHttpUtils.getInstance().getOkHttpClient().newCall(okHttpRequest.generateRequest());
        OkHttpUtils.getInstance().execute(this, callback);
    }

    public Call getCall()
    {
        return call;
    }

    public OtherRequest getOkHttpRequest()
    {
        return okHttpRequest;
    }
}
