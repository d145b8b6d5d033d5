package com.tencent.livesdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.TIMMessage;
import com.tencent.TIMUserProfile;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.core.ILiveLoginManager;
import com.tencent.ilivesdk.core.ILiveRoomManager;
import com.tencent.ilivesdk.view.AVRootView;

/**
 * Stand-in for the Tencent live SDK's manager (streaming and chat services, not served). Rooms go
 * to ILiveRoomManager. The room's chat group is named by its room number: a group message without
 * a destination goes to the room the user is in, one to any other group is refused (not a member);
 * what is sent to the room, or to oneself, is delivered back to the ILVLiveMsgListener of init(),
 * as the chat server delivers it to the room's members. Callbacks come on the main thread.
 */
public class ILVLiveManager {
    private static final ILVLiveManager INSTANCE = new ILVLiveManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private ILVLiveConfig config;

    public static ILVLiveManager getInstance() {
        return INSTANCE;
    }

    public int init(ILVLiveConfig config) {
        this.config = config;
        return 0;
    }

    public void setAvVideoView(AVRootView view) {
        ILiveRoomManager.getInstance().initAvRootView(view);
    }

    public int createRoom(int roomId, ILVLiveRoomOption option, ILiveCallBack callBack) {
        return ILiveRoomManager.getInstance().createRoom(roomId, option, callBack);
    }

    public int joinRoom(int roomId, ILVLiveRoomOption option, ILiveCallBack callBack) {
        return ILiveRoomManager.getInstance().joinRoom(roomId, option, callBack);
    }

    public int quitRoom(ILiveCallBack callBack) {
        return ILiveRoomManager.getInstance().quitRoom(callBack);
    }

    public int sendText(ILVText text, ILiveCallBack<TIMMessage> callBack) {
        return send(text, callBack);
    }

    public int sendCustomCmd(ILVCustomCmd cmd, ILiveCallBack<TIMMessage> callBack) {
        return send(cmd, callBack);
    }

    private int send(final ILVText msg, final ILiveCallBack<TIMMessage> callBack) {
        final String me = ILiveLoginManager.getInstance().getMyUserId();
        ILiveRoomManager room = ILiveRoomManager.getInstance();
        final boolean group = msg.getType() == ILVText.ILVTextType.eGroupMsg;
        final String myGroup = room.isEnterRoom() ? "" + room.getRoomId() : null;
        if (group && TextUtils.isEmpty(msg.getDestId())) {
            msg.setDestId(myGroup);
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                if (me == null) {
                    callBack.onError("IMSDK", 6014, "not logged in");
                    return;
                }
                if (group && (myGroup == null || !myGroup.equals(msg.getDestId()))) {
                    callBack.onError("IMSDK", 10007, "not a member of group " + msg.getDestId());
                    return;
                }
                callBack.onSuccess(new TIMMessage(me, msg.getDestId()));
                ILVLiveConfig.ILVLiveMsgListener listener = config != null ? config.getLiveMsgListener() : null;
                if (listener != null && (group || me.equals(msg.getDestId()))) {
                    TIMUserProfile profile = new TIMUserProfile(me);
                    if (msg instanceof ILVCustomCmd) {
                        listener.onNewCustomMsg((ILVCustomCmd) msg, me, profile);
                    } else {
                        listener.onNewTextMsg(msg, me, profile);
                    }
                }
            }
        });
        return 0;
    }
}
