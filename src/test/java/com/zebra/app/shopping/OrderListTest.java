/*
 * Places two orders for goods 1, ships one by setting its status to 7 straight in the store, then
 * hosts the order list, whose child fragments are one page per status. Each step acts on a card,
 * confirms the dialog where there is one, waits for the affected pages to redraw and checks the
 * order in the store. Cancelling moves status 1 to 5, confirming receipt moves 7 to 8, and a
 * submitted review moves 8 to 10 and stores its text. The waits test the type of the first child
 * because an empty page shows a message view instead of an OrderCardView.
 */
package com.zebra.app.shopping;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.zebra.app.R;
import com.zebra.app.shopping.screens.orderlist.Fragment;
import com.zebra.app.shopping.screens.orderlist.OrderCardView;
import com.zebra.app.shopping.screens.orderlist.OrderListFragment;
import com.zebra.app.testing.TestSupport;
import com.zebra.app.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * 我的订单: each status tab lists its orders; cancelling, confirming receipt and rating change the
 * order on the backend and every list reloads.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderListTest {

    @Test
    public void changesOrders() {
        TestSupport.login();
        String unpaidNo = Shop.placeOrder("1", 1);
        String shippedNo = Shop.placeOrder("1", 1);
        // Changing the stored object in place ships the order without the UI; the status-7 page
        // then lists it.
        Shop.order(shippedNo).addProperty("orderStatus", "7");
        FragmentActivity a = Ui.host(Fragment.class, new Bundle());
        Fragment f = Ui.page(a);

        OrderListFragment unpaid = page(f, "1");
        // Exactly one card, since only the first order is still at status 1.
        TestSupport.waitFor(() -> unpaid.svContainer.getChildCount() == 1 && unpaid.svContainer.getChildAt(0) instanceof OrderCardView);
        // On an unpaid card the gray button cancels; confirm() accepts its dialog.
        Ui.tap(((OrderCardView) unpaid.svContainer.getChildAt(0)).btnActionGray);
        confirm();
        TestSupport.waitFor(() -> !(unpaid.svContainer.getChildAt(0) instanceof OrderCardView));
        assertEquals("暂无待付款订单", Ui.text(unpaid.svContainer, R.id.tv_message));
        assertEquals("5", Shop.order(unpaidNo).get("orderStatus").getAsString());

        OrderListFragment shipped = page(f, "7");
        TestSupport.waitFor(() -> shipped.svContainer.getChildAt(0) instanceof OrderCardView);
        OrderCardView card = (OrderCardView) shipped.svContainer.getChildAt(0);
        assertEquals("和田玉手串", card.tvGoodName.getText().toString());
        assertEquals("确认收货", card.btnActionTheme.getText().toString());
        // A shipped order offers only the theme button, which confirms receipt.
        assertEquals(View.GONE, card.btnActionGray.getVisibility());
        Ui.tap(card.btnActionTheme);
        confirm();
        OrderListFragment toRate = page(f, "8");
        // Both pages must reload: the order appears on page 8 and leaves page 7.
        TestSupport.waitFor(() -> toRate.svContainer.getChildAt(0) instanceof OrderCardView
                && !(shipped.svContainer.getChildAt(0) instanceof OrderCardView));
        assertEquals("8", Shop.order(shippedNo).get("orderStatus").getAsString());

        Ui.tap(((OrderCardView) toRate.svContainer.getChildAt(0)).btnActionTheme);
        FragmentActivity rating = Ui.start(Ui.started());
        // the good's picture leaves the page open, its back button closes it
        Ui.tap(rating.findViewById(R.id.shop_rating_good_icon));
        // Tapping the picture must not finish the rating page; only its back button does.
        assertFalse(rating.isFinishing());
        Ui.tap(rating.findViewById(R.id.shop_rating_good_back));
        assertTrue(rating.isFinishing());
        Ui.tap(((OrderCardView) toRate.svContainer.getChildAt(0)).btnActionTheme);
        rating = Ui.start(Ui.started());
        Ui.tap(rating.findViewById(R.id.shop_rating_good_order));
        // A review without text is refused with a toast.
        assertEquals("请填写评价内容", Ui.toast());
        ((android.widget.EditText) rating.findViewById(R.id.shop_rating_good_et)).setText("玉质温润");
        Ui.tap(rating.findViewById(R.id.shop_rating_good_order));
        OrderListFragment done = page(f, "10");
        TestSupport.waitFor(() -> done.svContainer.getChildAt(0) instanceof OrderCardView);
        assertEquals("评价成功", Ui.toast());
        assertEquals("10", Shop.order(shippedNo).get("orderStatus").getAsString());
        assertEquals("玉质温润", Shop.order(shippedNo).get("review").getAsString());
        TestSupport.waitFor(() -> !(toRate.svContainer.getChildAt(0) instanceof OrderCardView));
    }

    /**
     * Returns the child page whose Params.userData.type equals status, for example "7". Every
     * child is read as having Params under data, and an AssertionError ends the test when no page
     * matches.
     */
    private static OrderListFragment page(Fragment f, String status) {
        for (android.support.v4.app.Fragment child : f.getChildFragmentManager().getFragments()) {
            if (status.equals(((OrderListFragment.Params) child.getArguments().getSerializable("data")).userData.type)) {
                return (OrderListFragment) child;
            }
        }
        throw new AssertionError("no page " + status);
    }

    private static void confirm() {
        // Accepts the most recent dialog by tapping its positive button.
        Ui.tap(ShadowDialog.getLatestDialog().findViewById(R.id.circle_dialog_positive));
    }
}
