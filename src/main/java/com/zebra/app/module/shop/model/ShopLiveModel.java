package com.zebra.app.module.shop.model;

/**
 * One good a host sells in the live room; salePriceValue is the price in yuan.
 */
public class ShopLiveModel {
    private String id;
    private String mainTitle;
    private String stock;
    private String salePriceValue;

    public String getId() {
        return id;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public String getStock() {
        return stock;
    }

    public String getSalePriceValue() {
        return salePriceValue;
    }
}
