/*
 * Network response for a goods list. Its detail holds one list of MainShopModel entries together
 * with a count, and both are read and written through plain accessors. Detail stays null until
 * set.
 */
package com.zebra.app.module.shop.model;

import com.zebra.app.module.shop.model.main.MainShopModel;
import com.zebra.app.shopping.domain.model.FakeSmiModelBase;
import com.zebra.app.shopping.domain.model.response.NetResponseModelBase;

import java.util.List;

public class GoodsResponse extends NetResponseModelBase {
    private GoodsRespData detail;

    /**
     * Marked as an override, so a supertype declares getDetail; this version narrows the return
     * type to GoodsRespData.
     */
    @Override public GoodsRespData getDetail() {
        return detail;
    }

    public void setDetail(GoodsRespData detail) {
        this.detail = detail;
    }

    /**
     * totalCount is a separate field with no link to list, so it need not equal list.size().
     */
    public static class GoodsRespData extends FakeSmiModelBase {
        private List<MainShopModel> list;
        private int                 totalCount;

        public List<MainShopModel> getList() {
            return list;
        }

        public void setList(List<MainShopModel> list) {this.list = list;}

        public int getTotalCount() {
            return totalCount;
        }

        public void setTotalCount(int totalCount) {this.totalCount = totalCount;}
    }
}
