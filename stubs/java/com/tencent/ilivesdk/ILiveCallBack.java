package com.tencent.ilivesdk;

/**
 * Stand-in for the Tencent iLive SDK (not served; see ILiveSDK): the result of an asynchronous
 * SDK call, delivered on the main thread.
 */
public interface ILiveCallBack<T> {
    void onSuccess(T data);

    void onError(String module, int errCode, String errMsg);
}
