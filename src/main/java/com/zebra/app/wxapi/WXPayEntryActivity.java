/*
 * Keeps the parent's intent handling but acts only on payment replies, passing their error code
 * and text to WXPay; other replies are dropped, and the activity closes either way.
 */
package com.zebra.app.wxapi;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.zebra.app.shopping.basic.pay.wxpay.WXPay;

/**
 * 微信支付结果页：微信客户端支付后启动它，应答交给 WXPay（再交给发起支付时的 PayListener）；
 * 收应答的方式与 WXEntryActivity 相同
 */
public class WXPayEntryActivity extends WXEntryActivity {

    @Override
    public void onResp(BaseResp resp) {
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            WXPay.onPayResult(resp.errCode, resp.errStr);
        }
        finish();
    }
}
