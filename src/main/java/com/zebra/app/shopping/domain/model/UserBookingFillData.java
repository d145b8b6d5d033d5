/*
 * Unlike the models, this is not Serializable; the purchase quantity starts at 1.
 */
package com.zebra.app.shopping.domain.model;

/**
 * 确认订单页上用户填写的内容：收货地址、购买数量、备注
 */
public class UserBookingFillData {
    public UserAddress userAddress;
    public int userSubmitStock = 1;
    public String remark;
}
