/*
 * Hands the local image path to the shared UploadManager instance and relays its UploadPicModel
 * result to the caller's callback.
 */
package com.zebra.app.live.createlive.presenter;

import com.zebra.app.data.CallBack;
import com.zebra.app.data.UploadPicModel;
import com.zebra.app.manager.UploadManager;
import com.zebra.app.mvp.BasePresenter;

/**
 *
 * Title:设置直播间封面presenter
 */

public class SettingCoverPresenter extends BasePresenter {
    public void startUploadPic(String imgAbsolutePath, final CallBack<UploadPicModel> callback) {
        UploadManager.getInstance().uploadPic(imgAbsolutePath, new CallBack<UploadPicModel>() {
            @Override
            public void callBack(UploadPicModel picModel) {
                // A null result or a null callback ends here silently, so the caller is never told
                // of that outcome.
                if (picModel != null && callback != null) {
                    callback.callBack(picModel);
                }
            }
        });
    }

}
