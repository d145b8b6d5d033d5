/*
 * Plain tab model holding a display name, a type string and a boolean flag. The static factories
 * fill all three fields, and getTabName exposes the name as the label that TabItemData and
 * TabItemView show.
 */
package com.zebra.app.shopping.basic.controls.tabbar;

import com.zebra.app.shopping.domain.model.FakeSmiModelBase;

public class BarTabItem extends FakeSmiModelBase implements TabItemData.ITabItemData{
    public String name;
    public String type;
    public boolean userStateBool;

    /**
     * The two-argument form sets userStateBool to false.
     */
    public static BarTabItem create(String name, String type) {
        return BarTabItem.create(name, type, false);
    }

    public static BarTabItem create(String name, String type, boolean userStateBool) {
        BarTabItem obj = new BarTabItem();
        obj.name = name;
        obj.type  = type;
        obj.userStateBool = userStateBool;
        return obj;
    }

    @Override
    public String getTabName() {
        return name;
    }
}
