/*
 * Creates a live room for the logged-in user: createLiveRoom checks for stored user data, builds
 * the request parameters from the cover URL, profile text and the user's uid, posts them to the
 * create-live endpoint, and passes the parsed CreateLiveRoomMOdel back to the attached view
 * through onCreateLiveRoom.
 */
package com.zebra.app.live.createlive.presenter;

import com.zebra.app.base.ConstantsUrl;
import com.zebra.app.baselist.BaseListPresenter;
import com.zebra.app.http.HttpUtils;
import com.zebra.app.http.ParamBuilder;
import com.zebra.app.live.createlive.model.CreateLiveRoomMOdel;
import com.zebra.app.login.LoginModel;
import com.zebra.app.manager.UCenterManager;
import com.zebra.app.mvp.BasePresenter;
import com.zebra.app.mvp.httputils.SimpleCallback;
import com.zebra.app.utils.ToastUtils;

import java.util.Map;

/**
 *
 * Title:设置直播间名称presenter
 */

public class SettingLiveThemePresenter extends BasePresenter<SettingLiveThemePresenter.IHandleView> {

    public interface IHandleView extends BaseListPresenter.IView {
        // 创建直播间成功
        void onCreateLiveRoom(CreateLiveRoomMOdel creatLiveRoomModel);

    }

    public void createLiveRoom(String coverUrl, String profile) {
        // Without user data the method only shows a login prompt and sends no request.
        if (UCenterManager.getInstance().isEmptyUserData()) {
            ToastUtils.showToast(view.getActivity(), "请登陆");
            return;
        }
        LoginModel userInfo = UCenterManager.getInstance().getLoginModel();
        // videoType, isRecActive and recType are fixed constants sent unchanged on every call; the
        // uid is turned into a string by concatenation with an empty string.
        Map<String, String> params = ParamBuilder.create()
                .add("boardUrl", coverUrl)
                .add("uid", userInfo.getDetail().getUid() + "")
                .add("profile", profile)
                .add("videoType", "2")
                .add("isRecActive", "1")
                .add("recType", "3")
                .generate();
        HttpUtils.post(view, ConstantsUrl.createLive(), params, CreateLiveRoomMOdel.class, new SimpleCallback<CreateLiveRoomMOdel>(view) {
            @Override
            public void onSuccess(CreateLiveRoomMOdel data) {
                SettingLiveThemePresenter.this.view.onCreateLiveRoom(data);
            }
        });
    }


}
