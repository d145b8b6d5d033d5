package com.zebra.app.module.sale.model;

import com.zebra.app.module.shop.model.SaleModel;

/**
 * One auction in full (the list row plus the rest): times in epoch milliseconds, prices in fen,
 * all as numeric strings.
 * isDepositDone is 1 once the caller's deposit is paid, else 0.
 */
public class SaleDetailModel extends SaleModel {
    private String goodsId;
    private String startTime;
    private String endTime;
    private int isDepositDone;
    private String depositAmount;
    private String maxPrice;
    private String addPrice;

    public String getGoodsId() {
        return goodsId;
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

    public String getDepositAmount() {
        return depositAmount;
    }

    public String getMaxPrice() {
        return maxPrice;
    }

    public String getAddPrice() {
        return addPrice;
    }
}
