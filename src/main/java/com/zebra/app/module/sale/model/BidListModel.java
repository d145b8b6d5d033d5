/*
 * Holds one bid record as plain get/set properties and is the element type of the list in
 * BidListResponse. Every field except isBuyer is a String, so prices and the bid time are kept
 * exactly as received and any parsing is left to whoever reads them.
 */
package com.zebra.app.module.sale.model;

public class BidListModel {
    private String id;
    private String bidder;
    private String bidderHeadImage;
    private String auctionId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBidder() {
        return bidder;
    }

    public void setBidder(String bidder) {
        this.bidder = bidder;
    }

    public String getBidderHeadImage() {
        return bidderHeadImage;
    }

    public void setBidderHeadImage(String bidderHeadImage) {
        this.bidderHeadImage = bidderHeadImage;
    }

    public String getAuctionId() {
        return auctionId;
    }

    public void setAuctionId(String auctionId) {
        this.auctionId = auctionId;
    }

    /**
     * goodsId and the fields after it are declared at the bottom of the class; Java allows the
     * accessors to refer to them before their declaration.
     */
    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getBidTime() {
        return bidTime;
    }

    public void setBidTime(String bidTime) {
        this.bidTime = bidTime;
    }

    public String getTenderPrice() {
        return tenderPrice;
    }

    public void setTenderPrice(String tenderPrice) {
        this.tenderPrice = tenderPrice;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPlusPrice() {
        return plusPrice;
    }

    public void setPlusPrice(String plusPrice) {
        this.plusPrice = plusPrice;
    }

    /**
     * isBuyer is a raw long flag; this class gives its values no meaning, so readers compare the
     * number themselves.
     */
    public long getIsBuyer() {
        return isBuyer;
    }

    public void setIsBuyer(long isBuyer) {
        this.isBuyer = isBuyer;
    }

    /**
     * Declaration order of these fields has no effect on the accessors above.
     */
    private String goodsId;
    private String bidTime;
    private String mobile;
    private String tenderPrice;
    private String nickName;
    private String plusPrice;
    /**
     * Defaults to 0 when never set, while the String fields default to null.
     */
    private long isBuyer;
}
