/*
 * Fetches the red-dot notification count for the logged-in user and passes it to a
 * CallBack<Integer>.
 */
package com.zebra.app.manager;

import com.zebra.app.base.ConstantsUrl;
import com.zebra.app.data.CallBack;
import com.zebra.app.data.RedDotModel;
import com.zebra.app.http.HttpErrorEvent;
import com.zebra.app.http.HttpEvent;
import com.zebra.app.http.HttpFailedEvent;
import com.zebra.app.http.HttpStartEvent;
import com.zebra.app.http.HttpUtils;
import com.zebra.app.http.IHttpCallBack;
import com.zebra.app.http.ParamBuilder;

import java.util.Map;

/**
 * 红点提示
 */
public class RedDotManager {
    public static RedDotManager manager;

    public static RedDotManager getInstance() {
        if (manager == null) {
            manager = new RedDotManager();
        }
        return manager;
    }

    /**
     * Sends only uid, taken from UCenterManager as text, for example "-1" with no stored login
     * data. On success the callback receives the detail value from RedDotModel; on failure or
     * error it receives 0.
     */
    public void redDotUpdata(CallBack<Integer> callBack) {

        Map<String, String> param = ParamBuilder.create()
                .add("uid", UCenterManager.getInstance().getUId() + "")
                .generate();
        HttpUtils.post("red_dot", ConstantsUrl.reddotUlr(), param, RedDotModel.class, new IHttpCallBack() {
            @Override
            public void onHttpEventStart(HttpStartEvent event) {

            }

            @Override
            public void onHttpEventSuccess(HttpEvent event) {
                if (event != null) {
                    RedDotModel redDotModel = ((RedDotModel) event.getResult());
                    // The value is forwarded only when success() holds, and detail is handed over
                    // without conversion.
                    if (redDotModel.success()) {
                        if (callBack != null) {
                            callBack.callBack(redDotModel.getDetail());
                        }
                    }

                }
            }

            @Override
            public void onHttpEventFailed(HttpFailedEvent event) {
                if (callBack != null) {
                    // 0 is sent on the HTTP failure and error paths, so the caller gets a count
                    // even when the request did not complete.
                    callBack.callBack(0);
                }
            }

            @Override
            public void onHttpEventError(HttpErrorEvent event) {
                if (callBack != null) {
                    callBack.callBack(0);
                }
            }
        });
    }


}
