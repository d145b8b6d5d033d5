/*
 * Models the response that carries bid records. Its detail payload is a BidRespData holding a list
 * of BidListModel entries and a total count. getDetail is overridden to return that nested type,
 * so callers reach the list without a cast.
 */
package com.zebra.app.module.sale.model;

import com.zebra.app.shopping.domain.model.FakeSmiModelBase;
import com.zebra.app.shopping.domain.model.response.NetResponseModelBase;

import java.util.List;

/**
 * 出价记录数据
 */
public class BidListResponse extends NetResponseModelBase {

    private BidRespData detail;

    @Override
    public BidRespData getDetail() {
        return detail;
    }

    public void setDetail(BidRespData detail) {
        this.detail = detail;
    }

    /**
     * Nested payload extending FakeSmiModelBase; list stays null until set, so callers must check
     * it before iterating.
     */
    public static class BidRespData extends FakeSmiModelBase{
        private List<BidListModel> list;
        /**
         * Kept apart from the list, so it can differ from list size; it is 0 when not set.
         */
        private int totalCount;

        public List<BidListModel> getList() {
            return list;
        }

        public void setList(List<BidListModel> list) {
            this.list = list;
        }

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {
            this.totalCount = totalCount;
        }
    }
}
