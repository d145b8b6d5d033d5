/*
 * Response whose detail holds one page of carousel ads, together with the total number of ads.
 */
package com.zebra.app.shopping.domain.model.response;

import com.zebra.app.shopping.domain.model.BannerItemData;
import com.zebra.app.shopping.domain.model.FakeSmiModelBase;

import java.util.List;

public class BannersResponse extends NetResponseModelBase {
    private BannersData detail;

    @Override
    public BannersData getDetail() {
        return detail;
    }

    public static class BannersData extends FakeSmiModelBase {
        private List<BannerItemData> list;
        /**
         * The server's total count of ads, which can be larger than the size of list.
         */
        private int totalCount;

        public List<BannerItemData> getList() {
            return list;
        }

        public int getTotalCount() {
            return totalCount;
        }
    }
}
