/*
 * Read-only product detail, with its carousel images and seller information. Each price comes in
 * two forms: a raw amount in fen and a yuan text for display.
 */
package com.zebra.app.shopping.domain.model;

import java.util.List;

/**
 * 商品详情。价格 salePrice、freight 为分，*Value 为元的展示文本
 */
public class GoodDetailData extends FakeSmiModelBase {
    private String id;
    private String mainTitle;
    private String subTitle;
    private String coverUrl;
    private String shareUrl;
    private String content;
    /**
     * Raw amount in fen, e.g. "1990" for a product whose salePriceValue shows 19.90 yuan.
     */
    private String salePrice;
    private String salePriceValue;
    private String originalPriceValue;
    /**
     * Freight in fen; freightValue is its display text in yuan.
     */
    private String freight;
    private String freightValue;
    private String serviceRule;
    private String level;
    private String madeIn;
    private String material;
    private String objectSize;
    private String sizeDesc;
    private String weight;
    /**
     * Stock and sold count are the only numeric fields; all other values stay as strings.
     */
    private int stock;
    private int soldCount;
    /**
     * Images for the detail carousel, in the order they are shown.
     */
    private List<DetailBannerItemData> imageList;
    /**
     * The seller shown with this product, as a nested model.
     */
    private SellerInfo sellerInfo;

    public String getId() {
        return id;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public String getContent() {
        return content;
    }

    public String getSalePrice() {
        return salePrice;
    }

    public String getSalePriceValue() {
        return salePriceValue;
    }

    public String getOriginalPriceValue() {
        return originalPriceValue;
    }

    public String getFreight() {
        return freight;
    }

    public String getFreightValue() {
        return freightValue;
    }

    public String getServiceRule() {
        return serviceRule;
    }

    public String getLevel() {
        return level;
    }

    public String getMadeIn() {
        return madeIn;
    }

    public String getMaterial() {
        return material;
    }

    public String getObjectSize() {
        return objectSize;
    }

    public String getSizeDesc() {
        return sizeDesc;
    }

    public String getWeight() {
        return weight;
    }

    public int getStock() {
        return stock;
    }

    public int getSoldCount() {
        return soldCount;
    }

    public List<DetailBannerItemData> getImageList() {
        return imageList;
    }

    public SellerInfo getSellerInfo() {
        return sellerInfo;
    }
}
