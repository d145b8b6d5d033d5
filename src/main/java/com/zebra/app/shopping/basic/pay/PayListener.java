/*
 * Callback that a payment flow reports through, giving a message that can be shown to the user.
 */
package com.zebra.app.shopping.basic.pay;

/**
 * 支付结果回调，参数为可展示给用户的结果说明
 */
public interface PayListener {
    void onPaySuccess(String resultInfo);

    void onPayFail(String resultInfo);

    void onPayConfirm(String resultInfo);
}
