/*
 * Sale section model holding a SaleModel list, with its item type handed to MainModelBase; the
 * list is null until setData.
 */
package com.zebra.app.module.shop.model.main;

import com.zebra.app.module.shop.model.SaleModel;

import java.util.List;

public class MainSaleModel extends MainModelBase {
    private List<SaleModel> data;

    public MainSaleModel(int itemType) {
        super(itemType);
    }

    public List<SaleModel> getData() {
        return data;
    }

    public void setData(List<SaleModel> data) {
        this.data = data;
    }
}
