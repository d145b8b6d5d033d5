package com.tencent.ilivesdk.core;

/**
 * Stand-in for the Tencent iLive SDK's room options (not served): who hosts the room and which
 * camera it opens.
 */
public class ILiveRoomOption {
    protected String hostId;
    protected int cameraId;

    public interface onRoomDisconnectListener {
        void onRoomDisconnect(int errCode, String errMsg);
    }

    public ILiveRoomOption(String hostId) {
        this.hostId = hostId;
    }

    public String getHostId() {
        return hostId;
    }

    public int getCameraId() {
        return cameraId;
    }
}
