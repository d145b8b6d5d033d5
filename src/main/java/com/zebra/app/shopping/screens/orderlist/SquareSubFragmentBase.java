/*
 * Declares preparePageArguments so a tab host can pass each page fragment its BarTabItem.
 */
package com.zebra.app.shopping.screens.orderlist;

import com.zebra.app.shopping.basic.archmvp.EffecitiveWorkFragment;
import com.zebra.app.shopping.basic.controls.tabbar.BarTabItem;

public abstract class SquareSubFragmentBase extends EffecitiveWorkFragment {
    public abstract void preparePageArguments(BarTabItem userData);
}
