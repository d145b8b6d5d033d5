/*
 * Exercises the live room's goods against the stub store: the host's add-good dialog, the host's
 * goods list as a viewer sees it, and buying one up to payment. Logging in again switches the
 * current user, which lets one test create goods as the host and order as the viewer. The pay step
 * is expected to end in a toast because WeChat is not installed, while the order row is already
 * stored. One test closes the test screen at once and runs the main looper ahead to show that no
 * dialog comes up afterwards.
 */
package com.zebra.app.shop;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ViewAnimator;

import com.google.gson.JsonObject;
import com.zebra.app.R;
import com.zebra.app.module.sale.fragment.TestApiFragment;
import com.zebra.app.module.shop.dialog.ShopLiveDialog;
import com.zebra.app.module.shop.fragment.LiveBuyFragment;
import com.zebra.app.module.shop.fragment.ShopLiveListFragment;
import com.zebra.app.shopping.basic.GenericFragmentHostPage;
import com.zebra.app.shopping.basic.controls.PayPanel;
import com.zebra.app.testing.TestSupport;
import com.zebra.stubserver.Json;
import com.zebra.stubserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static com.zebra.app.shop.ShopScreens.nextPageStoppingTwice;
import static com.zebra.app.shop.ShopScreens.row;
import static com.zebra.app.shop.ShopScreens.settle;
import static com.zebra.app.shop.ShopScreens.tap;
import static com.zebra.app.testing.Ui.host;
import static com.zebra.app.testing.Ui.page;
import static com.zebra.app.testing.Ui.start;
import static com.zebra.app.testing.Ui.started;
import static com.zebra.app.testing.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Goods of the live room: the host adds one (all fields required), a viewer lists the host's
 * goods page by page and orders one, unpaid without WeChat; the test screen, closed early, opens
 * no form.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveGoodsTest {

    @Test
    public void hostAddsAGood() {
        int host = TestSupport.login().getDetail().getUid();
        // The form needs only a FragmentActivity's fragment manager, on which addGood shows it as
        // a dialog.
        FragmentActivity room = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ShopLiveDialog.addGood(room.getSupportFragmentManager());
        settle(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.shop_add_good_name)).setText("直播款手镯");
        ((EditText) dialog.findViewById(R.id.shop_add_good_num)).setText("2");
        // With the price empty, sending is refused with a toast and the dialog stays open.
        tap(dialog.findViewById(R.id.shop_add_good_ok));
        assertEquals("请填写完相关信息", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        // a price too large for the form to take is refused, and the form can be sent again
        ((EditText) dialog.findViewById(R.id.shop_add_good_price)).setText("30000000000");
        // 30000000000 is above Java's int maximum of 2147483647; the dialog must stay open with
        // its OK button enabled again.
        tap(dialog.findViewById(R.id.shop_add_good_ok));
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.shop_add_good_ok).isEnabled());

        ((EditText) dialog.findViewById(R.id.shop_add_good_price)).setText("199");
        // The price is typed in yuan and stored in fen, so 199 becomes 19900; the good belongs to
        // the logged-in host and is marked isLiveOriginal.
        tap(dialog.findViewById(R.id.shop_add_good_ok));
        settle(() -> !dialog.isShowing());
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        JsonObject good = TestSupport.backend().store().table("goods").find("mainTitle", "直播款手镯");
        assertEquals(host, Json.num(good, "uid"));
        assertEquals(1, Json.num(good, "isLiveOriginal"));
        assertEquals(19900, Json.num(good, "salePrice"));
        assertEquals(2, Json.num(good, "stock"));
    }

    @Test
    public void theTestScreenClosedEarlyOpensNoForm() {
        TestSupport.login();
        ActivityController<GenericFragmentHostPage> screen = Robolectric.buildActivity(GenericFragmentHostPage.class,
                GenericFragmentHostPage.getNavigationIntent(RuntimeEnvironment.getApplication(), TestApiFragment.class, null)).setup();
        // Back is tapped and the screen destroyed at once, then the main looper runs 3 seconds
        // ahead so that anything posted with a delay runs; no dialog may appear.
        tap(screen.get().findViewById(R.id.sale_orders_back));
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(null, ShadowDialog.getLatestDialog());
    }

    @Test
    public void viewerOrdersAHostsGood() {
        Store store = TestSupport.backend().store();
        int host = TestSupport.login().getDetail().getUid();
        store.table("goods").insert(Json.obj("uid", host, "mainTitle", "主播的吊坠", "salePrice", 19900, "stock", 3, "isLiveOriginal", 1));
        // A good without isLiveOriginal is left out of the host's live list, so only one row
        // shows.
        store.table("goods").insert(Json.obj("uid", host, "mainTitle", "店里的吊坠", "salePrice", 9900, "stock", 3));
        // This second login makes the viewer the current user: the goods belong to the first user,
        // the address and the order to this one.
        int viewer = TestSupport.login().getDetail().getUid();
        store.table("userAddresses").insert(Json.obj("uid", viewer, "name", "张三", "phone", "13900000000",
                "zone", "浙江省 杭州市", "address", "文一路1号", "isCommon", "1"));

        Bundle args = new Bundle();
        args.putString("uid", String.valueOf(host));
        FragmentActivity a = host(ShopLiveListFragment.class, args);
        settle(() -> ((ViewAnimator) a.findViewById(R.id.shop_live_list_switcher)).getDisplayedChild() == 1);
        RecyclerView list = a.findViewById(R.id.shop_live_list_rv);
        assertEquals(1, list.getAdapter().getItemCount());
        View good = row(list, 0);
        assertEquals("主播的吊坠", text(good, R.id.shop_live_item_title));
        assertEquals("库存3个", text(good, R.id.shop_live_item_num));
        assertEquals("￥199.00", text(good, R.id.shop_live_item_price));

        tap(good.findViewById(R.id.shop_live_item_buy));
        Intent buying = started();
        FragmentActivity b = start(buying);
        LiveBuyFragment f = page(b);
        // The buy screen is used only once its address area is visible.
        settle(() -> f.areaOfHasExpressAddress.getVisibility() == View.VISIBLE);
        // One add raises the quantity from 1 to 2, so the total is 2 × 199.00 = 398.00.
        tap(f.ctlBookingFill.ctlNumberCounter.ivAdd);
        assertEquals("398.00", text(f.ctlOperBar, R.id.tvPrice));
        tap(f.ctlOperBar.btnBooking);
        ViewGroup root = f.getLayoutRoot();
        // Booking appends a PayPanel as the last child of the layout root, and that panel's own
        // btnBooking starts payment.
        settle(() -> root.getChildAt(root.getChildCount() - 1) instanceof PayPanel);
        tap(root.getChildAt(root.getChildCount() - 1).findViewById(R.id.btnBooking));
        assertEquals("未安装微信，无法支付", ShadowToast.getTextOfLatestToast());

        // The order is already stored with quantity 2 and 39800 fen, and the buy screen stays open
        // after the failed payment.
        JsonObject order = store.table("indents").find("uid", viewer);
        assertEquals("主播的吊坠", Json.str(order, "title"));
        assertEquals(2, Json.num(order, "quantity"));
        assertEquals(39800, Json.num(order, "orderPrice"));
        assertFalse(b.isFinishing());
    }

    @Test
    public void asksForAPageOfAHostsGoodsOnceWhileItIsOnItsWay() {
        Store store = TestSupport.backend().store();
        int host = TestSupport.login().getDetail().getUid();
        for (int i = 0; i < 25; i++) {
            store.table("goods").insert(Json.obj("uid", host, "mainTitle", "直播款" + i, "salePrice", 100, "stock", 1, "isLiveOriginal", 1));
        }
        Bundle args = new Bundle();
        args.putString("uid", String.valueOf(host));
        FragmentActivity a = host(ShopLiveListFragment.class, args);
        settle(() -> ((ViewAnimator) a.findViewById(R.id.shop_live_list_switcher)).getDisplayedChild() == 1);
        RecyclerView list = a.findViewById(R.id.shop_live_list_rv);
        nextPageStoppingTwice(list);
        // The 25 live goods need two pages, and after two stops at the end exactly 25 rows must be
        // listed.
        assertEquals(25, list.getAdapter().getItemCount());
    }
}
