package com.zebra.app.module.shop.model.main;

/**
 * A row of the shop home list; the item type is the row's view type (0 banners, 1 categories,
 * 2 auctions, 3 a good, 4 the load-more footer).
 */
public class MainModelBase {
    private int itemType;

    public MainModelBase(int itemType) {
        this.itemType = itemType;
    }

    public int getItemType() {
        return itemType;
    }
}
