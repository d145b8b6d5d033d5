package com.tencent.ilivesdk.core;

import android.os.Handler;
import android.os.Looper;

import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.view.AVRootView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Tencent iLive SDK's room manager (a streaming service, not served). It keeps
 * the room this user is in: creating or joining needs a login and answers 8010 while already in a
 * room; the room's video shows the host in the first view of the AVRootView; the host's recording
 * ends with the id of the recorded file. Callbacks come on the main thread.
 */
public class ILiveRoomManager {
    private static final ILiveRoomManager INSTANCE = new ILiveRoomManager();
    private final Handler main = new Handler(Looper.getMainLooper());
    private AVRootView rootView;
    private int roomId;
    private boolean inRoom;
    private boolean host;
    private int cameraId = -1;
    private String recording;
    private long recordStart;

    public static ILiveRoomManager getInstance() {
        return INSTANCE;
    }

    public void initAvRootView(AVRootView view) {
        rootView = view;
    }

    public AVRootView getRoomView() {
        return rootView;
    }

    public boolean isEnterRoom() {
        return inRoom;
    }

    public int getRoomId() {
        return roomId;
    }

    public int createRoom(int roomId, ILiveRoomOption option, ILiveCallBack callBack) {
        return enter(roomId, option, true, callBack);
    }

    public int joinRoom(int roomId, ILiveRoomOption option, ILiveCallBack callBack) {
        return enter(roomId, option, false, callBack);
    }

    private int enter(final int id, final ILiveRoomOption option, final boolean create, final ILiveCallBack callBack) {
        if (inRoom) {
            return 8010;
        }
        final String me = ILiveLoginManager.getInstance().getMyUserId();
        main.post(new Runnable() {
            @Override
            public void run() {
                if (me == null) {
                    callBack.onError("ILiveSDK", 8011, "not logged in");
                    return;
                }
                roomId = id;
                inRoom = true;
                host = create;
                cameraId = create ? option.getCameraId() : -1;
                if (rootView != null) {
                    rootView.renderVideoView(create ? me : option.getHostId());
                }
                callBack.onSuccess(0);
            }
        });
        return 0;
    }

    public int quitRoom(final ILiveCallBack callBack) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!inRoom) {
                    callBack.onError("ILiveSDK", 8009, "not in a room");
                    return;
                }
                inRoom = false;
                host = false;
                recording = null;
                cameraId = -1;
                if (rootView != null) {
                    rootView.clearUserView();
                }
                callBack.onSuccess(0);
            }
        });
        return 0;
    }

    public int enableCamera(int cameraId, boolean enable) {
        if (!inRoom || !host) {
            return 8009;
        }
        // Only the id is kept; no camera opens here, unlike the SDK.
        this.cameraId = enable ? cameraId : -1;
        return 0;
    }

    public int getCurCameraId() {
        return cameraId;
    }

    public void startRecordVideo(final ILiveRecordOption option, final ILiveCallBack callBack) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (!inRoom || !host) {
                    callBack.onError("ILiveSDK", 8009, "only the host of a room records");
                    return;
                }
                recording = option.getFileName();
                recordStart = System.currentTimeMillis();
                callBack.onSuccess(0);
            }
        });
    }

    public void stopRecordVideo(final ILiveCallBack<List<String>> callBack) {
        main.post(new Runnable() {
            @Override
            public void run() {
                if (recording == null) {
                    callBack.onError("ILiveSDK", 8009, "not recording");
                    return;
                }
                // The file id is made up here from the room number and the start time in
                // milliseconds, so room 7 started at 5000 gives "7_5000", where the SDK returns
                // the recording service's ids.
                List<String> files = new ArrayList<>(Collections.singletonList(roomId + "_" + recordStart));
                recording = null;
                callBack.onSuccess(files);
            }
        });
    }

    /** Media capture and playback follow the screen; nothing is captured here. */
    public void onResume() {
    }

    public void onPause() {
    }
}
