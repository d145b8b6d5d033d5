package com.zebra.app.shopping;

import android.view.View;
import android.view.ViewGroup;

import com.google.gson.JsonObject;
import com.zebra.app.R;
import com.zebra.app.base.ConstantsUrlForShopping;
import com.zebra.app.http.HttpUtils;
import com.zebra.app.http.ParamBuilder;
import com.zebra.app.manager.UCenterManager;
import com.zebra.app.shopping.domain.model.response.BookingResponse;
import com.zebra.app.shopping.domain.model.response.UserAddressResponse;
import com.zebra.app.testing.TestSupport;

/**
 * Shortcuts the shopping tests share: the pay panel, and an unpaid order placed through the
 * stand-in backend.
 */
final class Shop {
    private Shop() {
    }

    /** The pay panel on the fragment's layout root, or null. */
    static View payPanel(ViewGroup layoutRoot) {
        return layoutRoot.findViewById(R.id.btnClose) == null ? null : (View) layoutRoot.findViewById(R.id.btnClose).getParent().getParent().getParent();
    }

    static JsonObject order(String orderNo) {
        return TestSupport.backend().store().table("indents").find("orderNo", orderNo);
    }

    /** Places an unpaid order of `quantity` of goods `goodsId` for the logged-in user; its orderNo. */
    static String placeOrder(String goodsId, int quantity) {
        String addressId = post(ConstantsUrlForShopping.saveExpressInfo(), ParamBuilder.create()
                .add("name", "张三").add("phone", "13900000000").add("zone", "浙江省 杭州市").add("address", "文一路1号"),
                UserAddressResponse.class).getDetail().id;
        return post(ConstantsUrlForShopping.booking(), ParamBuilder.create().add("goodsId", goodsId)
                .add("quantity", quantity).add("addressId", addressId).add("payer", "" + UCenterManager.getInstance().getUId()),
                BookingResponse.class).getDetail().getOrderNo();
    }

    private static <T> T post(String url, ParamBuilder pb, Class<T> cls) {
        return TestSupport.call(callBack -> HttpUtils.post(url, url, pb.generate(), cls, callBack));
    }
}
