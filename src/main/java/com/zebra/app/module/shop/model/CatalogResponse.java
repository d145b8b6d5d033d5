/*
 * Models a category-list reply; getDetail is overridden with a covariant return, so callers reach
 * the nested list and count without a cast.
 */
package com.zebra.app.module.shop.model;

import com.zebra.app.shopping.domain.model.FakeSmiModelBase;
import com.zebra.app.shopping.domain.model.response.NetResponseModelBase;

import java.util.List;

/**
 * One page of categories; unlike the other lists its count is named total.
 */
public class CatalogResponse extends NetResponseModelBase {
    private CatalogRespData detail;

    @Override
    public CatalogRespData getDetail() {
        return detail;
    }

    public static class CatalogRespData extends FakeSmiModelBase {
        /**
         * Null, not empty, when nothing filled it, since no initializer is set.
         */
        private List<CatalogModel> list;
        private int total;

        public List<CatalogModel> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }
    }
}
