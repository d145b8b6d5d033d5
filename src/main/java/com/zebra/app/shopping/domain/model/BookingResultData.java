/*
 * Result of placing an order. It carries the order number, the amount due in yuan as display text,
 * and the WeChat Pay fields needed to pay it.
 */
package com.zebra.app.shopping.domain.model;

import com.zebra.app.shopping.basic.pay.wxpay.WxpayInfo;

/**
 * 下单结果：订单号、应付金额（元）及微信支付参数
 */
public class BookingResultData extends FakeSmiModelBase {
    private String title;
    private String orderNo;
    private String orderPriceValue;
    /**
     * Passed on to WXPay to pay for this order.
     */
    private WxpayInfo wxPayInfo;

    public String getTitle() {
        return title;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderPriceValue() {
        return orderPriceValue;
    }

    public WxpayInfo getWxPayInfo() {
        return wxPayInfo;
    }
}
