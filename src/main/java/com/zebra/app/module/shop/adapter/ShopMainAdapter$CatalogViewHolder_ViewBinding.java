/*
 * Finds the CatalogView by the shop_main_catalog_cv id within a CatalogViewHolder's item view,
 * assigns it to mCatalogView, and drops that reference again when unbind is called.
 */
package com.zebra.app.module.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zebra.app.R;
import com.zebra.app.module.shop.view.CatalogView;

public class ShopMainAdapter$CatalogViewHolder_ViewBinding implements Unbinder {
  private ShopMainAdapter.CatalogViewHolder target;

  @UiThread
  public ShopMainAdapter$CatalogViewHolder_ViewBinding(ShopMainAdapter.CatalogViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view has another type, so
    // construction never finishes with mCatalogView left null.
    target.mCatalogView = Utils.findRequiredViewAsType(source, R.id.shop_main_catalog_cv, "field 'mCatalogView'", CatalogView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopMainAdapter.CatalogViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCatalogView = null;
  }
}
