package com.zebra.app.live;

import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.core.ILiveRoomManager;
import com.zebra.app.R;
import com.zebra.app.live.livemanager.LiveManager;
import com.zebra.app.live.living.LivingActivity;
import com.zebra.app.live.living.model.CurLiveInfo;
import com.zebra.app.login.LoginModel;
import com.zebra.stubserver.Json;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import static com.zebra.app.testing.TestSupport.waitFor;

/** Live-room test helpers: the live SDK signed in, a room watched or hosted and ended, the chat rows. */
final class LiveRoom {
    private LiveRoom() {
    }

    /** Sets the live SDK up and signs the logged-in user in, as the main screen does; leaves any room another test left. */
    static void signIn() {
        LiveManager.initLiveSdk(RuntimeEnvironment.getApplication());
        final String[] result = new String[1];
        LiveManager.LiveLogin(new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                result[0] = "ok";
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                result[0] = errMsg;
            }
        });
        waitFor(() -> result[0] != null);
        if (!"ok".equals(result[0])) {
            throw new AssertionError("live login: " + result[0]);
        }
        if (ILiveRoomManager.getInstance().isEnterRoom()) {
            ILiveRoomManager.getInstance().quitRoom(new ILiveCallBack() {
                @Override
                public void onSuccess(Object data) {
                }

                @Override
                public void onError(String module, int errCode, String errMsg) {
                }
            });
            waitFor(() -> !ILiveRoomManager.getInstance().isEnterRoom());
        }
    }

    /** Opens a live as a viewer, the way a tap in the live list does. */
    static ActivityController<LivingActivity> watch(int liveId, int hostUid) {
        CurLiveInfo.setHostID(hostUid + "");
        CurLiveInfo.setRoomNum(liveId);
        CurLiveInfo.setIdStatus(0);
        CurLiveInfo.setJoinRoomWay(false);
        ActivityController<LivingActivity> room = Robolectric.buildActivity(LivingActivity.class).setup();
        TextView host = (TextView) room.get().findViewById(R.id.user_name);
        waitFor(() -> host.getText().length() > 0);
        return room;
    }

    /** Opens this live as its host, as the theme screen leaves it once the live is on the air; waits for the host's controls. */
    static ActivityController<LivingActivity> host(LoginModel me, JsonObject live) {
        CurLiveInfo.setCreateTime(System.currentTimeMillis() / 1000);
        CurLiveInfo.setIdStatus(1);
        CurLiveInfo.setHostID(me.getDetail().getUid() + "");
        CurLiveInfo.setHostName(me.getDetail().getNickname());
        CurLiveInfo.setRoomNum(Json.num(live, "id"));
        CurLiveInfo.setJoinRoomWay(true);
        CurLiveInfo.setIsCameraBack(false);
        CurLiveInfo.setLiveThemeTitle(Json.str(live, "profile"));
        ActivityController<LivingActivity> room = Robolectric.buildActivity(LivingActivity.class).setup();
        View switchCamera = room.get().findViewById(R.id.vmember_switch_cam);
        waitFor(() -> switchCamera.getVisibility() == View.VISIBLE);
        return room;
    }

    /** The host ends the live from its close button and confirms. */
    static void end(LivingActivity room) {
        room.findViewById(R.id.vmember_close_btn).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.circle_dialog_positive).performClick();
    }

    /** The chat rows as the room shows them, newest first. */
    static String chat(LivingActivity room) {
        ListView list = (ListView) room.findViewById(R.id.im_msg_listview);
        ListAdapter rows = list.getAdapter();
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < rows.getCount(); i++) {
            text.append(((TextView) rows.getView(i, null, list)).getText()).append('\n');
        }
        return text.toString();
    }
}
