/*
 * Response whose detail wraps the suggested product list.
 */
package com.zebra.app.shopping.domain.model.response;

import com.zebra.app.shopping.domain.model.FakeSmiModelBase;
import com.zebra.app.shopping.domain.model.GoodItemData;

import java.util.List;

public class GoodsSuggestionResponse extends NetResponseModelBase {
    private GoodsData detail;

    @Override
    public GoodsData getDetail() {
        return detail;
    }

    /**
     * Holds only the product list; unlike BannersData, it has no total count.
     */
    public static class GoodsData extends FakeSmiModelBase {
        private List<GoodItemData> list;

        public List<GoodItemData> getList() {
            return list;
        }
    }
}
