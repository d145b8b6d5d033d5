package com.zebra.app.module.sale.model;

import com.zebra.app.shopping.basic.pay.wxpay.WxpayInfo;

/**
 * The deposit order and its WeChat Pay prepay fields.
 */
public class PayDepositModel extends WxpayInfo {
    private String orderNo;

    public String getOrderNo() {
        return orderNo;
    }

    /**
     * The prepay fields for WXPay: this model carries them itself.
     */
    public WxpayInfo pack() {
        return this;
    }
}
