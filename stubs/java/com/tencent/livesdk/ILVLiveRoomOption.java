package com.tencent.livesdk;

import com.tencent.ilivesdk.core.ILiveRoomOption;

/** Stand-in for the Tencent live SDK's room options (not served). */
public class ILVLiveRoomOption extends ILiveRoomOption {
    private boolean autoCamera = true;
    private boolean autoMic = true;
    private boolean autoFocus;
    private int videoMode;
    private String controlRole;
    private int videoRecvMode;

    public ILVLiveRoomOption(String hostId) {
        super(hostId);
    }

    public ILVLiveRoomOption autoCamera(boolean on) {
        autoCamera = on;
        return this;
    }

    public ILVLiveRoomOption autoMic(boolean on) {
        autoMic = on;
        return this;
    }

    public ILVLiveRoomOption autoFocus(boolean on) {
        autoFocus = on;
        return this;
    }

    public ILVLiveRoomOption roomDisconnectListener(onRoomDisconnectListener listener) {
        disconnectListener = listener;
        return this;
    }

    public ILVLiveRoomOption videoMode(int mode) {
        videoMode = mode;
        return this;
    }

    public ILVLiveRoomOption controlRole(String role) {
        controlRole = role;
        return this;
    }

    public ILVLiveRoomOption authBits(long bits) {
        authBits = bits;
        return this;
    }

    public ILVLiveRoomOption videoRecvMode(int mode) {
        videoRecvMode = mode;
        return this;
    }

    public ILVLiveRoomOption cameraId(int id) {
        cameraId = id;
        return this;
    }
}
