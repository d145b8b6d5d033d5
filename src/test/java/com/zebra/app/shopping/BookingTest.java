/*
 * Walks the order confirmation for goods 1, from the detail screen to a created order. Each screen
 * is started by hand from the intent captured by Ui.started, because Robolectric does not deliver
 * activity results on its own. For the same reason, the city list's result and the address
 * editor's result are handed back through receiveResult. The test checks the validation toasts,
 * and that saving an address writes one userAddresses row and caches it in shared preferences
 * under _last_user_address_. It also checks that editing updates that same row, and that the order
 * is stored with status 1, the chosen quantity and remark, and a wxPayInfo object.
 */
package com.zebra.app.shopping;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.zebra.app.R;
import com.zebra.app.shopping.domain.model.UserAddress;
import com.zebra.app.shopping.screens.address.AddOrEditFragment;
import com.zebra.app.shopping.screens.booking.Fragment;
import com.zebra.app.testing.TestSupport;
import com.zebra.app.testing.Ui;
import com.zebra.app.thirdparty.utils.SharedPrefsUtils;
import com.zebra.stubserver.Json;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Confirming an order: no address yet, an address filled in (area from the city list) and saved,
 * then edited, quantity and remark, and the order created unpaid with the pay panel shown.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingTest {

    @Test
    public void confirmsAnOrder() {
        int uid = TestSupport.login().getDetail().getUid();
        Bundle args = new Bundle();
        args.putString("dataId", "1");
        FragmentActivity detail = Ui.host(com.zebra.app.shopping.screens.gooddetail.Fragment.class, args);
        com.zebra.app.shopping.screens.gooddetail.Fragment df = Ui.page(detail);
        // An empty title means the detail has not loaded yet, and the booking button needs the
        // loaded goods.
        TestSupport.waitFor(() -> !Ui.text(df.ctlIntroCard, R.id.tvTitle).isEmpty());
        Ui.tap(df.ctlOperBar.btnBooking);
        FragmentActivity a = Ui.start(Ui.started());
        Fragment f = Ui.page(a);

        assertEquals("和田玉手串", Ui.text(f.ctlGoodIntro, R.id.tvGoodName));
        assertEquals("快递 10.00元", Ui.text(f.ctlBookingFill, R.id.tvExperssFee));
        // The total is the goods price 1280.00 plus the 10.00 express fee.
        assertEquals("1290.00", Ui.text(f.ctlOperBar, R.id.tvPrice));
        // Without an address the no-address area shows, and booking is refused with a toast.
        assertEquals(View.VISIBLE, f.areaOfNoExpressAddress.getVisibility());
        Ui.tap(f.ctlOperBar.btnBooking);
        assertEquals("请填写配送信息", Ui.toast());

        // add an address: the form checks its fields, the area comes from the city list
        Ui.tap(f.areaOfNoExpressAddress);
        Intent editorIntent = Ui.started();
        FragmentActivity editor = Ui.start(editorIntent);
        AddOrEditFragment ef = Ui.page(editor);
        // An empty form fails on its first check, the name; once name, phone and detail are
        // filled, the failure moves to the area.
        Ui.tap(ef.btnSaveAndUse);
        assertEquals("请填写收货人姓名", Ui.toast());
        ef.etName.setText("张三");
        ef.etPhone.setText("13900000000");
        ef.etAddressDetail.setText("文一路1号");
        Ui.tap(ef.btnSaveAndUse);
        assertEquals("请填写所在地区", Ui.toast());
        Ui.tap(ef.areaAddressOfArea);
        Intent citiesIntent = Ui.started();
        Activity cities = Ui.start(citiesIntent);
        ListView list = cities.findViewById(R.id.lvCities);
        // The first pick, at position 11, selects the province and the second, at position 0, a
        // city within it; after the second pick the city list has set its result.
        list.performItemClick(null, 11, 11);
        list.performItemClick(null, 0, 0);
        // Handing the city list's result to the editor is what fills the area text.
        shadowOf(editor).receiveResult(citiesIntent, shadowOf(cities).getResultCode(), shadowOf(cities).getResultIntent());
        assertEquals("浙江省 杭州市", ef.tvAddressOfArea.getText().toString());
        Ui.tap(ef.btnSaveAndUse);
        // Until the save has finished, booking answers with a toast that the delivery info is not
        // yet saved.
        shadowOf(a).receiveResult(editorIntent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        Ui.tap(f.ctlOperBar.btnBooking);
        assertEquals("配送信息尚未保存", Ui.toast());

        // The save counts as done once the address sits in preferences; the store must then hold
        // exactly one address for this user.
        TestSupport.waitFor(() -> SharedPrefsUtils.getJson("_last_user_address_", UserAddress.class) != null);
        assertEquals(1, TestSupport.backend().store().table("userAddresses").where("uid", uid).size());
        // The stored id, a string, is the key the later edit must keep.
        String addressId = Json.str(TestSupport.backend().store().table("userAddresses").where("uid", uid).get(0), "id");
        assertEquals("浙江省 杭州市 文一路1号", Ui.text(f.ctlAddrPanel, R.id.addressText));
        assertEquals(addressId, SharedPrefsUtils.getJson("_last_user_address_", UserAddress.class).id);

        // edit it: the same address is updated
        Ui.tap(f.areaOfHasExpressAddress);
        editorIntent = Ui.started();
        editor = Ui.start(editorIntent);
        ef = Ui.page(editor);
        assertEquals("张三", ef.etName.getText().toString());
        ef.etName.setText("李四");
        Ui.tap(ef.btnSaveAndUse);
        shadowOf(a).receiveResult(editorIntent, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        // Waiting on the new name shows the edit reached the backend, and the count check after it
        // shows the row was updated rather than added.
        TestSupport.waitFor(() -> "李四".equals(Json.str(TestSupport.backend().store().table("userAddresses").get(Integer.parseInt(addressId)), "name")));
        assertEquals(1, TestSupport.backend().store().table("userAddresses").where("uid", uid).size());

        // two pieces with a remark
        f.ctlBookingFill.etRemark.setText("请包装好");
        // One tap raises the quantity to 2, which updates the counter, the x2 badge and the total:
        // 2 × 1280 + 10 = 2570.00.
        Ui.tap(f.ctlBookingFill.ctlNumberCounter.ivAdd);
        assertEquals("2", Ui.text(f.ctlBookingFill, R.id.tvNumber));
        assertEquals("x2", Ui.text(f.ctlGoodIntro, R.id.tvBookingNum));
        assertEquals("2570.00", Ui.text(f.ctlOperBar, R.id.tvPrice));
        Ui.tap(f.ctlOperBar.btnBooking);
        // A successful booking puts the pay panel inside the page's root layout, and the panel
        // repeats the total.
        TestSupport.waitFor(() -> Shop.payPanel(f.getLayoutRoot()) != null);
        assertEquals("2570.00", Ui.text(Shop.payPanel(f.getLayoutRoot()), R.id.tvPrice));
        // The user's first indent is the order just created; status "1" is unpaid.
        JsonObject order = TestSupport.backend().store().table("indents").where("uid", uid).get(0);
        assertEquals("1", Json.str(order, "orderStatus"));
        assertEquals(2, Json.num(order, "quantity"));
        assertEquals("请包装好", Json.str(order, "remark"));
        assertNotNull(order.get("wxPayInfo"));
    }
}
