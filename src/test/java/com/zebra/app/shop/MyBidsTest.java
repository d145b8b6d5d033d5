/*
 * Checks the list of auctions the logged-in user has bid on, one row per auction, whose button and
 * time text depend on whether the auction is running or ended. Each test logs in as the seeded
 * viewer and adds bids to the store before hosting the list. A running auction's button opens its
 * bidding hall, and a won one opens a buy screen whose booking stores an order at the winning
 * price. One test sets an auction to end within seconds so that its countdown can be seen turning
 * to ended.
 */
package com.zebra.app.shop;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import com.google.gson.JsonObject;
import com.zebra.app.R;
import com.zebra.app.module.sale.fragment.SaleBuyFragment;
import com.zebra.app.module.sale.fragment.SaleDetailFragment;
import com.zebra.app.module.sale.fragment.SaleOrdersFragment;
import com.zebra.app.shopping.basic.controls.PayPanel;
import com.zebra.app.testing.TestSupport;
import com.zebra.stubserver.Json;
import com.zebra.stubserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.zebra.app.shop.ShopScreens.nextPageStoppingTwice;
import static com.zebra.app.shop.ShopScreens.row;
import static com.zebra.app.shop.ShopScreens.settle;
import static com.zebra.app.shop.ShopScreens.tap;
import static com.zebra.app.shop.ShopScreens.topBid;
import static com.zebra.app.testing.Ui.args;
import static com.zebra.app.testing.Ui.host;
import static com.zebra.app.testing.Ui.page;
import static com.zebra.app.testing.Ui.start;
import static com.zebra.app.testing.Ui.started;
import static com.zebra.app.testing.Ui.target;
import static com.zebra.app.testing.Ui.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * My bids: a running auction goes back to the bidding hall, a won one to paying its balance,
 * ordered at the winning bid; the list's pages, and a running auction's countdown, which turns
 * to ended when its time is up.
 */
@RunWith(RobolectricTestRunner.class)
public class MyBidsTest {

    @Test
    public void listsMyBidsAndOrdersAWonAuction() {
        Store store = TestSupport.backend().store();
        int me = TestSupport.login("seed-viewer").getDetail().getUid();
        // The bid goes 1000 fen above auction 1's top, so this user has a bid on a running
        // auction; the address is needed for the buy screen's address area.
        store.table("bids").insert(Json.obj("auctionId", 1, "bidder", me, "tenderPrice", topBid(1) + 1000, "bidTime", "" + System.currentTimeMillis()));
        store.table("userAddresses").insert(Json.obj("uid", me, "name", "小斑马", "phone", "13900000001",
                "zone", "北京市 北京市", "address", "长安街1号", "isCommon", "1"));

        FragmentActivity a = host(SaleOrdersFragment.class, null);
        settle(() -> ((ViewAnimator) a.findViewById(R.id.sale_orders_switcher)).getDisplayedChild() == 1);
        RecyclerView list = a.findViewById(R.id.sale_orders_rv);
        // Row 0 is the running auction 1, whose button goes back to its bidding hall.
        View running = row(list, 0);
        assertEquals("老周的店", text(running, R.id.sale_order_item_title));
        assertEquals("去竞拍", text(running, R.id.sale_order_item_btn));
        tap(running.findViewById(R.id.sale_order_item_btn));
        Intent hall = started();
        assertEquals(SaleDetailFragment.class, target(hall));
        assertEquals("1", args(hall).getString("dataId"));

        // Row 1 is a won, ended auction; its 1100.00 becomes the order price of 110000 fen.
        View won = row(list, 1);
        assertEquals("支付尾款", text(won, R.id.sale_order_item_btn));
        assertEquals("当前价：￥ 1100.00", text(won, R.id.sale_order_item_price));
        assertEquals("已结束", text(won, R.id.sale_order_item_time));
        tap(won.findViewById(R.id.sale_order_item_btn));
        FragmentActivity b = start(started());
        SaleBuyFragment f = page(b);
        settle(() -> f.areaOfHasExpressAddress.getVisibility() == View.VISIBLE);
        assertEquals("1100.00", text(f.ctlOperBar, R.id.tvPrice));
        tap(f.ctlOperBar.btnBooking);
        ViewGroup root = f.getLayoutRoot();
        settle(() -> root.getChildAt(root.getChildCount() - 1) instanceof PayPanel);
        // The order is looked up with auctionId as the string "2".
        JsonObject order = store.table("indents").find("auctionId", "2");
        assertEquals(me, Json.num(order, "uid"));
        assertEquals(110000, Json.num(order, "orderPrice"));
    }

    @Test
    public void asksForAPageOfBidsOnceWhileItIsOnItsWay() {
        Store store = TestSupport.backend().store();
        int me = TestSupport.login("seed-viewer").getDetail().getUid();
        // Each of the 25 new auctions gets one bid from this user.
        for (int i = 0; i < 25; i++) {
            int auction = Json.num(store.table("auctions").insert(Json.obj("goodsId", 1, "uid", 2, "title", "拍品" + i, "startPrice", 100,
                    "addPrice", 100, "depositAmount", 100, "startTime", 1514736000000L, "endTime", 2493072000000L)), "id");
            store.table("bids").insert(Json.obj("auctionId", auction, "bidder", me, "tenderPrice", 200, "bidTime", "" + System.currentTimeMillis()));
        }
        // The expected count is the number of distinct auctions the user bid on, seeded bids
        // included, since the list shows one row per auction and not one per bid.
        long mine = store.table("bids").where("bidder", me).stream().map(b -> Json.num(b, "auctionId")).distinct().count();

        FragmentActivity a = host(SaleOrdersFragment.class, null);
        settle(() -> ((ViewAnimator) a.findViewById(R.id.sale_orders_switcher)).getDisplayedChild() == 1);
        RecyclerView list = a.findViewById(R.id.sale_orders_rv);
        nextPageStoppingTwice(list);
        assertEquals(mine, list.getAdapter().getItemCount());
    }

    @Test
    public void aRunningAuctionsCountdownEndsWithIt() {
        Store store = TestSupport.backend().store();
        int me = TestSupport.login("seed-viewer").getDetail().getUid();
        // Auction 1 now ends 5 seconds from now, so its row first shows a countdown in seconds and
        // then 已结束 once that time passes.
        store.table("auctions").get(1).addProperty("endTime", System.currentTimeMillis() + 5000);
        store.table("bids").insert(Json.obj("auctionId", 1, "bidder", me, "tenderPrice", topBid(1) + 1000, "bidTime", "" + System.currentTimeMillis()));

        FragmentActivity a = host(SaleOrdersFragment.class, null);
        settle(() -> ((ViewAnimator) a.findViewById(R.id.sale_orders_switcher)).getDisplayedChild() == 1);
        View time = row(a.findViewById(R.id.sale_orders_rv), 0).findViewById(R.id.sale_order_item_time);
        assertTrue(text(time).endsWith("秒结束拍卖"));
        settle(() -> "已结束".equals(text(time)));
    }
}
