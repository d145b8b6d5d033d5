/*
 * One carousel ad with an image, a link to open, a title and an id. It is read-only and filled
 * from the response data.
 */
package com.zebra.app.shopping.domain.model;

/**
 * 一条广告（轮播）：图片、点击打开的链接；无链接时 id 为商品 id
 */
public class BannerItemData extends FakeSmiModelBase {
    private String id;
    private String imageUrl;
    /**
     * When this is empty, id is used as a product id instead.
     */
    private String clientUrl;
    private String title;

    public String getId() {
        return id;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getClientUrl() {
        return clientUrl;
    }

    public String getTitle() {
        return title;
    }
}
