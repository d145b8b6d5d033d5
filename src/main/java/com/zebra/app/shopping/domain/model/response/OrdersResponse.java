/*
 * Response whose detail is one page of orders.
 */
package com.zebra.app.shopping.domain.model.response;

import com.zebra.app.shopping.domain.model.OrderListData;

public class OrdersResponse extends NetResponseModelBase {
    private OrderListData detail;

    @Override
    public OrderListData getDetail() {
        return detail;
    }
}
