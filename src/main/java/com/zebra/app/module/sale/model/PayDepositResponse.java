/*
 * Wraps the deposit-order reply two levels deep: detail is a PayDepositData, and its own detail is
 * the PayDepositModel holding the order number and prepay fields.
 */
package com.zebra.app.module.sale.model;

import com.zebra.app.shopping.domain.model.FakeSmiModelBase;
import com.zebra.app.shopping.domain.model.response.NetResponseModelBase;

/**
 * Reply of the deposit order; the prepay fields sit in detail.detail.
 */
public class PayDepositResponse extends NetResponseModelBase {
    private PayDepositData detail;

    /**
     * Overrides the base getter with a narrower return type, so callers get PayDepositData without
     * a cast.
     */
    @Override
    public PayDepositData getDetail() {
        return detail;
    }

    public static class PayDepositData extends FakeSmiModelBase {
        private PayDepositModel detail;

        public PayDepositModel getDetail() {
            return detail;
        }
    }
}
