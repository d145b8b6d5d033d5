/*
 * Drives the gift flow of a live room against a stub backend whose store tables the test reads and
 * edits directly. Each test prepares a viewer with a chosen bean balance and a cached profile,
 * then opens a live through LiveRoom.watch. It opens the gift picker from the room's gift button
 * and waits until the picker is filled from the backend's gift list. The first test checks the
 * balances on all three sides of a paid gift, then a gift that arrives through the chat handler.
 * The second test shortens the gift list and checks the picker's hidden slots and a refused send.
 */
package com.zebra.app.live;

import android.support.v4.app.DialogFragment;
import android.view.View;

import com.google.gson.JsonObject;
import com.tencent.TIMUserProfile;
import com.tencent.livesdk.ILVCustomCmd;
import com.zebra.app.R;
import com.zebra.app.live.living.LivingActivity;
import com.zebra.app.live.living.MessageEvent;
import com.zebra.app.main.LiveFragment;
import com.zebra.app.testing.TestSupport;
import com.zebra.app.utils.ZebraSharedPrefsUtils;
import com.zebra.stubserver.Json;
import com.zebra.stubserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static com.zebra.app.testing.TestSupport.waitFor;
import static com.zebra.app.testing.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Gifts: a viewer picks one, pays it in zebra beans (the live and its host earn it) and the room
 * shows it, as it shows the gifts of others; too few beans send nothing; a short gift list fills
 * only its own slots.
 */
@RunWith(RobolectricTestRunner.class)
public class GiftTest {

    @Test
    public void viewerSendsGiftAndSeesOthersGifts() {
        Store store = TestSupport.backend().store();
        JsonObject me = viewerWithBeans(30);
        JsonObject live = store.table("lives").get(1);
        JsonObject host = store.users().get(1);
        // The balances are read before the gift, so the checks below compare increases, not
        // absolute values.
        int coins = Json.num(live, "zebraCoin");
        int earned = Json.num(host, "amount");
        ActivityController<LivingActivity> controller = LiveRoom.watch(1, 1);
        LivingActivity room = controller.get();
        View picker = openPicker(room);
        // Slot 3 is filled only after the gift list arrives, so the test waits for its name before
        // reading the price or clicking.
        waitFor(() -> "咖啡".equals(text(picker, R.id.name_key3)));
        assertEquals("10斑马豆", text(picker, R.id.value_key_3));
        picker.findViewById(R.id.gift_layout_3).performClick();

        View banner = room.findViewById(R.id.gift_layout);
        waitFor(() -> banner.getVisibility() == View.VISIBLE && "送了一个咖啡".equals(text(banner, R.id.giftContent)));
        assertEquals(Json.str(me, "nickName"), text(banner, R.id.user_name));
        waitFor(() -> LiveRoom.chat(room).startsWith(Json.str(me, "nickName") + " 送了一个咖啡"));
        // 30 beans less the 10-bean coffee leaves 20; the live's coins and the host's amount each
        // rise by the same 10.
        assertEquals(20, Json.num(me, "zebraBean"));
        assertEquals(coins + 10, Json.num(live, "zebraCoin"));
        assertEquals(earned + 10, Json.num(host, "amount"));

        // Another viewer's gift, as the room's chat group delivers it.
        ILVCustomCmd gift = new ILVCustomCmd();
        gift.setCmd(2060);
        gift.setDestId("1");
        gift.setParam("{\"id\":8,\"title\":\"城堡\",\"zebraBean\":500,\"senderName\":\"路人甲\"}");
        MessageEvent.getInstance().onNewCustomMsg(gift, "99", new TIMUserProfile("99"));
        waitFor(() -> LiveRoom.chat(room).startsWith("路人甲 送了一个城堡"));
        // The banner's name now shows the other sender, taken from senderName in the message's
        // param.
        assertEquals("路人甲", text(banner, R.id.user_name));
        // Runs the room through pause, stop and destroy before the test returns.
        controller.pause().stop().destroy();
    }

    @Test
    public void shortGiftListFillsItsSlotsAndTooFewBeansSendNothing() {
        Store store = TestSupport.backend().store();
        // Removing the gifts with ids 6, 7 and 8 shortens the list; the picker is then expected to
        // show slot 5 and hide slots 6 and 8.
        for (int id = 6; id <= 8; id++) {
            store.table("gifts").remove(store.table("gifts").get(id));
        }
        JsonObject me = viewerWithBeans(5);
        ActivityController<LivingActivity> controller = LiveRoom.watch(1, 1);
        View picker = openPicker(controller.get());
        waitFor(() -> "钻戒".equals(text(picker, R.id.name_key5)));
        assertEquals(View.VISIBLE, picker.findViewById(R.id.gift_layout_5).getVisibility());
        assertEquals(View.GONE, picker.findViewById(R.id.gift_layout_6).getVisibility());
        assertEquals(View.GONE, picker.findViewById(R.id.gift_layout_8).getVisibility());

        // Slot 3 costs 10 beans, twice the 5 this viewer holds.
        picker.findViewById(R.id.gift_layout_3).performClick();
        assertEquals("斑马豆不足，请充值", ShadowToast.getTextOfLatestToast());
        // The picker is expected to close even though nothing was sent.
        waitFor(() -> controller.get().getSupportFragmentManager().findFragmentByTag("dialog") == null);
        assertEquals(5, Json.num(me, "zebraBean"));
        // No gift record exists for this viewer, and the balance checked above is unchanged.
        assertTrue(store.table("giftRecords").where("uid", Json.num(me, "id")).isEmpty());
        controller.pause().stop().destroy();
    }

    /** A new viewer with these beans, whose profile the live tab has cached, signed in to the live SDK. */
    private static JsonObject viewerWithBeans(int beans) {
        // Logs in first, so the bean count is set on the record of the user this test just signed
        // in.
        TestSupport.login();
        JsonObject me = TestSupport.me();
        me.addProperty("zebraBean", beans);
        // Calls getUserInfo on a fragment that is never shown, so the profile lands in prefs; the
        // wait below holds until it does.
        new LiveFragment().getUserInfo();
        waitFor(() -> ZebraSharedPrefsUtils.getUserData() != null);
        LiveRoom.signIn();
        return me;
    }

    /** The gift picker's first page, opened from the room's gift button (the page comes with the gift list). */
    private static View openPicker(LivingActivity room) {
        room.findViewById(R.id.vmember_send_gift).performClick();
        // The picker counts as open once the dialog is attached, has a view and that view holds
        // its first page.
        waitFor(() -> {
            DialogFragment picker = (DialogFragment) room.getSupportFragmentManager().findFragmentByTag("dialog");
            return picker != null && picker.getView() != null && picker.getView().findViewById(R.id.layout_first) != null;
        });
        return ((DialogFragment) room.getSupportFragmentManager().findFragmentByTag("dialog")).getView();
    }
}
