/*
 * Follows, unfollows and checks the follow state between two users by posting small parameter maps
 * through HttpUtils. follow and followcancel send the same uid and follower pair to two different
 * endpoints under the "follow" tag and report true from the HTTP success callback alone.
 * checkFollow parses a FollowStatusModel and answers true only when the server reports success and
 * a detail object is present. Failures and errors produce false followed by the event message.
 */
package com.zebra.app.manager;

import com.zebra.app.base.ConstantsUrl;
import com.zebra.app.data.CallBackWithMessage;
import com.zebra.app.data.FollowStatusModel;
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
 * 关注
 */
public class FollowManager {
    public static FollowManager instance;


    /**
     * Creates the one shared instance on first call; later calls return it.
     */
    public static FollowManager getInstance() {
        if (instance == null) {
            instance = new FollowManager();
        }
        return instance;
    }

    /**
     * 关注
     *
     * @param targetId 传给 uid
     * @param mineUid  传给 follower
     * @param callback 回调
     */
    public void follow(String targetId, String mineUid, CallBackWithMessage<Boolean> callback) {
        //uid follower
        Map<String, String> param = ParamBuilder.create()
                .add("uid", targetId + "")
                .add("follower", mineUid)
                .generate();
        // The argument order decides who follows whom, so swapping targetId and mineUid reverses
        // the relationship. targetId is concatenated with "", so a null targetId is sent as the
        // text "null".
        HttpUtils.post("follow", ConstantsUrl.followUrl(), param, BaseModel.class, new IHttpCallBack() {
            @Override
            public void onHttpEventStart(HttpStartEvent event) {

            }

            @Override
            public void onHttpEventSuccess(HttpEvent event) {

                // Reports true as soon as the HTTP layer signals success; the parsed BaseModel's
                // success() is not consulted here, unlike checkFollow.
                if (callback != null) {
                    callback.callBack(true);
                }
            }

            @Override
            public void onHttpEventFailed(HttpFailedEvent event) {
                if (callback != null) {
                    // false is sent first, then the event's message.
                    callback.callBack(false);
                    callback.callBackMessage(event.getMessage());
                }
            }

            @Override
            public void onHttpEventError(HttpErrorEvent event) {
                if (callback != null) {
                    callback.callBack(false);
                    callback.callBackMessage(event.getMessage());
                }
            }
        });
    }

    /**
     * 取消关注
     *
     * @param targetId
     * @param mineUid
     * @param callback
     */
    public void followcancel(String targetId, String mineUid, CallBackWithMessage<Boolean> callback) {
        //uid follower
        Map<String, String> param = ParamBuilder.create()
                .add("uid", targetId + "")
                .add("follower", mineUid)
                .generate();
        // Same parameters as follow but posted to the cancel endpoint; callback outcomes match
        // follow.
        HttpUtils.post("follow", ConstantsUrl.cancelFollowUrl(), param, BaseModel.class, new IHttpCallBack() {
            @Override
            public void onHttpEventStart(HttpStartEvent event) {

            }

            @Override
            public void onHttpEventSuccess(HttpEvent event) {
                if (callback != null) {
                    callback.callBack(true);
                }
            }

            @Override
            public void onHttpEventFailed(HttpFailedEvent event) {
                if (callback != null) {
                    callback.callBack(false);
                    callback.callBackMessage(event.getMessage());
                }
            }

            @Override
            public void onHttpEventError(HttpErrorEvent event) {
                if (callback != null) {
                    callback.callBack(false);
                    callback.callBackMessage(event.getMessage());
                }
            }
        });
    }

    /**
     * 判断是否关注
     *
     * @param uid
     * @param id                 主播的id
     * @param callBackWithMessage 回调
     */

    public void checkFollow(String uid, String id, CallBackWithMessage<Boolean> callBackWithMessage) {
        // Both values are forwarded as given, with no string conversion applied.
        Map<String, String> param = ParamBuilder
                .create()
                .add("uid", uid)
                .add("id", id)
                .generate();
        HttpUtils.post("checkFollow", ConstantsUrl.chekcFollow(), param, FollowStatusModel.class, new IHttpCallBack() {
            @Override
            public void onHttpEventStart(HttpStartEvent event) {

            }

            @Override
            public void onHttpEventSuccess(HttpEvent event) {
                if (event != null && callBackWithMessage != null) {
                    FollowStatusModel followStatusModel = ((FollowStatusModel) event.getResult());
                    // Following is inferred from success() plus a non-null detail; the contents of
                    // detail are not examined. For example, a successful reply with a null detail
                    // gives false.
                    if (followStatusModel.success() && followStatusModel.getDetail() != null) {
                        callBackWithMessage.callBack(true);
                    } else {
                        callBackWithMessage.callBack(false);
                        // A null message marks a negative answer from the server, while transport
                        // failures and errors carry the event's message, so callers can tell the
                        // two apart.
                        callBackWithMessage.callBackMessage(null);
                    }
                }
            }

            @Override
            public void onHttpEventFailed(HttpFailedEvent event) {
                if (event != null) {
                    if (callBackWithMessage != null) {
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
