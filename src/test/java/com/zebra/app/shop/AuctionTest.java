/*
 * Drives the auction screens end to end against the stub backend, each test logging in and reading
 * the store's tables to know what the screens must show. Screens are hosted with their arguments,
 * and the tests wait with settle until a switcher shows child 1 before reading rows or buttons.
 * Payment is simulated by editing the stored deposit row and then delivering the paid result to
 * the app. Amounts are kept in fen and compared as text through money.
 */
package com.zebra.app.shop;

import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import com.google.gson.JsonObject;
import com.zebra.app.R;
import com.zebra.app.module.sale.fragment.SaleDetailFragment;
import com.zebra.app.module.sale.fragment.SaleListFragment;
import com.zebra.app.module.sale.fragment.SaleMainFragment;
import com.zebra.app.module.sale.view.IntroCardView;
import com.zebra.app.start.WeChat;
import com.zebra.app.testing.TestSupport;
import com.zebra.stubserver.Json;
import com.zebra.stubserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.Calendar;

import static com.zebra.app.shop.ShopScreens.nextPageStoppingTwice;
import static com.zebra.app.shop.ShopScreens.row;
import static com.zebra.app.shop.ShopScreens.settle;
import static com.zebra.app.shop.ShopScreens.tap;
import static com.zebra.app.shop.ShopScreens.topBid;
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
 * Auctions: the list, an auction's page before it starts and with its (unpaid, then paid by the
 * test) deposit, and the bidding hall, where bids need a deposit and the list shows the highest
 * first.
 */
@RunWith(RobolectricTestRunner.class)
public class AuctionTest {

    /**
     * Builds the arguments an auction screen reads: the id goes in as a string under "dataId", so
     * auction(1) puts "1", the same form the tests read back from the screens they open.
     */
    private static Bundle auction(int id) {
        Bundle args = new Bundle();
        args.putString("dataId", String.valueOf(id));
        return args;
    }

    /**
     * The list's row count must equal every row of the auctions table, so the whole seeded table
     * fits in what the list loads first.
     */
    @Test
    public void listsAuctionsAndOpensOne() {
        TestSupport.login();
        FragmentActivity a = host(SaleListFragment.class, null);
        ViewAnimator switcher = a.findViewById(R.id.sale_list_switcher);
        settle(() -> switcher.getDisplayedChild() == 1);
        RecyclerView list = a.findViewById(R.id.sale_list_rv);
        assertEquals(TestSupport.backend().store().table("auctions").all().size(), list.getAdapter().getItemCount());
        View newest = row(list, 0);
        assertEquals("足金素圈戒指 专场", text(newest, R.id.shop_main_shop_title));
        assertEquals("1人出价", text(newest, R.id.shop_main_shop_des));
        assertEquals("￥1000.00", text(newest, R.id.shop_main_shop_price));

        // Tapping the top row starts a new screen; start(started()) launches the last started
        // intent so its page and arguments can be checked, here auction 2 in the first row.
        tap(newest);
        FragmentActivity opened = start(started());
        assertTrue(page(opened) instanceof SaleMainFragment);
        assertEquals("2", page(opened).getArguments().getString("dataId"));
    }

    @Test
    public void asksForAPageOnceWhileItIsOnItsWay() {
        TestSupport.login();
        Store store = TestSupport.backend().store();
        // Tops the table up to 25 auctions, enough for a second page; if it already holds 25 or
        // more, nothing is added.
        for (int i = store.table("auctions").all().size(); i < 25; i++) {
            store.table("auctions").insert(Json.obj("goodsId", 1, "uid", 2, "title", "拍品" + i,
                    "startPrice", 100, "addPrice", 100, "depositAmount", 100, "startTime", 1514736000000L, "endTime", 2493072000000L));
        }
        FragmentActivity a = host(SaleListFragment.class, null);
        ViewAnimator switcher = a.findViewById(R.id.sale_list_switcher);
        settle(() -> switcher.getDisplayedChild() == 1);
        RecyclerView list = a.findViewById(R.id.sale_list_rv);
        nextPageStoppingTwice(list);
        // After two stops at the end while the next page is loading, the count must equal the
        // table size, so that page was added once and not twice.
        assertEquals(store.table("auctions").all().size(), list.getAdapter().getItemCount());
    }

    @Test
    public void showsAnAuctionBeforeItStartsWithItsGoodsText() {
        TestSupport.login();
        Store store = TestSupport.backend().store();
        String content = "<p>足金含量99.9%</p><p>#1号圈口</p>";
        store.table("goods").get(1).addProperty("content", content);
        Calendar start = Calendar.getInstance();
        // The start is set in the device's local time zone, which the button's "1月5日 10:00" text
        // is expected to match; endTime is 86400000 ms, one day, later.
        start.set(2040, Calendar.JANUARY, 5, 10, 0, 0);
        int id = Json.num(store.table("auctions").insert(Json.obj("goodsId", 1, "uid", 2, "title", "明年开拍", "startPrice", 100, "addPrice", 100,
                "depositAmount", 100, "startTime", start.getTimeInMillis(), "endTime", start.getTimeInMillis() + 86400000L)), "id");
        FragmentActivity a = host(SaleMainFragment.class, auction(id));
        settle(() -> ((ViewAnimator) a.findViewById(R.id.sale_page_detail_switcher)).getDisplayedChild() == 1);
        TextView booking = a.findViewById(R.id.btnBooking);
        assertEquals("1月5日 10:00准时开拍", text(booking));
        // An auction that has not started shows its start time on a disabled button, and the
        // goods' HTML content reaches the detail WebView unchanged.
        assertFalse(booking.isEnabled());
        assertEquals(content, shadowOf((WebView) a.findViewById(R.id.ctlProductDetail)).getLastLoadDataWithBaseURL().data);
    }

    @Test
    public void paysTheDepositThenEntersTheHall() {
        int uid = TestSupport.login().getDetail().getUid();
        FragmentActivity a = host(SaleMainFragment.class, auction(1));
        ViewAnimator switcher = a.findViewById(R.id.sale_page_detail_switcher);
        settle(() -> switcher.getDisplayedChild() == 1);
        assertEquals("和田玉马鞍戒 一元起拍", text(((IntroCardView) a.findViewById(R.id.ctlIntroCard)).tvTitle));
        TextView booking = a.findViewById(R.id.btnBooking);
        assertEquals("支付100.00元保证金进入拍卖", text(booking));

        // Tapping creates a deposit row for this user with status NOTPAY, and until payment is
        // reported the button keeps its pay label.
        tap(booking);
        JsonObject deposit = TestSupport.backend().store().table("deposits").find("uid", uid);
        assertEquals("NOTPAY", deposit.get("status").getAsString());
        assertEquals("支付100.00元保证金进入拍卖", text(booking));

        // WeChat's notice to the server, then its answer to the app
        deposit.addProperty("status", "SUCCESS");
        WeChat.deliverPaid();
        settle(() -> "进入出价大厅".equals(text(booking)));
        // applied turns to 1 once the app has acted on the paid result, which is also when the
        // button switches to entering the hall.
        assertEquals(1, deposit.get("applied").getAsInt());

        tap(booking);
        FragmentActivity hall = start(started());
        assertTrue(page(hall) instanceof SaleDetailFragment);
        assertEquals("1", page(hall).getArguments().getString("dataId"));
    }

    @Test
    public void bidsOnlyWithADepositAndListsTheHighestFirst() {
        int uid = TestSupport.login().getDetail().getUid();
        Store store = TestSupport.backend().store();
        FragmentActivity a = host(SaleDetailFragment.class, auction(1));
        ViewAnimator switcher = a.findViewById(R.id.sale_detail_switcher);
        settle(() -> switcher.getDisplayedChild() == 1);
        // Counts and the top bid are read after loading so later checks are relative: with a top
        // of 100000 fen the price reads 1000.00, after one add 1010.00, and after the second bid
        // 1030.00.
        int bids = store.table("bids").where("auctionId", 1).size();
        int max = topBid(1);
        View minus = a.findViewById(R.id.sale_detail_price_minus);
        TextView price = a.findViewById(R.id.sale_detail_price_price);
        assertEquals(money(max), text(price));
        // Minus starts disabled because the offer starts at the current top and cannot go below
        // it.
        assertFalse(minus.isEnabled());

        tap(a.findViewById(R.id.sale_detail_price_add));
        assertEquals(money(max + 1000), text(price));
        assertTrue(minus.isEnabled());
        // With no deposit the bid is refused: the test waits for the loading dialog to close and
        // checks that no bid row was added.
        tap(a.findViewById(R.id.sale_detail_price_buy));
        Dialog loading = ShadowDialog.getLatestDialog();
        settle(() -> !loading.isShowing());
        assertEquals(bids, store.table("bids").where("auctionId", 1).size());

        // A paid and applied deposit lets the same tap place the bid; the price then shows the new
        // top, max + 1000, and two more adds give max + 3000.
        store.table("deposits").insert(Json.obj("orderNo", "T" + uid, "uid", uid, "auctionId", 1, "status", "SUCCESS", "applied", 1));
        tap(a.findViewById(R.id.sale_detail_price_buy));
        settle(() -> money(max + 1000).equals(text(price)) && !ShadowDialog.getLatestDialog().isShowing());
        tap(a.findViewById(R.id.sale_detail_price_add));
        tap(a.findViewById(R.id.sale_detail_price_add));
        tap(a.findViewById(R.id.sale_detail_price_buy));
        settle(() -> money(max + 3000).equals(text(price)) && !ShadowDialog.getLatestDialog().isShowing());

        // Two bids were added and the list runs highest first: max + 3000 is marked highest, the
        // earlier max + 1000 as outbid.
        ListView list = a.findViewById(R.id.sale_detail_list);
        assertEquals(bids + 2, list.getAdapter().getCount());
        View top = list.getAdapter().getView(0, null, list);
        assertEquals("最高出价", text(top, R.id.sale_detail_price_item_state));
        assertEquals("￥" + money(max + 3000), text(top, R.id.sale_detail_price_item_price));
        View next = list.getAdapter().getView(1, null, list);
        assertEquals("出局", text(next, R.id.sale_detail_price_item_state));
        assertEquals("￥" + money(max + 1000), text(next, R.id.sale_detail_price_item_price));
    }

    /**
     * Formats an amount in fen as yuan with two decimals: 110000 gives "1100.00", and 1005 gives
     * "10.05".
     */
    private static String money(int fen) {
        return fen / 100 + "." + String.format("%02d", fen % 100);
    }
}
