/*
 * Places an unpaid order for goods 1 and pays it from the first page of the order list. The pay
 * panel lives inside the page's layout root, where Shop.payPanel finds it, so Back is checked by
 * the panel's disappearance while the activity keeps running. With no WeChat client the pay button
 * only shows a toast and the order stays at status 1. WeChat.deliverPaid then supplies the paid
 * answer, and the success page that follows is started by hand to check its text.
 */
package com.zebra.app.shopping;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;

import com.zebra.app.R;
import com.zebra.app.shopping.screens.PaySuccessfulPage;
import com.zebra.app.shopping.screens.orderlist.Fragment;
import com.zebra.app.shopping.screens.orderlist.OrderCardView;
import com.zebra.app.shopping.screens.orderlist.OrderListFragment;
import com.zebra.app.start.WeChat;
import com.zebra.app.testing.TestSupport;
import com.zebra.app.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Paying an unpaid order from 我的订单: Back closes the pay panel, without WeChat the answer is
 * unpaid, and WeChat's paid answer (delivered here by the test) opens the success page.
 */
@RunWith(RobolectricTestRunner.class)
public class PayTest {

    @Test
    public void paysAnOrder() {
        TestSupport.login();
        String orderNo = Shop.placeOrder("1", 1);
        FragmentActivity a = Ui.host(Fragment.class, new Bundle());
        Fragment f = Ui.page(a);
        // The first child page is the unpaid one, which lists the new order.
        OrderListFragment unpaid = (OrderListFragment) f.getChildFragmentManager().getFragments().get(0);
        TestSupport.waitFor(() -> unpaid.svContainer.getChildAt(0) instanceof OrderCardView);
        OrderCardView card = (OrderCardView) unpaid.svContainer.getChildAt(0);
        assertEquals("付款", card.btnActionTheme.getText().toString());

        Ui.tap(card.btnActionTheme);
        assertNotNull(Shop.payPanel(unpaid.getLayoutRoot()));
        // 1290.00 is the goods price 1280.00 plus the 10.00 express fee, for one piece.
        assertEquals("1290.00", Ui.text(Shop.payPanel(unpaid.getLayoutRoot()), R.id.tvPrice));
        assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
        assertNull(Shop.payPanel(unpaid.getLayoutRoot()));
        assertFalse(a.isFinishing());

        Ui.tap(card.btnActionTheme);
        // Inside the pay panel, btnBooking is the pay button.
        Ui.tap(unpaid.getLayoutRoot().findViewById(R.id.btnBooking));
        assertEquals("未安装微信，无法支付", Ui.toast());
        assertNotNull(Shop.payPanel(unpaid.getLayoutRoot()));
        // A failed payment leaves the order unpaid, at status 1.
        assertEquals("1", Shop.order(orderNo).get("orderStatus").getAsString());

        WeChat.deliverPaid();
        Intent next = Ui.started();
        FragmentActivity success = Ui.start(next);
        PaySuccessfulPage page = Ui.page(success);
        // The message puts \r\n between the sentence and the order number.
        assertEquals("您购买的 “和田玉手串” 已经支付成功。\r\n定单号: " + orderNo, page.tvInfo.getText().toString());
    }
}
