/*
 * Requests version info from the upgrade endpoint, sending the installed version name, and hands a
 * successful result to a registered listener. The request is fired from the constructor. The
 * listener field is read only when the success callback runs, so a listener set after that point
 * misses the result.
 */
package com.zebra.app.update;

import android.content.Context;

import com.zebra.app.base.ConstantsUrl;
import com.zebra.app.http.HttpErrorEvent;
import com.zebra.app.http.HttpEvent;
import com.zebra.app.http.HttpFailedEvent;
import com.zebra.app.http.HttpStartEvent;
import com.zebra.app.http.IHttpCallBack;
import com.zebra.app.thirdparty.utils.AppUtils;

public class UpdateHelper {

    private Context mContext;
    private OnUpdateInfoListener onUpdateInfoListener;

    public void setOnUpdateInfoListener(OnUpdateInfoListener onUpdateInfoListener) {
        this.onUpdateInfoListener = onUpdateInfoListener;
    }

    public UpdateHelper(Context context){
        mContext=context;
        getVersionInfo();
    }

    public void getVersionInfo() {
        final String versionName = AppUtils.getVersionName();
        // The success callback below casts the result to UpdateModel, the same class passed here.
        com.zebra.app.http.HttpUtils.post("update_info", ConstantsUrl.upgrate(), UpdateModel.getParams(versionName), UpdateModel.class, new IHttpCallBack() {
            @Override
            public void onHttpEventStart(HttpStartEvent event) {
            }

            @Override
            public void onHttpEventSuccess(HttpEvent event) {
                if (null != event && null != event.getResult()) {
                    UpdateModel updateModel = (UpdateModel) event.getResult();
                    // Only a response whose success() is true and that carries a detail reaches
                    // the listener. The error and failure callbacks below do nothing, so the
                    // listener is never told about those outcomes.
                    if (updateModel.success() && null != updateModel.getDetail()) {
                        if (null != onUpdateInfoListener) {
                            onUpdateInfoListener.onUpdateListener(updateModel);
                        }
                    }
                }
            }

            @Override
            public void onHttpEventError(HttpErrorEvent event) {

            }

            @Override
            public void onHttpEventFailed(HttpFailedEvent event) {

            }
        });
    }

    public interface OnUpdateInfoListener {
        void onUpdateListener(UpdateModel updateModel);
    }
}
