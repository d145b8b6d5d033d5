/*
 * Wraps two server calls for live-stream gifts behind a shared instance: fetching the gift
 * catalogue and sending a gift. Each method posts form parameters through HttpUtils with a request
 * tag and a response model class. It then turns the four IHttpCallBack events into calls on one
 * caller callback. A successful response passes the model, or true, to the caller. Failure and
 * error pass null, or false, and sendGift also forwards the event message.
 */
package com.zebra.app.live.livemanager;

import com.zebra.app.base.ConstantsUrl;
import com.zebra.app.data.CallBack;
import com.zebra.app.data.CallBackWithMessage;
import com.zebra.app.http.BaseModel;
import com.zebra.app.http.HttpErrorEvent;
import com.zebra.app.http.HttpEvent;
import com.zebra.app.http.HttpFailedEvent;
import com.zebra.app.http.HttpStartEvent;
import com.zebra.app.http.HttpUtils;
import com.zebra.app.http.IHttpCallBack;
import com.zebra.app.http.ParamBuilder;
import com.zebra.app.live.gift.GiftModel;

public class GiftManager {

    /**
     * Created on the first getInstance call and returned by every later call; the class keeps no
     * other state.
     */
    public static GiftManager instance;

    public static GiftManager getInstance() {
        if (instance == null) {
            instance = new GiftManager();
        }
        return instance;
    }



    /** 获取礼物列表 */
    public void getGiftList(final CallBack<GiftModel> callBack){
        // Posted under tag "giftList" with the fixed parameter type=0. The response is read as a
        // GiftModel and handed to the callback below.
        HttpUtils.post("giftList",
                ConstantsUrl.getGiftList(),
                ParamBuilder.create().add("type", "0").generate(),
                GiftModel.class,
                new IHttpCallBack() {

                    // Start events need no action, since the caller is told only about the
                    // outcome.
                    @Override
                    public void onHttpEventStart(HttpStartEvent event) {

                    }

                    @Override
                    public void onHttpEventSuccess(HttpEvent event) {
                        if (event != null) {
                            // The result is cast to the GiftModel class named in the post call
                            // above.
                            GiftModel model = (GiftModel) event.getResult();
                            // When the server reports no success, the callback is not called at
                            // all, so the caller gets neither a model nor null.
                            if (model.success()) {
                                if (callBack != null) {
                                    callBack.callBack(model);
                                }
                            }
                        }
                    }

                    @Override
                    public void onHttpEventFailed(HttpFailedEvent event) {
                        // Failure and error both report null, so a null argument is how a caller
                        // tells a failed fetch from a loaded list.
                        if (callBack != null) {
                            callBack.callBack(null);
                        }

                    }

                    @Override
                    public void onHttpEventError(HttpErrorEvent event) {
                        if (callBack != null) {
                            callBack.callBack(null);
                        }

                    }

                });

    }


    /** 赠送礼物 */
    public void sendGift(String uid, String liveId, String giftId, final CallBackWithMessage<Boolean> callBackWithMessage){
        // Sends uid, liveId and giftId under tag "sendGift". Only the BaseModel success flag
        // matters, so the response body is not passed on.
        HttpUtils.post("sendGift",
                ConstantsUrl.sendGift(),
                ParamBuilder.create()
                        .add("uid", uid)
                        .add("liveId", liveId)
                        .add("giftId", giftId)
                        .generate(),
                BaseModel.class,
                new IHttpCallBack() {

                    @Override
                    public void onHttpEventStart(HttpStartEvent event) {

                    }

                    @Override
                    public void onHttpEventSuccess(HttpEvent event) {
                        if (event != null) {
                            BaseModel model = (BaseModel) event.getResult();
                            // True is reported only when the server flags success; an unsuccessful
                            // model ends without any callback.
                            if (model.success()) {
                                if (callBackWithMessage != null) {
                                    callBackWithMessage.callBack(true);
                                }
                            }
                        }
                    }

                    @Override
                    public void onHttpEventFailed(HttpFailedEvent event) {
                        if (callBackWithMessage != null) {
                            // False is delivered before the message, so the caller gets the
                            // message in a second call right after; a null event gives false with
                            // no message.
                            callBackWithMessage.callBack(false);
                            if (event != null) {
                                callBackWithMessage.callBackMessage(event.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onHttpEventError(HttpErrorEvent event) {
                        // Same reporting as the failure path: false first, then the error event's
                        // message when an event is present.
                        if (callBackWithMessage != null) {
                            callBackWithMessage.callBack(false);
                            if (event != null) {
                                callBackWithMessage.callBackMessage(event.getMessage());
                            }
                        }
                    }

                });
    }

}
