/*
 * One image of a product detail carousel, given as an image address.
 */
package com.zebra.app.shopping.domain.model;

/**
 * 商品详情的一张轮播图
 */
public class DetailBannerItemData extends FakeSmiModelBase {
    private String imgUrl;

    public String getImgUrl() {
        return imgUrl;
    }
}
