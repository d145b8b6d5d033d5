/*
 * Uploads a local file to the server under the field name "file", together with the current uid,
 * and reports the outcome as an UploadPicModel. Success and failure both reach the caller through
 * the same CallBack and are distinguished by the model's uploadSuccess flag. Failures build a
 * fresh model that carries the HTTP message.
 */
package com.zebra.app.manager;

import com.zebra.app.base.ConstantsUrl;
import com.zebra.app.data.CallBack;
import com.zebra.app.data.UploadPicModel;
import com.zebra.app.http.HttpErrorEvent;
import com.zebra.app.http.HttpEvent;
import com.zebra.app.http.HttpFailedEvent;
import com.zebra.app.http.HttpStartEvent;
import com.zebra.app.http.HttpUtils;
import com.zebra.app.http.IHttpCallBack;
import com.zebra.app.http.ParamBuilder;

import java.io.File;
import java.util.Map;

public class UploadManager {

    public static UploadManager uploadManager;

    public static UploadManager getInstance() {

        if (uploadManager == null) {
            uploadManager = new UploadManager();
        }
        return uploadManager;
    }

    public void uploadPic(String path, CallBack<UploadPicModel> callback) {

        File file = new File(path);


        // uid stays an empty string when there is no login data, instead of the "-1" that getUId()
        // would give.
        String uid = "";
        if (!UCenterManager.getInstance().isEmptyUserData()) {
            uid = UCenterManager.getInstance().getUId() + "";
        }

        Map<String, String> map = ParamBuilder.create()
                .add("uid", uid).generate();
        HttpUtils.postFile("uploadFile", ConstantsUrl.uploadPic(), map, "file", file, UploadPicModel.class, new IHttpCallBack() {
            @Override
            public void onHttpEventStart(HttpStartEvent event) {

            }

            @Override
            public void onHttpEventSuccess(HttpEvent event) {
                if (event != null) {
                    UploadPicModel result = ((UploadPicModel) event.getResult());
                    if (result.success()) {
                        if (callback != null) {
                            // The server's own model is marked successful before it is passed on,
                            // so callers check one flag for both paths.
                            result.setUploadSuccess(true);
                            callback.callBack(result);
                        }
                    }
                }

            }

            @Override
            public void onHttpEventFailed(HttpFailedEvent httpFailedEvent) {
                if (callback != null) {
                    // A new model is built for failures, so it carries only the flag and the HTTP
                    // message and none of the server's fields.
                    UploadPicModel errorModel = new UploadPicModel();
                    errorModel.setUploadSuccess(false);
                    errorModel.setMessage(httpFailedEvent.getMessage());
                    callback.callBack(errorModel);
                }
            }

            @Override
            public void onHttpEventError(HttpErrorEvent event) {


                if (callback != null) {
                    UploadPicModel errorModel = new UploadPicModel();
                    errorModel.setMessage(event.getMessage());
                    errorModel.setUploadSuccess(false);
                    callback.callBack(errorModel);
                }

            }
        }, false);

    }


}
