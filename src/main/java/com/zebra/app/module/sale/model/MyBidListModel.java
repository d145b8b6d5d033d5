package com.zebra.app.module.sale.model;

import java.io.Serializable;

/**
 * An auction the user bid on. isBuyer is 1 when the user holds the highest bid, isKnockOut 1 when
 * someone bid higher.
 */
public class MyBidListModel implements Serializable {
    private int isBuyer;
    private int isKnockOut;
    private String bidderHeadImage;
    private String goodsId;
    private String auctionId;
    private AuctionInfo auctionInfo;

    public int getIsBuyer() {
        return isBuyer;
    }

    public int getIsKnockOut() {
        return isKnockOut;
    }

    public String getBidderHeadImage() {
        return bidderHeadImage;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public String getAuctionId() {
        return auctionId;
    }

    public AuctionInfo getAuctionInfo() {
        return auctionInfo;
    }

    /**
     * The auction: its seller's head image and name, bid count, highest price (fen) and end time
     * (epoch milliseconds).
     */
    public static class AuctionInfo implements Serializable {
        private String id;
        private String headImage;
        private String nickName;
        private String bidCount;
        private String maxPrice;
        private String endTime;

        public String getId() {
            return id;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getNickName() {
            return nickName;
        }

        public String getBidCount() {
            return bidCount;
        }

        public String getMaxPrice() {
            return maxPrice;
        }

        public String getEndTime() {
            return endTime;
        }
    }
}
