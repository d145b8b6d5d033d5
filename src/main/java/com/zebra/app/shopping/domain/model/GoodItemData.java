/*
 * Product card in the suggestion list. Equality and hash depend only on id, so the same product
 * from two pages counts as one item in sets and list lookups.
 */
package com.zebra.app.shopping.domain.model;

/**
 * 推荐列表中的一件商品，id 相同即同一商品
 */
public class GoodItemData extends FakeSmiModelBase {
    private String id;
    private String coverUrl;
    private String mainTitle;
    private String subTitle;
    private String salePriceValue;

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

    @Override
    public boolean equals(Object o) {
        // Only id is compared, so two cards with different titles but the same id are equal. Items
        // with a null id never compare equal.
        return o instanceof GoodItemData && id != null && id.equals(((GoodItemData) o).id);
    }

    @Override
    public int hashCode() {
        // A null id hashes to 0, which keeps hashCode consistent with equals.
        return id == null ? 0 : id.hashCode();
    }
}
