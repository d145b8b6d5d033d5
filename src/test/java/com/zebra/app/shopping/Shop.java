package com.zebra.app.shopping;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.zebra.app.R;
import com.zebra.app.base.ConstantsUrlForShopping;
import com.zebra.app.http.HttpErrorEvent;
import com.zebra.app.http.HttpEvent;
import com.zebra.app.http.HttpFailedEvent;
import com.zebra.app.http.HttpStartEvent;
import com.zebra.app.http.HttpUtils;
import com.zebra.app.http.IHttpCallBack;
import com.zebra.app.http.ParamBuilder;
import com.zebra.app.manager.UCenterManager;
import com.zebra.app.shopping.basic.GenericFragmentHostPage;
import com.zebra.app.shopping.domain.model.response.BookingResponse;
import com.zebra.app.shopping.domain.model.response.UserAddressResponse;
import com.zebra.app.testing.TestSupport;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/**
 * Shortcuts the shopping tests share: hosting a screen, following the screen a tap started,
 * texts, taps, toasts, and an unpaid order placed through the stand-in backend.
 */
final class Shop {
    private Shop() {
    }

    static FragmentActivity host(Class<? extends Fragment> fragment, Bundle args) {
        return start(GenericFragmentHostPage.getNavigationIntent(RuntimeEnvironment.getApplication(), fragment, args));
    }

    static FragmentActivity start(Intent intent) {
        Class<? extends Activity> cls;
        try {
            cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
        FragmentActivity a = (FragmentActivity) Robolectric.buildActivity(cls, intent).setup().get();
        TestSupport.waitFor(() -> true);
        return a;
    }

    /** The screen the activity started last (also for a result). */
    static Intent started(Activity a) {
        Intent i = shadowOf(a).getNextStartedActivity();
        return i != null ? i : shadowOf(a).getNextStartedActivityForResult().intent;
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void tap(View v) {
        v.performClick();
        TestSupport.waitFor(() -> true);
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** The pay panel on the fragment's layout root, or null. */
    static View payPanel(ViewGroup layoutRoot) {
        return layoutRoot.findViewById(R.id.btnClose) == null ? null : (View) layoutRoot.findViewById(R.id.btnClose).getParent().getParent().getParent();
    }

    /** A new goods row, a copy of the seeded goods 1 (和田玉手串, stock 5), so tests don't share stock; its id. */
    static String newGoods() {
        JsonObject goods = TestSupport.backend().store().table("goods").get(1).deepCopy();
        goods.remove("id");
        return TestSupport.backend().store().table("goods").insert(goods).get("id").getAsString();
    }

    static JsonObject order(String orderNo) {
        return TestSupport.backend().store().table("indents").find("orderNo", orderNo);
    }

    /** Places an unpaid order of `quantity` of goods `goodsId` for the logged-in user; its orderNo. */
    static String placeOrder(String goodsId, int quantity) {
        String addressId = ((UserAddressResponse) call(ConstantsUrlForShopping.saveExpressInfo(), ParamBuilder.create()
                .add("name", "张三").add("phone", "13900000000").add("zone", "浙江省 杭州市").add("address", "文一路1号"),
                UserAddressResponse.class)).getDetail().id;
        return ((BookingResponse) call(ConstantsUrlForShopping.booking(), ParamBuilder.create().add("goodsId", goodsId)
                .add("quantity", quantity).add("addressId", addressId).add("payer", "" + UCenterManager.getInstance().getUId()),
                BookingResponse.class)).getDetail().getOrderNo();
    }

    private static Object call(String url, ParamBuilder pb, Class<?> cls) {
        final Object[] result = new Object[1];
        HttpUtils.post(url, url, pb.generate(), cls, new IHttpCallBack() {
            @Override
            public void onHttpEventStart(HttpStartEvent event) {
            }

            @Override
            public void onHttpEventSuccess(HttpEvent event) {
                result[0] = event.getResult();
            }

            @Override
            public void onHttpEventFailed(HttpFailedEvent event) {
                result[0] = event;
            }

            @Override
            public void onHttpEventError(HttpErrorEvent event) {
                result[0] = event;
            }
        });
        TestSupport.waitFor(() -> result[0] != null);
        return result[0];
    }
}
