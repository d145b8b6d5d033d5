package com.tencent.ilivesdk;

import android.content.Context;

import com.tencent.av.sdk.AVAudioCtrl;
import com.tencent.av.sdk.AVVideoCtrl;

/**
 * Stand-in for the Tencent iLive SDK (interactive live streaming, not served). The streaming
 * service is not rebuilt: the SDK keeps its login and room state in this process and answers
 * through its callbacks (see ILiveLoginManager, ILiveRoomManager and ILVLiveManager).
 */
public class ILiveSDK {
    private static final ILiveSDK INSTANCE = new ILiveSDK();
    private final AVAudioCtrl audioCtrl = new AVAudioCtrl();
    private final AVVideoCtrl videoCtrl = new AVVideoCtrl();

    public static ILiveSDK getInstance() {
        return INSTANCE;
    }

    public void initSdk(Context context, int appId, int accountType) {
    }

    public AVAudioCtrl getAvAudioCtrl() {
        return audioCtrl;
    }

    public AVVideoCtrl getAvVideoCtrl() {
        return videoCtrl;
    }
}
