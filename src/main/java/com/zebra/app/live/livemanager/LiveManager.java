/*
 * Connects the app to the Tencent iLive SDK and reports a broadcast's start and end to the app
 * server. initLiveSdk sets up the core SDK and the live manager with MessageEvent as message
 * listener; the later calls use both. LiveLogin signs in with the uid and sig stored in shared
 * preferences, and joinRoom then enters a room. setStartLiveStatus and setEndLiveStatus each
 * choose a status/type pair and hand it to changeLiveStatus. changeLiveStatus posts the pair with
 * the live id and duration and reports true or false. All working methods are static.
 */
package com.zebra.app.live.livemanager;

import android.content.Context;
import android.widget.Toast;

import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.ILiveSDK;
import com.tencent.ilivesdk.core.ILiveLoginManager;
import com.tencent.livesdk.ILVLiveConfig;
import com.tencent.livesdk.ILVLiveManager;
import com.tencent.livesdk.ILVLiveRoomOption;
import com.zebra.app.base.ConstantsUrl;
import com.zebra.app.data.CallBack;
import com.zebra.app.http.HttpErrorEvent;
import com.zebra.app.http.HttpEvent;
import com.zebra.app.http.HttpFailedEvent;
import com.zebra.app.http.HttpStartEvent;
import com.zebra.app.http.HttpUtils;
import com.zebra.app.http.IHttpCallBack;
import com.zebra.app.http.ParamBuilder;
import com.zebra.app.live.living.MessageEvent;
import com.zebra.app.live.model.ChangeLiveStatus;
import com.zebra.app.login.LoginModel;
import com.zebra.app.utils.LogUtils;
import com.zebra.app.utils.ZebraSharedPrefsUtils;

import java.util.Map;

/**
 * 直播状态类,
 * 主播开始直播--->上报给服务器:开播状态(1);
 * 直播结束:--->上报给服务器:结束状态(2).
 */
public class LiveManager {
    /**
     * Lazily created by getInstance; because every other method is static, the instance carries no
     * state.
     */
    public static LiveManager instances;
    // account type assigned by the live SDK service
    private static final int ACCOUT_TYPE = 0;
    // app id assigned by the live SDK service
    private static final int APP_ID = 0;


    public static LiveManager getInstance(){
        if (instances == null) {
            instances = new LiveManager();
        }
        return instances;
    }

    /**
     * ilvb 初始化
     */
    public static void initLiveSdk(Context context) {
        // The core SDK is initialised first, then the live layer is configured with the listener
        // below.
        ILiveSDK.getInstance().initSdk(context, APP_ID, ACCOUT_TYPE);

        ILVLiveConfig liveConfig = new ILVLiveConfig();
        // MessageEvent's shared instance receives the live messages delivered through
        // ILVLiveManager.
        liveConfig.setLiveMsgListener(MessageEvent.getInstance());
        ILVLiveManager.getInstance().init(liveConfig);

    }

    /**
     * ilivesdk的登录
     */
    public static void LiveLogin(ILiveCallBack callBack){

        LoginModel data = ZebraSharedPrefsUtils.getLoginInfo();
        String uId = "";
        String uSign = "";
        // Without a saved login or its detail, the login below is still called, with the uid and
        // sig left at their initial values.
        if (data != null && data.getDetail() != null){
            // The numeric uid becomes a string by concatenation, for example 10086 becomes
            // "10086".
            uId = data.getDetail().getUid() + "";
            uSign = data.getDetail().getSig();
        }

        ILiveLoginManager.getInstance().iLiveLogin(uId, uSign, callBack);
    }


    public static void joinRoom(final Context context, String hostId, int roomId) {

        // The room option is keyed by the host's id, while the room itself is chosen by roomId in
        // the join call.
        ILVLiveRoomOption memberOption = new ILVLiveRoomOption(hostId)
                .autoCamera(false)//设置为不自动开启摄像头
                .authBits(170L)//设置加入房间时音视频权限
                .videoRecvMode(1)//视频接收模式
                .autoMic(false);//设置为不自动开启mic

        // The outcome is shown only as a short toast on the given context, and nothing is returned
        // to the caller.
        ILVLiveManager.getInstance().joinRoom(roomId, memberOption, new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                Toast.makeText(context, "join room  ok ", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                Toast.makeText(context, module +"|join fail " + errMsg + " " + errMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }




    /**
     * 设置开始直播状态
     * @param id 直播id
     */
    public static void setStartLiveStatus(final String id, final String durationStr, final CallBack<Boolean> callBack){
        String status = "1";
        String type = "0";
        // Start and end differ only in the status/type pair; both share the request built in
        // changeLiveStatus.
        changeLiveStatus(id, status, type, durationStr, callBack);
    }

    /**
     * 设置直播结束状态
     * @param id 直播id
     */
    public static void setEndLiveStatus(final String id, String duration, final CallBack<Boolean> callBack){
        String status = "2";
        String type = "1";
        changeLiveStatus(id, status, type, duration, callBack);
    }

    /**
     * 改变直播的状态
     * @param id 直播id
     * @param status 直播状态
     * @param type 状态类型. 0.开播状态 1.结束状态
     * @param callback 回调CallBack
     */
    public static void changeLiveStatus(String id, final String status, final String type, String duration, final CallBack<Boolean> callback){

        // All four values go as form fields, and duration is passed through as the caller's string
        // without formatting.
        Map<String, String> params = ParamBuilder.create()
                .add("id", id)
                .add("status", status)
                .add("type", type)
                .add("duration", duration)
                .generate();
        // Posted under tag "change_live_status", with the response read as ChangeLiveStatus.
        HttpUtils.post("change_live_status", ConstantsUrl.changeLiveStatus(),params, ChangeLiveStatus.class, new IHttpCallBack() {
            @Override
            public void onHttpEventStart(HttpStartEvent event) {

            }

            @Override
            public void onHttpEventSuccess(HttpEvent event) {
                // The result is read only when a callback exists. An unsuccessful model leaves the
                // callback uncalled and logs nothing.
                if (null != event && callback != null){
                    ChangeLiveStatus model = (ChangeLiveStatus) event.getResult();
                    if (model.success()) {
                        callback.callBack(true);
                        LogUtils.d("ceshi", "---end-----主播通知服务器直播状态成功-----" + event.getResult());
                    }
                }
            }

            @Override
            public void onHttpEventFailed(HttpFailedEvent event) {
                // Failure and error both report false first, then log the event message when an
                // event is present.
                if (callback != null ){
                    callback.callBack(false);
                }
                if (event != null) {
                    LogUtils.d("ceshi", "---end-----主播通知服务器直播状态失败-----" + event.getMessage());
                }

            }

            @Override
            public void onHttpEventError(HttpErrorEvent event) {
                if (callback != null ){
                    callback.callBack(false);
                }
                if (event != null) {
                    LogUtils.d("ceshi", "---end-----主播通知服务器直播状态失败-----" + event.getMessage());
                }

            }
        });
    }
}
