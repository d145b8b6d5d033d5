package com.zebra.app.module.shop.model.main;

/**
 * A good in the goods lists. Gson builds it through the no-argument constructor, so every good is
 * a type 3 row.
 */
public class MainShopModel extends MainModelBase {
    private String id;
    private String coverUrl;
    private String mainTitle;
    private String subTitle;
    private String salePriceValue;

    public MainShopModel() {
        super(3);
    }

    public String getId() {
        return id;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getSalePriceValue() {
        return salePriceValue;
    }
}
