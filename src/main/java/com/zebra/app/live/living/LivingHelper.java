/*
 * Runs one live-video room session for the current user and passes room events to a LiveView.
 * startEnterRoom either creates the room as host or joins it as a viewer, building SDK options
 * from the static CurLiveInfo state. SDK results and failures end in LiveView.enterRoomComplete,
 * hostLeave or quiteRoomComplete. The constructor registers the helper with MessageEvent, whose
 * update callback dispatches text, custom-command and other messages; onDestory must be called to
 * deregister it. startExitRoom quits the SDK room, then reports the end to the server through a
 * host or viewer path chosen by CurLiveInfo.getIdStatus.
 */
package com.zebra.app.live.living;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.google.gson.Gson;
import com.tencent.TIMElem;
import com.tencent.TIMElemType;
import com.tencent.TIMGroupSystemElem;
import com.tencent.TIMGroupSystemElemType;
import com.tencent.TIMMessage;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.ILiveSDK;
import com.tencent.ilivesdk.core.ILiveLog;
import com.tencent.ilivesdk.core.ILiveRoomManager;
import com.tencent.ilivesdk.core.ILiveRoomOption;
import com.tencent.livesdk.ILVCustomCmd;
import com.tencent.livesdk.ILVLiveManager;
import com.tencent.livesdk.ILVLiveRoomOption;
import com.tencent.livesdk.ILVText;
import com.zebra.app.base.ConstantsUrl;
import com.zebra.app.data.CallBack;
import com.zebra.app.http.BaseModel;
import com.zebra.app.http.HttpErrorEvent;
import com.zebra.app.http.HttpEvent;
import com.zebra.app.http.HttpFailedEvent;
import com.zebra.app.http.HttpStartEvent;
import com.zebra.app.http.HttpUtils;
import com.zebra.app.http.IHttpCallBack;
import com.zebra.app.http.ParamBuilder;
import com.zebra.app.live.gift.GiftModel;
import com.zebra.app.live.livemanager.LiveManager;
import com.zebra.app.live.living.model.CurLiveInfo;
import com.zebra.app.live.living.view.LiveView;
import com.zebra.app.live.model.LiveAudienceModel;
import com.zebra.app.manager.UCenterManager;
import com.zebra.app.utils.LogUtils;
import com.zebra.app.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Observable;
import java.util.Observer;

/**
 * Serves as the room-disconnect listener for both the create and join options, so an SDK
 * disconnect on either path arrives in onRoomDisconnect.
 */
public class LivingHelper extends Presenter implements ILiveRoomOption.onRoomDisconnectListener, Observer {
    private final String TAG = this.getClass().getSimpleName();
    private Context context;
    private boolean bCameraOn = false;// 摄像头是否打开
    private boolean bMicOn = false;// 麦克风是否打开
    private boolean flashLgihtStatus = false;
    /**
     * Holds the same Context as context. onDestory clears only context, so showToast and the
     * sendCmd callbacks keep using this one afterwards.
     */
    public Context mContext;
    private LiveView mLiveView;
    private long streamChannelID;

    public LivingHelper(Context context, LiveView liveView) {
        this.context = context;
        mContext = context;
        mLiveView = liveView;
        // Must be balanced by the deleteObserver call in onDestory, since the Observable keeps a
        // reference to this helper until it is removed.
        MessageEvent.getInstance().addObserver(this);// 注册消息观察者
    }

    /**
     * CurLiveInfo must be filled before this call, because both paths read the room number, role
     * and IDs from it.
     */
    public void startEnterRoom() {
        if (CurLiveInfo.isCreateRoom()) {
            startCreateRoom();
        } else {
            joinRoom();
        }
    }

    /**
     * Sends the joinLive HTTP report and the SDK join independently. The HTTP result only triggers
     * a toast on failure, while the SDK callback decides whether the view enters the room or sees
     * the host leave.
     */
    private void joinRoom() {
        joinLive(new CallBack<Boolean>() {
            @Override
            public void callBack(Boolean success) {
                if (!success) {
                    ToastUtils.showToast(context, "加入房间失败");
                }
            }
        });
        // 开始SDK 的加入房间事件
        ILVLiveRoomOption memberOption = new ILVLiveRoomOption(CurLiveInfo.getHostID())
                .autoCamera(false)
                .roomDisconnectListener(this)
                .videoMode(0)
                .controlRole(CurLiveInfo.getCurRole())
                .authBits(170L)
                .videoRecvMode(1)
                .autoMic(true);
        // The viewer option names the host ID as room owner and sets autoCamera false and autoMic
        // true. The returned int reports immediate rejection; the asynchronous outcome arrives in
        // the callback.
        int ret = ILVLiveManager.getInstance().joinRoom(CurLiveInfo.getRoomNum(), memberOption, new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                ILiveLog.d(TAG, "ILVB-Suixinbo|startEnterRoom->join room sucess");
                if (mLiveView != null) {
                    mLiveView.enterRoomComplete(CurLiveInfo.getIdStatus(), true);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ILiveLog.d(TAG, "ILVB-Suixinbo|startEnterRoom->join room failed:" + module + "|" + errCode + "|" + errMsg);
                ILiveLog.d(TAG, "ILVB-SXB|createRoom->create room failed:" + module + "|" + errCode + "|" + errMsg);
                // A failed join is shown to the view as the host leaving, using the chat room ID
                // as a string and the host name.
                if (mLiveView != null) {
                    mLiveView.hostLeave("" + CurLiveInfo.getChatRoomId(), CurLiveInfo.getHostName());
                }
            }
        });
        // A non-zero return ends in quiteRoomComplete, even though the callback above may not
        // fire.
        checkEnterReturn(ret);
        LogUtils.d(TAG, "joinLiveRoom startEnterRoom ");
    }

    private void startCreateRoom() {
        // CurLiveInfo.isCameraBack decides which camera the host starts with.
        createRoom(CurLiveInfo.isCameraBack());
    }

    @Override
    public void update(Observable observable, Object data) {
        // The cast throws if MessageEvent notifies with any other object type. msgType 0 is text,
        // 1 a custom command and 2 anything else; other values are ignored.
        MessageEvent.SxbMsgInfo cmdInfo = (MessageEvent.SxbMsgInfo) data;
        switch (cmdInfo.msgType) {
            case 0:
                processTextMsg(cmdInfo);
                break;
            case 1:
                processCmdMsg(cmdInfo);
                break;
            case 2:
                processOtherMsg(cmdInfo);
                break;
            default:
                break;
        }
    }

    // 发送成员信令
    public int sendGroupCmd(int action, String params) {
        // Builds a group-wide command carrying only the action and params, with no destination ID.
        ILVCustomCmd customCmd = new ILVCustomCmd();
        customCmd.setCmd(action);
        customCmd.setParam(params);
        customCmd.setType(ILVText.ILVTextType.eGroupMsg);
        return sendCmd(customCmd);//发送自定义信令
    }

    // 发送成员信令发送礼物
    public int sendGroupCmd(int action, String destId, String params) {
        // Puts params in both text and param. Receivers read getParam, and the 2060 branch in
        // sendCmd parses getParam as gift JSON.
        ILVCustomCmd customCmd = new ILVCustomCmd();
        customCmd.setCmd(action);
        customCmd.setDestId(destId);
        customCmd.setText(params);
        customCmd.setParam(params);
        customCmd.setType(ILVText.ILVTextType.eGroupMsg);
        return sendCmd(customCmd);//发送自定义信令
    }

    /**
     * @param action：信令号
     * @param params：参数
     * @param peerId：接收者
     */
    public int sendC2CCmd(int action, String params, String peerId) {//创建自定义信令
        // Same as the group variant but addressed as a C2C message to peerId.
        ILVCustomCmd customCmd = new ILVCustomCmd();
        customCmd.setDestId(peerId);
        customCmd.setCmd(action);
        customCmd.setParam(params);
        customCmd.setType(ILVText.ILVTextType.eC2CMsg);
        return sendCmd(customCmd);//发送自定义信令
    }

    // 发送自定义信令
    private int sendCmd(ILVCustomCmd cmd) {
        // Returns the SDK's immediate result code; the callback runs later. On success only
        // command 2060 has a local effect: its param is parsed into GiftModel.DetailBean and shown
        // as "送了一个" plus the title. This is how the sender sees its own gift, because
        // handleCustomMsg skips gifts sent by the current user.
        return ILVLiveManager.getInstance().sendCustomCmd(cmd, new ILiveCallBack<TIMMessage>() {//发送信令接口传入信令数据，sdk方法回调成功
            @Override
            public void onSuccess(TIMMessage data) {
                // 礼物信令发送成功后显示礼物
                if (cmd.getCmd() == 2060) {
                    Log.i(TAG, "sendCmd->success:" + cmd.getCmd() + "|" + cmd.getParam());//發送信息結果
                    Log.i(TAG, "sendCmd->success:" + data.getSender() + "|" + cmd.getParam());
                    if (cmd.getParam() != null) {
                        Gson gson = new Gson();
                        GiftModel.DetailBean giftBean = gson.fromJson(cmd.getParam(), GiftModel.DetailBean.class);
                        mLiveView.sendGift("送了一个" + giftBean.getTitle(), giftBean.getSenderName(), giftBean);
                    } else {
                        ToastUtils.showToast(mContext, "自定义json出错");
                    }
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                // Any send failure, for any command, shows the raw module, code and message in a
                // short toast.
                Toast.makeText(mContext, "sendCmd->failed:" + module + "|" + errCode + "|" + errMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    @Override
    public void onDestory() {
        // Only context is cleared. mContext and mLiveView stay set, so SDK and HTTP callbacks
        // still pending can still reach the view.
        context = null;
        MessageEvent.getInstance().deleteObserver(this);
    }

    // 退出直播间
    public void startExitRoom() {
        // The quit runs asynchronously, so the local video preprocessing callback is cleared
        // before the quit result arrives.
        quitLiveRoom();
        ILiveSDK.getInstance().getAvVideoCtrl().setLocalVideoPreProcessCallback(null);
    }

    // 退出房间
    private void quitLiveRoom() {
        ILVLiveManager.getInstance().quitRoom(new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                ILiveLog.d(TAG, "ILVB-SXB|quitRoom->success");
                // Resets the request count only after the SDK confirms the quit.
                CurLiveInfo.setCurrentRequestCount(0);
                // Status 1 is the host path, which reports the live end with its duration. Every
                // other status reports a viewer exit through exitLive.
                if (CurLiveInfo.getIdStatus() == 1) {
                    //  会刷新自己的后台直播状态
                    long curentTime = System.currentTimeMillis() / 1000;
                    // Subtracts getCreateTime from the current time in whole seconds. For example,
                    // a create time of 1000 and a current time of 1600 send "600".
                    long durn = curentTime - CurLiveInfo.getCreateTime();
                    LiveManager.getInstance().setEndLiveStatus("" + CurLiveInfo.getChatRoomId(), durn + "", new CallBack<Boolean>() {
                        @Override
                        public void callBack(Boolean success) {
                            if (success) {
                                LogUtils.d("ceshi", "---end-----主播通知服务器直播状态结束成功-----");
                            } else {
                                LogUtils.d("ceshi", "---end-----主播通知服务器直播状态结束失败-----");
                            }
                        }
                    });
                } else {
                    exitLive(new CallBack<Boolean>() {
                        @Override
                        public void callBack(Boolean success) {
                            if (success) {
                                LogUtils.d("ceshi", "exitLive -----" + success);
                            } else {
                                LogUtils.d("ceshi", "exitLive -----" + success);
                            }
                        }
                    });
                }
                // The view is told right away, without waiting for the server report above, which
                // finishes later.
                if (mLiveView != null) {
                    mLiveView.quiteRoomComplete(CurLiveInfo.getIdStatus(), true);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ILiveLog.d(TAG, "ILVB-SXB|quitRoom->failed:" + module + "|" + errCode + "|" + errMsg);
                // A failed quit is still reported as a completed quit with flag true, so the
                // screen leaves either way.
                if (mLiveView != null) {
                    mLiveView.quiteRoomComplete(CurLiveInfo.getIdStatus(), true);
                }
            }
        });
    }

    /**
     * 刷新在线人数
     */
    public void pullMemberList() {
        // Asks for the first page (index 0) of viewers for the room number, not for the chat room
        // ID used elsewhere.
        Map<String, String> params = ParamBuilder.create()
                .add("liveId", "" + CurLiveInfo.getRoomNum())
                .add("index", 0)
                .generate();
        // A missing result body or detail list refreshes the view with an empty list. HTTP
        // failures and errors are only logged and leave the current list unchanged.
        HttpUtils.post("getMemberList", ConstantsUrl.liveViewerLise(), params, LiveAudienceModel.class, new IHttpCallBack() {
            @Override
            public void onHttpEventStart(HttpStartEvent event) {
            }

            @Override
            public void onHttpEventSuccess(HttpEvent event) {
                if (event != null) {
                    LiveAudienceModel audienceModel = (LiveAudienceModel) event.getResult();
                    if (mLiveView != null) {
                        if (audienceModel != null && audienceModel.getDetail() != null) {
                            mLiveView.refreshMember(audienceModel.getDetail());
                        } else {
                            mLiveView.refreshMember(new ArrayList<>());
                        }
                    }
                }
            }

            @Override
            public void onHttpEventFailed(HttpFailedEvent event) {
                if (event != null) {
                    LogUtils.d("getMemberList", "onHttpEventFailed:" + event.getMessage());
                }
            }

            @Override
            public void onHttpEventError(HttpErrorEvent event) {
                if (event != null) {
                    LogUtils.d("getMemberList", "onHttpEventError:" + event.getMessage());
                }
            }
        });
    }

    @Override
    public void onRoomDisconnect(final int errCode, final String errMsg) {
        // A disconnect is handled like a finished quit. errCode and errMsg are not passed on.
        if (mLiveView != null) {
            mLiveView.quiteRoomComplete(CurLiveInfo.getIdStatus(), true);
        }
    }

    /**
     * Drops the message silently when no Context is held.
     */
    private void showToast(String msg) {
        if (mContext != null) {
            Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Shows the ID directly followed by the string resource text, with no separator.
     */
    private void showUserToast(String id, int resId) {
        if (mContext != null) {
            Toast.makeText(mContext, id + mContext.getString(resId), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The host option names the current user's ID as room owner and turns on autoFocus.
     * isBackCamera true selects camera ID 1 and false selects 0.
     */
    private void createRoom(boolean isBackCamera) {
        //创建房间
        ILVLiveRoomOption hostOption = new ILVLiveRoomOption(UCenterManager.getInstance().getUId() + "")//房间创建这用户Id
                .roomDisconnectListener(this)
                .videoMode(0)
                .controlRole(CurLiveInfo.getCurRole())
                .autoFocus(true)
                .authBits(-1L)
                .cameraId(isBackCamera ? 1 : 0)
                .videoRecvMode(1);
        // As with joining, the int return covers immediate rejection and is checked below, while
        // the callback carries the later outcome.
        int iCreateRoom = ILVLiveManager.getInstance().createRoom(CurLiveInfo.getRoomNum(), hostOption, new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                ILiveLog.d(TAG, "ILVB-SXB|startEnterRoom->create room sucess");
                // The camera and mic flags are set only here, after a successful create.
                bCameraOn = true;
                bMicOn = true;
                if (mLiveView != null) {
                    mLiveView.enterRoomComplete(CurLiveInfo.getIdStatus(), true);
                }
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ILiveLog.d(TAG, "ILVB-SXB|createRoom->create room failed:" + module + "|" + errCode + "|" + errMsg);
                showToast("sendCmd->failed:" + module + "|" + errCode + "|" + errMsg);
                if (mLiveView != null) {
                    // A failed create closes the room screen through the same quit-complete path
                    // used for exits.
                    mLiveView.quiteRoomComplete(CurLiveInfo.getIdStatus(), true);
                }
            }
        });
        checkEnterReturn(iCreateRoom);
    }

    /**
     * 0 means the enter call was accepted. Any other code ends in quiteRoomComplete: code 8010
     * first calls ILiveRoomManager.quitRoom and reports from either of its callbacks, while other
     * codes report at once.
     */
    private void checkEnterReturn(int ret) {
        if (ret != 0) {     //進入房間失敗的返回值
            ILiveLog.d(TAG, "ILVB-Suixinbo|checkEnterReturn->enter room failed:" + ret);
            if (8010 == ret) {
                ILiveRoomManager.getInstance().quitRoom(new ILiveCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        if (mLiveView != null) {
                            mLiveView.quiteRoomComplete(CurLiveInfo.getIdStatus(), true);
                        }
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        if (mLiveView != null) {
                            mLiveView.quiteRoomComplete(CurLiveInfo.getIdStatus(), true);
                        }
                    }
                });

            } else {
                if (mLiveView != null) {
                    mLiveView.quiteRoomComplete(CurLiveInfo.getIdStatus(), true);
                }
            }
        }
    }

    // 处理文本消息
    private void processTextMsg(MessageEvent.SxbMsgInfo cmdInfo) {
        // Group texts are kept only when their destId equals the chat room ID as a string. For
        // example, chat room ID 42 accepts a group text whose destId is "42". C2C texts always
        // pass.
        if (cmdInfo.data != null && cmdInfo.data instanceof ILVText) {
            ILVText text = (ILVText) cmdInfo.data;
            if (text.getType() == ILVText.ILVTextType.eGroupMsg) {
                if (!(CurLiveInfo.getChatRoomId() + "").equals(text.getDestId())) {
                    return;
                }
            }
            // Falls back to the sender ID when there is no profile or the nickname is empty.
            String name = cmdInfo.senderId;
            if ((cmdInfo.profile != null) && (!TextUtils.isEmpty(cmdInfo.profile.getNickName()))) {
                name = cmdInfo.profile.getNickName();
            }
            if (mLiveView != null) {
                mLiveView.refreshText(text.getText(), name);
            }
        } else {
            LogUtils.d(TAG, "processTextMsg->wrong object:" + cmdInfo.data);
        }
    }

    // 处理定义信令消息
    private void processCmdMsg(MessageEvent.SxbMsgInfo cmdInfo) {
        // Applies the same chat-room destId filter and name fallback as processTextMsg, then hands
        // the command code, param, sender ID and name to handleCustomMsg.
        if (cmdInfo.data != null && cmdInfo.data instanceof ILVCustomCmd) {
            ILVCustomCmd cmd = (ILVCustomCmd) cmdInfo.data;
            if (cmd.getType() == ILVText.ILVTextType.eGroupMsg) {
                if (!(CurLiveInfo.getChatRoomId() + "").equals(cmd.getDestId())) {
                    return;
                }
            }
            String name = cmdInfo.senderId;
            if ((cmdInfo.profile != null) && (!TextUtils.isEmpty(cmdInfo.profile.getNickName()))) {
                name = cmdInfo.profile.getNickName();
            }
            // 处理自定义消息
            handleCustomMsg(cmd.getCmd(), cmd.getParam(), cmdInfo.senderId, name);
        } else {
            LogUtils.d(TAG, "processCmdMsg->wrong object:" + cmdInfo.data);
        }
    }

    // 处理自定义消息事件
    private void handleCustomMsg(int cmd, String param, String id, String nickName) {
        // Nothing happens when no view is attached. Codes 1 and 2 map to memberJoin and
        // memberLeave, and 2049 and 2051 are only logged. 2052 shows a toast with the sender ID,
        // and 2060 shows gifts sent by other users.
        LogUtils.d(TAG, "handleCustomMsg->action: " + cmd);
        if (mLiveView != null) {
            switch (cmd) {
                case 1:
                    mLiveView.memberJoin(id, nickName);
                    break;
                case 2:
                    mLiveView.memberLeave(id, nickName);
                    break;
                case 2049:
                case 2051:
                    LogUtils.d(TAG, "handleCustomMsg " + id);
                    break;
                case 2050:
                    if (param.equals(UCenterManager.getInstance().getUId())) {

                    }
                    // param carries the user ID whose view is closed. The control view is then
                    // switched off for this client.
                    ILiveRoomManager.getInstance().getRoomView().closeUserView(param, 1, true);
                    mLiveView.changeCtrlView(false);
                    break;
                case 2052:
                    ToastUtils.showToast(context, id + " refuse !");
                    break;
                case 2060:
                    // The sender already showed its own gift when the send succeeded.
                    if (!id.equals(UCenterManager.getInstance().getUId() + "")) {
                        // The param must be gift JSON in the GiftModel.DetailBean shape, the same
                        // shape the sender parses in sendCmd.
                        GiftModel.DetailBean gift = new Gson().fromJson(param, GiftModel.DetailBean.class);
                        mLiveView.sendGift("送了一个" + gift.getTitle(), gift.getSenderName(), gift);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    // 处理其他消息
    private void processOtherMsg(MessageEvent.SxbMsgInfo cmdInfo) {
        // Scans every element of the message. A group-system element with the delete-group subtype
        // makes the view treat the host as gone, passing the literal "host" and no name.
        if (cmdInfo.data != null && cmdInfo.data instanceof TIMMessage) {
            TIMMessage currMsg = (TIMMessage) cmdInfo.data;
            if (currMsg.getConversation() != null
                    && currMsg.getConversation().getPeer() != null) {
            }
            // 群组被解散时通知主播离开
            for (int i = 0; i < currMsg.getElementCount(); i++) {
                if (currMsg.getElement(i) != null) {
                    TIMElem timElem = currMsg.getElement(i);
                    TIMElemType type = timElem.getType();
                    if (type == TIMElemType.GroupSystem
                            && TIMGroupSystemElemType.TIM_GROUP_SYSTEM_DELETE_GROUP_TYPE == ((TIMGroupSystemElem) timElem).getSubtype()
                            && mLiveView != null) {
                        mLiveView.hostLeave("host", null);
                    }
                }
            }
        } else {
            LogUtils.d(TAG, "processOtherMsg->wrong object:" + cmdInfo.data);
        }
    }

    /**
     * Posts liveId (the chat room ID) and uid. The callback gets true only when the result reports
     * success. A body without success triggers no callback at all, and an HTTP failure or error
     * gives false.
     */
    public void joinLive(final CallBack<Boolean> callBack) {
        Map<String, String> params = ParamBuilder.create().add("liveId", CurLiveInfo.getChatRoomId())
                .add("uid", UCenterManager.getInstance().getUId() + "").generate();
        HttpUtils.post("join room", ConstantsUrl.joinLive(), params, BaseModel.class, new IHttpCallBack() {
            @Override
            public void onHttpEventStart(HttpStartEvent event) {

            }

            @Override
            public void onHttpEventSuccess(HttpEvent event) {
                if (event != null) {
                    BaseModel base = (BaseModel) event.getResult();
                    if (base.success()) {
                        if (callBack != null) {
                            callBack.callBack(true);
                        }
                    }
                }
            }

            @Override
            public void onHttpEventFailed(HttpFailedEvent event) {
                if (callBack != null) {
                    callBack.callBack(false);
                }
            }

            @Override
            public void onHttpEventError(HttpErrorEvent event) {
                if (callBack != null) {
                    callBack.callBack(false);
                }
            }
        });
    }

    /**
     * Mirrors joinLive against the exit endpoint, with the same rules: true on success, no call
     * when the body does not report success, and false on HTTP failure or error.
     */
    public void exitLive(final CallBack<Boolean> callBack) {
        Map<String, String> params = ParamBuilder.create().add("liveId", CurLiveInfo.getChatRoomId())
                .add("uid", UCenterManager.getInstance().getUId() + "").generate();
        HttpUtils.post("exitLive", ConstantsUrl.exitLive(), params, BaseModel.class, new IHttpCallBack() {
            @Override
            public void onHttpEventStart(HttpStartEvent event) {

            }

            @Override
            public void onHttpEventSuccess(HttpEvent event) {
                if (event != null) {
                    BaseModel base = (BaseModel) event.getResult();
                    if (base.success()) {
                        if (callBack != null) {
                            callBack.callBack(true);
                        }
                    }
                }
            }

            @Override
            public void onHttpEventFailed(HttpFailedEvent event) {
                if (callBack != null) {
                    callBack.callBack(false);
                }
            }

            @Override
            public void onHttpEventError(HttpErrorEvent event) {
                if (callBack != null) {
                    callBack.callBack(false);
                }
            }
        });
    }

    /**
     * Posts a JSON body with liveId and the list of video IDs. Success is judged by whether the
     * raw response text contains BaseModel.ERROR_SUCCESS, without parsing it. callBack is invoked
     * without a null check.
     */
    public void bindPlayBack(String liveId, List<String> vids, final CallBack<Boolean> callBack) {
        Gson gson = new Gson();
        Map<String, Object> maps = new HashMap<>();
        maps.put("liveId", liveId);
        maps.put("bindIdList", vids);
        HttpUtils.postJson("bindVideo", ConstantsUrl.playbackBind(), maps, new CallBack<String>() {
            @Override
            public void callBack(String response) {
                LogUtils.d("RECORD", "====>" + response);
                if (response.contains(BaseModel.ERROR_SUCCESS)) {
                    callBack.callBack(true);
                } else {
                    callBack.callBack(false);
                }
            }
        });
    }
}
