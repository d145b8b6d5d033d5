/*
 * Loads the current user's profile by uid. It stores the result in shared preferences, then hands
 * it to the listener given at construction.
 */
package com.zebra.app.ucenter;

import com.zebra.app.base.ConstantsUrl;
import com.zebra.app.http.HttpUtils;
import com.zebra.app.http.ParamBuilder;
import com.zebra.app.manager.UCenterManager;
import com.zebra.app.mvp.BasePresenter;
import com.zebra.app.mvp.httputils.SimpleCallback;
import com.zebra.app.utils.ZebraSharedPrefsUtils;

import java.util.Map;

public class UcenterPresenter extends BasePresenter {
    private UserhandlerListener userhandlerListener;

    public UcenterPresenter(UserhandlerListener userhandlerListener){
        this.userhandlerListener = userhandlerListener;
    }

    public void getUserInfo() {
        Map<String, String> params = ParamBuilder.create().add("uid", UCenterManager.getInstance().getUId() + "").generate();
        // The SimpleCallback is built with view from BasePresenter; only onSuccess is overridden
        // here.
        HttpUtils.post("userInfo", ConstantsUrl.getUserInfoByUserId(), params, UserDataModel.class, new SimpleCallback<UserDataModel>(view) {
            @Override
            public void onSuccess(UserDataModel result) {
                // Because saving comes first, preferences already hold the new data when
                // onDataLoaded runs.
                ZebraSharedPrefsUtils.saveUserData(result);
                userhandlerListener.onDataLoaded(result);
            }
        });
    }

    public interface UserhandlerListener{
        void onDataLoaded(UserDataModel data);
    }
}
