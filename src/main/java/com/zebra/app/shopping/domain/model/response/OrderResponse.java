/*
 * Response whose detail is a single order.
 */
package com.zebra.app.shopping.domain.model.response;

import com.zebra.app.shopping.domain.model.OrderData;

public class OrderResponse extends NetResponseModelBase {
    private OrderData detail;

    @Override
    public OrderData getDetail() {
        return detail;
    }
}
