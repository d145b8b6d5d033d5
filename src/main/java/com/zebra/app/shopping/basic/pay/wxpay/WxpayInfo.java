/*
 * Plain holder for the WeChat Pay fields of a server order. It is Serializable, so it can travel
 * inside order models through Intents.
 */
package com.zebra.app.shopping.basic.pay.wxpay;

import java.io.Serializable;

/**
 * 微信支付参数：服务端预支付单的签名字段（appId、partnerid、prepayid、nonceStr、timeStamp、paySign），
 * 以及金额、标题
 */
public class WxpayInfo implements Serializable {
    /**
     * money and title can only be set here; the payment request uses only the six signed fields
     * below.
     */
    private String money;
    private String title;
    /**
     * appId is used both to create and register the WeChat API and as the request's appId.
     */
    private String appId;
    private String partnerid;
    private String prepayid;
    private String nonceStr;
    /**
     * Kept as a string and passed to the request unchanged, with no parsing or checks.
     */
    private String timeStamp;
    /**
     * Copied unchanged into the request's sign field, so it must match the other values exactly as
     * the server signed them.
     */
    private String paySign;

    public void setMoney(String money) {
        this.money = money;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAppId() {
        return appId;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public void setNonceStr(String nonceStr) {
        this.nonceStr = nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getPaySign() {
        return paySign;
    }

    public void setPaySign(String paySign) {
        this.paySign = paySign;
    }
}
