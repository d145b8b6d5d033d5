package com.zebra.app.module.sale.model;

/**
 * One auction: times in epoch milliseconds, prices in fen, all as numeric strings.
 * isDepositDone is 1 once the caller's deposit is paid, else 0.
 */
public class SaleDetailModel {
    private String id;
    private String title;
    private String goodsId;
    private String coverUrl;
    private String startTime;
    private String endTime;
    private int isDepositDone;
    private String bidCount;
    private String depositAmount;
    private String startPrice;
    private String maxPrice;
    private String addPrice;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getStartTime() {
        return startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public int getIsDepositDone() {
        return isDepositDone;
    }

    public String getBidCount() {
        return bidCount;
    }

    public String getDepositAmount() {
        return depositAmount;
    }

    public String getStartPrice() {
        return startPrice;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public String getAddPrice() {
        return addPrice;
    }
}
