package com.zebra.app.shopping.basic.pay.wxpay;

import android.app.Activity;

import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zebra.app.shopping.basic.pay.PayListener;

/**
 * 微信支付：由预支付单参数组成 PayReq 交给微信客户端；微信的应答经 wxapi.WXPayEntryActivity
 * 回到 onPayResult，再交给 pay 时给出的 PayListener
 */
public class WXPay {
    /**
     * The listener of the payment in progress; WeChat answers through another activity, so a
     * failure to reach WeChat leaves it pending.
     */
    private static PayListener payListener;

    private final Activity activity;
    private final WxpayInfo payInfo;

    public WXPay(Activity activity, WxpayInfo payInfo) {
        this.activity = activity;
        this.payInfo = payInfo;
    }

    public void pay(PayListener listener) {
        payListener = listener;
        IWXAPI api = WXAPIFactory.createWXAPI(activity.getApplicationContext(), payInfo.getAppId(), true);
        api.registerApp(payInfo.getAppId());
        if (!api.isWXAppInstalled()) {
            listener.onPayFail("未安装微信，无法支付");
            return;
        }

        PayReq req = new PayReq();
        req.appId = payInfo.getAppId();
        req.partnerId = payInfo.getPartnerid();
        req.prepayId = payInfo.getPrepayid();
        req.packageValue = "Sign=WXPay";
        req.nonceStr = payInfo.getNonceStr();
        req.timeStamp = payInfo.getTimeStamp();
        req.sign = payInfo.getPaySign();

        if (!api.sendReq(req)) {
            listener.onPayFail("微信支付请求发送失败");
        }
    }

    /**
     * WeChat's answer (BaseResp.errCode: 0 paid, -2 cancelled, other failed) for the payment in
     * progress; the listener is used once.
     */
    public static void onPayResult(int errCode, String errStr) {
        PayListener listener = payListener;
        payListener = null;
        if (listener == null) {
            return;
        }
        if (errCode == 0) {
            listener.onPaySuccess("支付成功");
        } else if (errCode == -2) {
            listener.onPayFail("支付已取消");
        } else {
            listener.onPayFail(errStr == null ? "支付失败" : "支付失败：" + errStr);
        }
    }
}
