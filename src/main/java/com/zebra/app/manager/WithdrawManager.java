/*
 * Submits a withdrawal request for a user and reports the outcome as a Boolean plus a message
 * through CallBackWithMessage. The request is posted with the tag "payWX", the same tag PayManager
 * uses, and is parsed as BaseModel.
 */
package com.zebra.app.manager;

import com.zebra.app.base.ConstantsUrl;
import com.zebra.app.data.CallBackWithMessage;
import com.zebra.app.http.BaseModel;
import com.zebra.app.http.HttpErrorEvent;
import com.zebra.app.http.HttpEvent;
import com.zebra.app.http.HttpFailedEvent;
import com.zebra.app.http.HttpStartEvent;
import com.zebra.app.http.HttpUtils;
import com.zebra.app.http.IHttpCallBack;
import com.zebra.app.http.ParamBuilder;

import java.util.Map;

/**
 * 提现申请
 */
public class WithdrawManager {
    public static WithdrawManager manager;

    /**
     * Creates the shared instance on first call and returns it afterwards.
     */
    public static WithdrawManager instance() {
        if (manager == null) {
            manager = new WithdrawManager();
        }
        return manager;
    }

    public void withdrawApply(String uid,String name,String price, CallBackWithMessage<Boolean> callBackWithMessage) {

        // name is sent as remark and price as amount. Both are strings forwarded unchanged, so for
        // example "10.5" reaches the server exactly as passed in.
        Map<String, String> param = ParamBuilder
                .create()
                .add("uid", uid)//uid
                .add("remark",name)
                .add("amount",price )//提现金额
                .generate();
        HttpUtils.post("payWX", ConstantsUrl.withdrawApply(), param, BaseModel.class, new IHttpCallBack() {
            @Override
            public void onHttpEventStart(HttpStartEvent event) {

            }

            @Override
            public void onHttpEventSuccess(HttpEvent event) {
                if (event != null) {
                    BaseModel model = (BaseModel) event.getResult();
                    if (model.success()) {
                        if (callBackWithMessage != null) {
                            // On server success the callback gets true and a fixed success notice.
                            // On server failure it gets false and a fixed notice asking the user
                            // to retry, rather than the server's own message.
                            callBackWithMessage.callBack(true);
                            callBackWithMessage.callBackMessage("提现申请成功");
                        }
                    } else {
                        if (callBackWithMessage != null) {
                            callBackWithMessage.callBack(false);
                            callBackWithMessage.callBackMessage("提现申请失败，请重试");

                        }
                    }
                }
            }

            @Override
            public void onHttpEventFailed(HttpFailedEvent event) {
                if (event != null) {

                    if (callBackWithMessage != null) {
                        // HTTP failures and errors pass false with the event's message, so the
                        // text the caller receives differs by the kind of failure.
                        callBackWithMessage.callBack(false);
                        callBackWithMessage.callBackMessage(event.getMessage());
                    }
                }
            }

            @Override
            public void onHttpEventError(HttpErrorEvent event) {
                if (event != null) {

                    if (callBackWithMessage != null) {
                        callBackWithMessage.callBack(false);
                        callBackWithMessage.callBackMessage(event.getMessage());
                    }
                }
            }
        });
    }
}
