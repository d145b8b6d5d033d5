/*
 * Sends a favorite action for an item id on behalf of the logged-in user and reports the outcome
 * through a CallBackWithMessage<Boolean>.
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
 * getInstance() returns the same shared object after the first call.
 */
public class FavortManager {
    public static FavortManager favortManager;

    public static FavortManager getInstance() {

        if (favortManager == null) {
            favortManager = new FavortManager();
        }
        return favortManager;
    }

    /**
     * cid goes out as id, and uid is the current user's id as text, for example "-1" when no login
     * data is stored. A successful server reply gives callBack true; a failed or erroneous request
     * gives false followed by the event message.
     */
    public void favortAction(String cid, CallBackWithMessage<Boolean> callBack) {
        Map<String, String> param = ParamBuilder.create()
                .add("id", cid)
                .add("uid", "" + UCenterManager.getInstance().getUId())
                .generate();
        HttpUtils.post("favort", ConstantsUrl.favorite(), param, BaseModel.class, new IHttpCallBack() {
            @Override
            public void onHttpEventStart(HttpStartEvent event) {

            }

            @Override
            public void onHttpEventSuccess(HttpEvent event) {
                if (null != event) {
                    // The cast follows from BaseModel.class being the parse type given to
                    // HttpUtils.post.
                    BaseModel model = (BaseModel) event.getResult();
                    if (model.success() && callBack != null) {
                        callBack.callBack(true);
                    }
                }
            }

            @Override
            public void onHttpEventFailed(HttpFailedEvent event) {
                if (callBack != null) {

                    // false is delivered before the message, the same order the other managers
                    // use.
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
        });
    }


}
