/*
 * Fans the live SDK's room-message callbacks out to java.util.Observable observers through one
 * process-wide instance. Each callback wraps the message, sender id and profile in an SxbMsgInfo
 * and passes it to notify(). notify() must mark the observable changed before it notifies.
 */
package com.zebra.app.live.living;

import com.tencent.TIMMessage;
import com.tencent.TIMUserProfile;
import com.tencent.livesdk.ILVCustomCmd;
import com.tencent.livesdk.ILVLiveConfig;
import com.tencent.livesdk.ILVText;

import java.util.Observable;

/**
 * Receives the live SDK's room messages (registered in LiveManager.initLiveSdk) and hands each
 * to its observers as an SxbMsgInfo: msgType 0 text, 1 custom command, 2 any other message.
 */
public class MessageEvent extends Observable implements ILVLiveConfig.ILVLiveMsgListener {
    /**
     * Created lazily in getInstance(), which is synchronized, so concurrent first calls still get
     * one instance.
     */
    private static MessageEvent instance;

    public static class SxbMsgInfo {
        public int msgType;
        /**
         * An ILVText, ILVCustomCmd or TIMMessage, depending on msgType; observers must cast it to
         * match.
         */
        public Object data;
        public String senderId;
        /**
         * Null for msgType 2, because the other-message callback receives no profile.
         */
        public TIMUserProfile profile;

        SxbMsgInfo(int msgType, Object data, String senderId, TIMUserProfile profile) {
            this.msgType = msgType;
            this.data = data;
            this.senderId = senderId;
            this.profile = profile;
        }
    }

    public static synchronized MessageEvent getInstance() {
        if (instance == null) {
            instance = new MessageEvent();
        }
        return instance;
    }

    @Override
    public void onNewTextMsg(ILVText text, String senderId, TIMUserProfile userProfile) {
        notify(new SxbMsgInfo(0, text, senderId, userProfile));
    }

    @Override
    public void onNewCustomMsg(ILVCustomCmd cmd, String senderId, TIMUserProfile userProfile) {
        notify(new SxbMsgInfo(1, cmd, senderId, userProfile));
    }

    @Override
    public void onNewOtherMsg(TIMMessage message) {
        // The sender id is read from the message itself, since this callback gets no separate
        // sender.
        notify(new SxbMsgInfo(2, message, message.getSender(), null));
    }

    private void notify(SxbMsgInfo info) {
        // Observable.notifyObservers() does nothing unless the changed flag is set, so this call
        // must come first; notifying clears the flag again.
        setChanged();
        notifyObservers(info);
    }
}
