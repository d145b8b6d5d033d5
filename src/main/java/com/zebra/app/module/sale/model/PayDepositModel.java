package com.zebra.app.module.sale.model;

import com.zebra.app.shopping.basic.pay.wxpay.WxpayInfo;

/**
 * The deposit order and its WeChat Pay prepay fields.
 */
public class PayDepositModel {
    private String orderNo;
    private String appId;
    private String partnerid;
    private String prepayid;
    private String nonceStr;
    private String timeStamp;
    private String paySign;

    public String getOrderNo() {
        return orderNo;
    }

    public WxpayInfo pack() {
        WxpayInfo info = new WxpayInfo();
        info.setAppId(appId);
        info.setPartnerid(partnerid);
        info.setPrepayid(prepayid);
        info.setNonceStr(nonceStr);
        info.setTimeStamp(timeStamp);
        info.setPaySign(paySign);
        return info;
    }
}
