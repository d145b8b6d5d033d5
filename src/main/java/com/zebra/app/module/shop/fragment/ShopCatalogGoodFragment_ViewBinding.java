/*
 * Binds ShopCatalogGoodFragment's switcher and recycler view by id in the constructor and sets
 * both fields back to null in unbind, which throws if it has already run.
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

public class ShopCatalogGoodFragment_ViewBinding implements Unbinder {
  private ShopCatalogGoodFragment target;

  @UiThread
  public ShopCatalogGoodFragment_ViewBinding(ShopCatalogGoodFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view has a different type, so a
    // layout missing either view fails when the fragment is bound.
    target.mSwitcher = Utils.findRequiredViewAsType(source, R.id.shop_catalog_good_switcher, "field 'mSwitcher'", ViewAnimator.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.shop_catalog_good_rv, "field 'mRecycleView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCatalogGoodFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitcher = null;
    target.mRecycleView = null;
  }
}
