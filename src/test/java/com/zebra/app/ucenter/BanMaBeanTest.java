package com.zebra.app.ucenter;

import com.google.gson.JsonObject;
import com.zebra.app.R;
import com.zebra.app.base.ConstantsUrl;
import com.zebra.app.testing.TestSupport;
import com.zebra.app.testing.Ui;
import com.zebra.app.ucenter.pay.BanMaBeanActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.zebra.app.testing.TestSupport.waitFor;
import static com.zebra.app.testing.Ui.text;
import static com.zebra.app.testing.Ui.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Zebra beans: the six packs and the balance from the server; buying one places a WeChat Pay
 * order, which stays unpaid here; a pack chosen before the packs came is not bought.
 */
@RunWith(RobolectricTestRunner.class)
public class BanMaBeanTest {

    @Test
    public void packsBalanceAndAnUnpaidOrder() {
        TestSupport.login();
        JsonObject me = TestSupport.me();
        me.addProperty("zebraBean", 42);
        BanMaBeanActivity screen = Robolectric.buildActivity(BanMaBeanActivity.class).setup().get();
        waitFor(() -> "42".equals(text(screen, R.id.banmabean_value)));
        // The sixth pack having text shows that every pack has been bound.
        waitFor(() -> text(screen, R.id.item_show_6).length() > 0);
        assertEquals("60豆\n¥6", text(screen, R.id.item_show_1));
        assertEquals("6480豆\n¥648", text(screen, R.id.item_show_6));

        Ui.tap(screen.findViewById(R.id.submit));
        // With no pack chosen, submit only toasts; the single order counted below shows this tap
        // placed none.
        assertEquals("请选择购买分类", toast());
        Ui.tap(screen.findViewById(R.id.item_show_2));
        Ui.tap(screen.findViewById(R.id.submit));
        // No WeChat client is installed here, so paying stops at this toast, which is shown after
        // the booking toast checked next.
        waitFor(() -> ShadowToast.showedToast("未安装微信，无法支付"));
        assertTrue(ShadowToast.showedToast("预订单成功"));
        List<JsonObject> orders = TestSupport.backend().store().table("beanOrders").where("uid", me.get("id").getAsInt());
        assertEquals(1, orders.size());
        assertEquals(12, orders.get(0).get("productId").getAsInt());
        assertEquals(3000, orders.get(0).get("money").getAsInt());
        assertEquals("NOTPAY", orders.get(0).get("status").getAsString());
        assertEquals(42, me.get("zebraBean").getAsInt());
    }

    @Test
    public void packChosenBeforeThePacksCame() {
        TestSupport.login();
        ConstantsUrl.sHost = "http://127.0.0.1:1"; // network off
        BanMaBeanActivity screen = Robolectric.buildActivity(BanMaBeanActivity.class).setup().get();
        Ui.tap(screen.findViewById(R.id.item_show_2));
        Ui.tap(screen.findViewById(R.id.submit));
        assertTrue(ShadowToast.showedToast("购买分类尚未加载"));
    }
}
