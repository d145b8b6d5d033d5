/*
 * Fetches one user's profile over HTTP by the id given to the constructor. On success it saves the
 * profile to shared preferences and passes it to the registered OnRenderData listener.
 */
package com.zebra.app.ucenter.personalhome;

import com.zebra.app.base.ConstantsUrl;
import com.zebra.app.http.HttpUtils;
import com.zebra.app.http.ParamBuilder;
import com.zebra.app.mvp.BasePresenter;
import com.zebra.app.mvp.IBaseView;
import com.zebra.app.mvp.httputils.SimpleCallback;
import com.zebra.app.ucenter.UserDataModel;
import com.zebra.app.utils.ZebraSharedPrefsUtils;

public class PersonalHomePresenter extends BasePresenter {

    private OnRenderData listener;

    public void setListener(OnRenderData listener) {
        this.listener = listener;
    }

    private String userId;

    public PersonalHomePresenter(String uid){
        this.userId = uid;
    }

    /**
     * Extends the base view contract, so one object, here the activity, can serve as both the
     * bound view and the receiver of the loaded data.
     */
    public interface OnRenderData extends IBaseView {
        void onUserInfoLoaded(UserDataModel userInfo);
    }


    public void getUserInfo() {
        HttpUtils.post("userInfo", ConstantsUrl.getUserInfoByUserId(), ParamBuilder.create().add("uid", userId).generate(), UserDataModel.class, new SimpleCallback<UserDataModel>(view){
            @Override
            public void onSuccess(UserDataModel result) {
                // Without a listener the result is neither saved nor delivered.
                if (listener != null) {
                    ZebraSharedPrefsUtils.saveUserData(result);
                    listener.onUserInfoLoaded(result);
                }
            }
        });
    }
}
