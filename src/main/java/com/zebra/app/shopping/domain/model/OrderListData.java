/*
 * One page of orders, held in an OrdersResponse's detail.
 */
package com.zebra.app.shopping.domain.model;

import java.util.List;

/**
 * 一页订单
 */
public class OrderListData extends FakeSmiModelBase {
    private List<OrderData> list;

    public List<OrderData> getList() {
        return list;
    }
}
