package com.tencent.ilivesdk.core;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.ilivesdk.ILiveCallBack;

/**
 * Stand-in for the Tencent iLive SDK's login (a sign-in service, not served): an identifier with
 * its signature (issued by the app's backend) logs in; an empty one is refused. Answers on the
 * main thread.
 */
public class ILiveLoginManager {
    private static final ILiveLoginManager INSTANCE = new ILiveLoginManager();
    private String myUserId;

    public static ILiveLoginManager getInstance() {
        return INSTANCE;
    }

    public void iLiveLogin(final String id, final String sig, final ILiveCallBack callBack) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (TextUtils.isEmpty(id) || TextUtils.isEmpty(sig)) {
                    myUserId = null;
                    callBack.onError("ILiveSDK", 8022, "invalid identifier or sig");
                } else {
                    myUserId = id;
                    callBack.onSuccess(0);
                }
            }
        });
    }

    /** The logged-in identifier, null before a successful login. */
    public String getMyUserId() {
        return myUserId;
    }
}
