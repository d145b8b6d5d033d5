/*
 * Wraps a network response whose detail payload is an ApplyDepositModel, narrowing the base
 * getDetail return type through a covariant override.
 */
package com.zebra.app.module.sale.model;

import com.zebra.app.shopping.domain.model.response.NetResponseModelBase;

public class ApplyDepositResponse extends NetResponseModelBase{
    private ApplyDepositModel detail;

    @Override
    public ApplyDepositModel getDetail() {
        return detail;
    }

    public void setDetail(ApplyDepositModel detail) {
        this.detail = detail;
    }
}
