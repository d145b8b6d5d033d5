/*
 * Connects ShopMainBaseFragment to its layout by assigning the search bar, load view, list and
 * refresh frame by id. There are no click bindings, so it keeps no view references of its own.
 * unbind nulls the four fields and throws if called a second time.
 */
package com.zebra.app.module.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.zebra.app.R;

public class ShopMainBaseFragment_ViewBinding implements Unbinder {
  private ShopMainBaseFragment target;

  @UiThread
  public ShopMainBaseFragment_ViewBinding(ShopMainBaseFragment target, View source) {
    this.target = target;

    // areaSearch and loadView are plain Views, so they are checked for presence but not for type.
    target.areaSearch = Utils.findRequiredView(source, R.id.areaSearch, "field 'areaSearch'");
    target.loadView = Utils.findRequiredView(source, R.id.fl_load, "field 'loadView'");
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", RecyclerView.class);
    target.ptrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.list_view_ptr_frame, "field 'ptrClassicFrameLayout'", PtrClassicFrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopMainBaseFragment target = this.target;
    // Guards against a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.areaSearch = null;
    target.loadView = null;
    target.mListView = null;
    target.ptrClassicFrameLayout = null;
  }
}
