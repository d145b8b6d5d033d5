/*
 * ButterKnife binding that fills the order-list Fragment's title bar, tab bar and view pager from
 * a root view by id. unbind clears the same three fields.
 */
package com.zebra.app.shopping.screens.orderlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zebra.app.R;
import com.zebra.app.shopping.basic.controls.TitlebarView;
import com.zebra.app.shopping.basic.controls.tabbar.TabsBar;

public class Fragment_ViewBinding implements Unbinder {
  private Fragment target;

  @UiThread
  public Fragment_ViewBinding(Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view there is of
    // another type.
    target.ctlTitleBar = Utils.findRequiredViewAsType(source, R.id.ctlTitleBar, "field 'ctlTitleBar'", TitlebarView.class);
    target.ctlTabs = Utils.findRequiredViewAsType(source, R.id.ctlTabs, "field 'ctlTabs'", TabsBar.class);
    target.ctlViewPager = Utils.findRequiredViewAsType(source, R.id.ctlViewPager, "field 'ctlViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are, so a second unbind call hits the null check and
    // throws.
    this.target = null;

    target.ctlTitleBar = null;
    target.ctlTabs = null;
    target.ctlViewPager = null;
  }
}
