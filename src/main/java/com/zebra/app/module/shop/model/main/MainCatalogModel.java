/*
 * Catalog section model holding a CatalogModel list, with the item type handed to MainModelBase;
 * the list is null until setData.
 */
package com.zebra.app.module.shop.model.main;

import com.zebra.app.module.shop.model.CatalogModel;

import java.util.List;

public class MainCatalogModel extends MainModelBase {
    private List<CatalogModel> data;

    public MainCatalogModel(int itemType) {
        super(itemType);
    }

    public List<CatalogModel> getData() {
        return data;
    }

    public void setData(List<CatalogModel> data) {
        this.data = data;
    }
}
