/*
 * Models a response whose detail is a MyBidRespData holding a list of MyBidListModel entries, a
 * total count and an int bidder field. The getDetail override returns the nested type directly, so
 * callers need no cast.
 */
package com.zebra.app.module.sale.model;

import com.zebra.app.shopping.domain.model.FakeSmiModelBase;
import com.zebra.app.shopping.domain.model.response.NetResponseModelBase;

import java.util.List;

/**
 * 我的竞拍记录
 */
public class MyBidListResponse extends NetResponseModelBase {
    private MyBidRespData detail;

    @Override
    public MyBidRespData getDetail() {
        return detail;
    }

    public void setDetail(MyBidRespData detail) {
        this.detail = detail;
    }

    /**
     * Nested payload extending FakeSmiModelBase; list is null and both ints are 0 until set.
     */
    public static class MyBidRespData extends FakeSmiModelBase{
        private List<MyBidListModel> list;
        private int totalCount;
        /**
         * bidder is an int here, unlike the String bidder field in BidListModel.
         */
        private int bidder;

        public List<MyBidListModel> getList() {
            return list;
        }

        public void setList(List<MyBidListModel> list) {
            this.list = list;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }

        public int getBidder() {
            return bidder;
        }

        public void setBidder(int bidder) {
            this.bidder = bidder;
        }
    }
}
