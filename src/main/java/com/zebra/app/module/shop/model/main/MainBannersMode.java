/*
 * Banner section model that holds the banner items and passes its item type to MainModelBase on
 * construction; getData returns null until setData is called.
 */
package com.zebra.app.module.shop.model.main;

import com.zebra.app.shopping.domain.model.BannerItemData;

import java.util.List;

public class MainBannersMode extends MainModelBase {
    private List<BannerItemData> mData;

    public MainBannersMode(int itemType) {
        super(itemType);
    }

    public List<BannerItemData> getData() {
        return mData;
    }

    public void setData(List<BannerItemData> mData) {
        this.mData = mData;
    }
}
