/*
 * Wraps a network response whose detail payload is a SaleDetailModel, returned through a covariant
 * getDetail override so callers avoid casting.
 */
package com.zebra.app.module.sale.model;

import com.zebra.app.shopping.domain.model.response.NetResponseModelBase;

public class SaleDetailResponse extends NetResponseModelBase {
    private SaleDetailModel detail;

    @Override
    public SaleDetailModel getDetail() {
        return detail;
    }

    public void setDetail(SaleDetailModel detail) {
        this.detail = detail;
    }
}
