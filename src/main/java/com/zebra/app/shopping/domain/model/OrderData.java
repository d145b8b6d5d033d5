/*
 * One order as the server returns it, with its status code, product, quantity, prices as yuan
 * text, seller, and WeChat Pay fields.
 */
package com.zebra.app.shopping.domain.model;

import com.zebra.app.shopping.basic.pay.wxpay.WxpayInfo;

/**
 * 一笔订单。orderStatus：1 待付款、6 待发货、7 待收货、8 待评价、10 已完成、3 退款中、5 已取消
 */
public class OrderData extends FakeSmiModelBase {
    private String orderNo;
    /**
     * A string code, so compare it with strings such as "1", not with ints.
     */
    private String orderStatus;
    private String title;
    private String coverUrl;
    /**
     * Quantity is a string as well, not a number.
     */
    private String quantity;
    private String unitPriceValue;
    private String orderPriceValue;
    private String freightValue;
    private SellerInfo sellerInfo;
    /**
     * Payment fields for paying this order.
     */
    private WxpayInfo wxPayInfo;

    public String getOrderNo() {
        return orderNo;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getTitle() {
        return title;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getQuantity() {
        return quantity;
    }

    public String getUnitPriceValue() {
        return unitPriceValue;
    }

    public String getOrderPriceValue() {
        return orderPriceValue;
    }

    public String getFreightValue() {
        return freightValue;
    }

    public SellerInfo getSellerInfo() {
        return sellerInfo;
    }

    public WxpayInfo getWxPayInfo() {
        return wxPayInfo;
    }
}
