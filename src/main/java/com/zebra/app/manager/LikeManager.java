/*
 * Sends a like for an item id on behalf of the logged-in user and reports true when the parsed
 * LikeBean reports success, or false with the event message on a failed or erroneous request.
 */
package com.zebra.app.manager;

import com.zebra.app.base.ConstantsUrl;
import com.zebra.app.data.CallBackWithMessage;
import com.zebra.app.data.LikeBean;
import com.zebra.app.http.HttpErrorEvent;
import com.zebra.app.http.HttpEvent;
import com.zebra.app.http.HttpFailedEvent;
import com.zebra.app.http.HttpStartEvent;
import com.zebra.app.http.HttpUtils;
import com.zebra.app.http.IHttpCallBack;
import com.zebra.app.http.ParamBuilder;

import java.util.Map;

/**
 * like
 */
public class LikeManager {

    public static LikeManager instance;


    public static LikeManager getInstance() {

        if (instance == null) {
            instance = new LikeManager();
        }
        return instance;
    }

    /**
     * 点赞 接口
     */
    public void likeAction(String id, CallBackWithMessage<Boolean> callBack) {
        // id is forwarded unchanged and uid is the current user's id as text, for example "-1"
        // when no login data is stored.
        Map<String, String> param = ParamBuilder.create()
                .add("id", id)
                .add("uid", "" + UCenterManager.getInstance().getUId())
                .generate();
        HttpUtils.post("like", ConstantsUrl.likeUrl(), param, LikeBean.class, new IHttpCallBack() {
            @Override
            public void onHttpEventStart(HttpStartEvent event) {

            }

            @Override
            public void onHttpEventSuccess(HttpEvent event) {
                if (event != null) {
                    // The cast matches LikeBean.class passed as the parse type; callBack gets true
                    // only when success() holds.
                    LikeBean likeBean = (LikeBean) event.getResult();
                    if (likeBean.success()) {
                        if (callBack != null) {
                            callBack.callBack(true);
                        }
                    }
                }
            }

            @Override
            public void onHttpEventFailed(HttpFailedEvent event) {
                if (callBack != null) {

                    // false precedes the message, the same order used across these managers.
                    callBack.callBack(false);
                    callBack.callBackMessage(event.getMessage());
                }
            }

            @Override
            public void onHttpEventError(HttpErrorEvent event) {
                if (callBack != null) {
                    callBack.callBack(false);
                    callBack.callBackMessage(event.getMessage());
                }
            }
        })        ;

    }

}
