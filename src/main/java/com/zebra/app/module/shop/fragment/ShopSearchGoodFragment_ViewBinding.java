/*
 * Binds ShopSearchGoodFragment's switcher and grid from source to the fragment's fields. It fails
 * at lookup if either view is missing or has the wrong type. unbind nulls both fields and throws
 * if called twice.
 */
package com.zebra.app.module.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zebra.app.R;

public class ShopSearchGoodFragment_ViewBinding implements Unbinder {
  private ShopSearchGoodFragment target;

  @UiThread
  public ShopSearchGoodFragment_ViewBinding(ShopSearchGoodFragment target, View source) {
    this.target = target;

    target.mSwitcher = Utils.findRequiredViewAsType(source, R.id.shop_catalog_good_switcher, "field 'mSwitcher'", ViewAnimator.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.shop_catalog_good_rv, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopSearchGoodFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitcher = null;
    target.mRecycleView = null;
  }
}
