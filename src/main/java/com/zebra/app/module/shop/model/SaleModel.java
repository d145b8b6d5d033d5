/*
 * Holds one auction entry with getters only. Its private fields have no setters, so only
 * reflection fills them, and counts and prices arrive as Strings that must be parsed before any
 * arithmetic.
 */
package com.zebra.app.module.shop.model;

/**
 * One auction in the lists; prices in fen.
 */
public class SaleModel {
    private String id;
    private String coverUrl;
    private String title;
    private String bidCount;
    private String startPrice;

    public String getId() {
        return id;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getBidCount() {
        return bidCount;
    }

    public String getStartPrice() {
        return startPrice;
    }
}
