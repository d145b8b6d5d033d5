/*
 * Creates a payment order on the server and hands the parsed PrepayModel back through a
 * CallBackWithMessage<PrepayModel>. On server success the model is delivered with a fixed success
 * message. On a server-reported failure, an HTTP failure or an error, the callback gets null
 * followed by a message, so callers test for null to tell failure from success.
 */
package com.zebra.app.manager;

import com.zebra.app.base.ConstantsUrl;
import com.zebra.app.data.CallBackWithMessage;
import com.zebra.app.http.HttpErrorEvent;
import com.zebra.app.http.HttpEvent;
import com.zebra.app.http.HttpFailedEvent;
import com.zebra.app.http.HttpStartEvent;
import com.zebra.app.http.HttpUtils;
import com.zebra.app.http.IHttpCallBack;
import com.zebra.app.http.ParamBuilder;
import com.zebra.app.ucenter.pay.model.PrepayModel;

import java.util.Map;

/**
 * 支付
 */
public class PayManager {
    public static PayManager manager;

    /**
     * Creates the shared instance on first call and returns it afterwards.
     */
    public static PayManager instance() {
        if (manager == null) {
            manager = new PayManager();
        }
        return manager;
    }

    public void payOrder(String uid, String title, String body, String money, String productId, CallBackWithMessage<PrepayModel> callBackWithMessage) {

        // All five values are forwarded as given; money is a string, so its format is whatever the
        // caller supplies.
        Map<String, String> param = ParamBuilder
                .create()
                .add("uid", uid)//uid
                .add("title", title)//商品标题
                .add("body", body)//商品描述
                .add("money", money)//商品价格
                .add("productId", productId)//商品id
                .generate();
        HttpUtils.post("payWX", ConstantsUrl.wxTakeOrder(), param, PrepayModel.class, new IHttpCallBack() {
            @Override
            public void onHttpEventStart(HttpStartEvent contents) {

            }

            @Override
            public void onHttpEventSuccess(HttpEvent contents) {
                if (contents != null) {
                    PrepayModel model = (PrepayModel) contents.getResult();
                    if (model.success()) {
                        if (callBackWithMessage != null) {
                            // The model is delivered before the fixed success text, so the object
                            // is already available when the message arrives.
                            callBackWithMessage.callBack(model);
                            callBackWithMessage.callBackMessage("成功");
                        }
                    } else {
                        if (callBackWithMessage != null) {
                            // A server-side failure yields null plus a fixed failure text, not the
                            // server's own message.
                            callBackWithMessage.callBack(null);
                            callBackWithMessage.callBackMessage("失败");

                        }
                    }
                }
            }

            @Override
            public void onHttpEventFailed(HttpFailedEvent HttpFailedEvent) {
                if (HttpFailedEvent != null) {

                    if (callBackWithMessage != null) {
                        // The failure and error paths pass the HTTP event's message instead.
                        callBackWithMessage.callBack(null);
                        callBackWithMessage.callBackMessage(HttpFailedEvent.getMessage());
                    }
                }
            }

            @Override
            public void onHttpEventError(HttpErrorEvent HttpErrorEvent) {
                if (HttpErrorEvent != null) {

                    if (callBackWithMessage != null) {
                        callBackWithMessage.callBack(null);
                        callBackWithMessage.callBackMessage(HttpErrorEvent.getMessage());
                    }
                }
            }
        });
    }
}
