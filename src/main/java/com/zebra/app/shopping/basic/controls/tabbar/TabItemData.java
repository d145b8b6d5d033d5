/*
 * Generic wrapper that ties a tab to user data, whose getTabName supplies the label the tab shows.
 */
package com.zebra.app.shopping.basic.controls.tabbar;

public class TabItemData<T extends TabItemData.ITabItemData> {

    public interface ITabItemData{
        String getTabName();
    }

    public TabItemData(){

    }

    public TabItemData(T userData){
        this.userData = userData;
    }

    public T userData;

    public String getTabName(){
        // Throws NullPointerException when userData is null, for example after the no-argument
        // constructor with no setUserData call.
        return userData.getTabName();
    }

    public T getUserData() {
        return userData;
    }

    public void setUserData(T userData) {
        this.userData = userData;
    }
}
