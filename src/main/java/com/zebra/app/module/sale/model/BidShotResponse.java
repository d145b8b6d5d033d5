/*
 * Wraps a network response whose detail payload is a BidShotModel, exposed through a getDetail
 * override with that narrower return type.
 */
package com.zebra.app.module.sale.model;

import com.zebra.app.shopping.domain.model.response.NetResponseModelBase;

public class BidShotResponse extends NetResponseModelBase {
    private BidShotModel detail;

    @Override
    public BidShotModel getDetail() {
        return detail;
    }

    public void setDetail(BidShotModel detail) {
        this.detail = detail;
    }
}
