/*
 * Seller profile: nickname, avatar image, mobile and occupation, all as strings.
 */
package com.zebra.app.shopping.domain.model;

/**
 * 商家（卖家）信息
 */
public class SellerInfo extends FakeSmiModelBase {
    private String nickName;
    private String headImage;
    private String mobile;
    private String occupation;

    public String getNickName() {
        return nickName;
    }

    public String getHeadImage() {
        return headImage;
    }

    public String getMobile() {
        return mobile;
    }

    public String getOccupation() {
        return occupation;
    }
}
