/*
 * Drives LivingActivity against the stub backend, once as a viewer of live 1 and twice as the host
 * of a live the test inserts. Each test logs in, signs in to the live SDK through LiveRoom.signIn,
 * opens the room with LiveRoom.watch or LiveRoom.host, and then polls with waitFor until the
 * room's views and the store's tables agree. The WeChatRequests shadow wraps the SDK's API object
 * so that the share requests can be inspected. Each test ends by driving its activity controller
 * through pause, stop and destroy.
 */
package com.zebra.app.live;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tencent.TIMUserProfile;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.core.ILiveLoginManager;
import com.tencent.ilivesdk.core.ILiveRoomManager;
import com.tencent.livesdk.ILVText;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zebra.app.R;
import com.zebra.app.live.living.LiveStatisticsActivity;
import com.zebra.app.live.living.LivingActivity;
import com.zebra.app.live.living.MessageEvent;
import com.zebra.app.login.LoginModel;
import com.zebra.app.testing.TestSupport;
import com.zebra.app.testing.Ui;
import com.zebra.stubserver.Json;
import com.zebra.stubserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import static com.zebra.app.testing.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The live room: a viewer sees the host and the viewers, follows the host, chats, sees others'
 * messages, shares and leaves; the host switches camera, shares the live through WeChat and ends
 * the live, which records its replay and shows the live's statistics.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveRoomTest {

    @Test
    public void viewerFollowsChatsSharesAndLeaves() {
        // Chat rows name the sender by uid, so this uid is looked for in the join line and in the
        // message line.
        int uid = TestSupport.login().getDetail().getUid();
        LiveRoom.signIn();
        Store store = TestSupport.backend().store();
        // Live 1 with host uid 1; the follow checks below look up host 1.
        ActivityController<LivingActivity> controller = LiveRoom.watch(1, 1);
        LivingActivity room = controller.get();
        assertEquals("林设计师", ((TextView) room.findViewById(R.id.user_name)).getText().toString());
        waitFor(() -> LiveRoom.chat(room).contains(uid + " 加入房间"));
        assertNotNull(viewer(store, uid));
        TextView count = (TextView) room.findViewById(R.id.audi_number);
        LinearLayout avatars = (LinearLayout) room.findViewById(R.id.audi_list_container);
        // Read only after the join line shows, so the count includes this user. The room shows the
        // full count but at most three avatars: with 5 viewers it shows "5" and 3 avatars, with 2
        // viewers "2" and 2 avatars.
        int viewers = store.table("liveAudience").where("liveId", 1).size();
        waitFor(() -> (viewers + "").equals(count.getText().toString()) && avatars.getChildCount() == Math.min(3, viewers));

        TextView follow = (TextView) room.findViewById(R.id.follow_tbtn);
        follow.performClick();
        waitFor(() -> "已关注".equals(follow.getText().toString()));
        // A follow row for host 1 and this user exists after the first tap and is gone after the
        // second, so the button both adds and removes.
        assertNotNull(store.findFollow(1, uid));
        follow.performClick();
        waitFor(() -> "+关注".equals(follow.getText().toString()));
        assertNull(store.findFollow(1, uid));

        room.findViewById(R.id.vmember_message_input).performClick();
        // The input dialog is taken as the latest one shown, so the click above has to come first.
        Dialog input = ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.input_message)).setText("主播好");
        input.findViewById(R.id.confrim_btn).performClick();
        waitFor(() -> LiveRoom.chat(room).contains(uid + ": 主播好"));

        // Another viewer's message, as the room's chat group delivers it.
        ILVText text = new ILVText();
        // The destination "1" matches the room number that watch set, so the room takes the
        // message as its own.
        text.setDestId("1");
        text.setText("好漂亮");
        MessageEvent.getInstance().onNewTextMsg(text, "88", new TIMUserProfile("88"));
        // startsWith, because chat lists the newest row first.
        waitFor(() -> LiveRoom.chat(room).startsWith("88: 好漂亮"));

        room.findViewById(R.id.vmember__share).performClick();
        // The share button only opens the share panel; nothing is sent from here.
        assertEquals(View.VISIBLE, room.findViewById(R.id.layout_share).getVisibility());

        room.findViewById(R.id.vmember_close_btn).performClick();
        // Leaving both finishes the room and removes this user's audience row.
        waitFor(() -> room.isFinishing() && viewer(store, uid) == null);
        controller.pause().stop().destroy();
    }

    /** Keeps the requests the app hands the WeChat SDK, which then answers them (no WeChat on this device). */
    @Implements(value = WXAPIFactory.class, isInAndroidSdk = false)
    public static class WeChatRequests {
        /**
         * Static, so it is shared across tests; the host test clears it before sharing.
         */
        static final List<BaseReq> sent = new ArrayList<>();

        @Implementation
        protected static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
            // The shadow replaces only the three-argument factory, so this four-argument call
            // reaches the real one and not this method again.
            IWXAPI api = WXAPIFactory.createWXAPI(context, appId, checkSignature, 2);
            // Every IWXAPI call goes on to the real object; only sendReq is recorded, with its
            // request, before it is forwarded.
            return (IWXAPI) Proxy.newProxyInstance(IWXAPI.class.getClassLoader(), new Class<?>[]{IWXAPI.class}, (proxy, method, args) -> {
                if (method.getName().equals("sendReq")) {
                    sent.add((BaseReq) args[0]);
                }
                return method.invoke(api, args);
            });
        }
    }

    /**
     * The Config installs WeChatRequests, and instrumentedPackages makes Robolectric instrument
     * the SDK's factory class so that the shadow can apply.
     */
    @Test
    @Config(shadows = WeChatRequests.class, instrumentedPackages = "com.tencent.mm.opensdk.openapi.WXAPIFactory")
    public void hostSwitchesCameraSharesEndsLiveAndSeesItsStatistics() {
        LoginModel me = TestSupport.login();
        int uid = me.getDetail().getUid();
        LiveRoom.signIn();
        Store store = TestSupport.backend().store();
        // viewCount 3 and zebraCoin 30 come back on the statistics screen; a start time of now
        // keeps the duration under a minute, hence "00:00:".
        JsonObject live = store.table("lives").insert(Json.obj("uid", uid, "profile", "收官直播", "status", 1, "type", 0,
                "viewCount", 3, "zebraCoin", 30, "startTime", System.currentTimeMillis()));
        ActivityController<LivingActivity> controller = LiveRoom.host(me, live);
        LivingActivity room = controller.get();
        View switchCamera = room.findViewById(R.id.vmember_switch_cam);
        // Gift and follow buttons are hidden for the host.
        assertEquals(View.GONE, room.findViewById(R.id.vmember_send_gift).getVisibility());
        assertEquals(View.GONE, room.findViewById(R.id.follow_tbtn).getVisibility());
        assertEquals(0, ILiveRoomManager.getInstance().getCurCameraId());
        switchCamera.performClick();
        assertEquals(1, ILiveRoomManager.getInstance().getCurCameraId());

        // 朋友圈 (position 0) goes to the timeline, 微信好友 to a chat; the host has no avatar, so
        // both send at once with the app's icon.
        WeChatRequests.sent.clear();
        // Each pass reopens the share panel before it picks a target. The first request, from
        // R.id.weChatFriend, is expected as a timeline share and the second, from R.id.weChat, as
        // a chat share.
        for (int choice : new int[]{R.id.weChatFriend, R.id.weChat}) {
            room.findViewById(R.id.vmember__share).performClick();
            room.findViewById(choice).performClick();
        }
        // Exactly two requests, so each choice sends one before its click returns.
        assertEquals(2, WeChatRequests.sent.size());
        for (int i = 0; i < 2; i++) {
            SendMessageToWX.Req share = (SendMessageToWX.Req) WeChatRequests.sent.get(i);
            assertEquals(i == 0 ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession, share.scene);
            assertEquals("收官直播", share.message.title);
            assertEquals(me.getDetail().getNickname(), share.message.description);
            assertEquals("http://share.example/moment/pages/index.html", ((WXWebpageObject) share.message.mediaObject).webpageUrl);
            assertNotNull(share.message.thumbData);
        }

        LiveRoom.end(room);
        // peek leaves the intent in place, so getNextStartedActivity below still returns it;
        // status 2 marks the live as ended.
        waitFor(() -> shadowOf(room).peekNextStartedActivity() != null && Json.num(live, "status") == 2);
        Intent statistics = shadowOf(room).getNextStartedActivity();
        assertEquals(LiveStatisticsActivity.class.getName(), statistics.getComponent().getClassName());
        // One playback row, the replay that ending the live records.
        assertEquals(1, store.table("playbacks").where("liveId", Json.num(live, "id")).size());
        assertTrue(room.isFinishing());
        controller.pause().stop().destroy();

        // Built from the started intent, so the statistics screen gets whatever the room put into
        // it.
        Activity summary = Robolectric.buildActivity(LiveStatisticsActivity.class, statistics).setup().get();
        TextView coins = (TextView) summary.findViewById(R.id.coin_num);
        // Once the coin count shows, the other fields are checked without waiting.
        waitFor(() -> "30".equals(coins.getText().toString()));
        assertEquals("3", ((TextView) summary.findViewById(R.id.audi_num)).getText().toString());
        assertTrue(((TextView) summary.findViewById(R.id.live_time)).getText().toString().startsWith("00:00:"));
        // This tip is expected for a live shorter than 15 minutes.
        assertEquals("直播小于15分钟将不会保存", ((TextView) summary.findViewById(R.id.live_tip)).getText().toString());
    }

    /**
     * The start time is 65 × 60 × 1000 = 3,900,000 ms in the past, which the statistics screen
     * should show as "01:05:".
     */
    @Test
    public void hostOfAnHourLongLiveEndsItThoughTheRoomCantBeToldAndNothingWasRecorded() {
        LoginModel me = TestSupport.login();
        LiveRoom.signIn();
        Store store = TestSupport.backend().store();
        JsonObject live = store.table("lives").insert(Json.obj("uid", me.getDetail().getUid(), "profile", "长直播", "status", 1,
                "type", 0, "startTime", System.currentTimeMillis() - 65 * 60 * 1000L));
        ActivityController<LivingActivity> controller = LiveRoom.host(me, live);
        LivingActivity room = controller.get();
        // The recording has stopped and the chat session is gone (its sign-in was refused).
        ILiveCallBack ignored = new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
            }
        };
        // Stops the recording so that no playback can be recorded.
        ILiveRoomManager.getInstance().stopRecordVideo(ignored);
        // A refused sign-in; the wait below confirms it by the user id turning null.
        ILiveLoginManager.getInstance().iLiveLogin("", "", ignored);
        waitFor(() -> ILiveLoginManager.getInstance().getMyUserId() == null);

        LiveRoom.end(room);
        waitFor(() -> shadowOf(room).peekNextStartedActivity() != null && Json.num(live, "status") == 2);
        // With the recording stopped, ending the live leaves no playback row.
        assertTrue(store.table("playbacks").where("liveId", Json.num(live, "id")).isEmpty());
        controller.pause().stop().destroy();
        Activity summary = Ui.start(shadowOf(room).getNextStartedActivity());
        TextView time = (TextView) summary.findViewById(R.id.live_time);
        waitFor(() -> time.getText().toString().startsWith("01:05:"));
        // No tip for a live longer than 15 minutes.
        assertEquals("", ((TextView) summary.findViewById(R.id.live_tip)).getText().toString());
    }

    /**
     * Scans live 1's audience rows for this uid; returns null when the user is not among them.
     */
    private static JsonObject viewer(Store store, int uid) {
        for (JsonObject row : store.table("liveAudience").where("liveId", 1)) {
            if (Json.num(row, "uid") == uid) {
                return row;
            }
        }
        return null;
    }
}
