/*
 * Binds ShopCatalogListFragment's switcher and recycler view by id and sets debounced click
 * listeners that call backAction and reloadAction. unbind clears both fields and both listeners,
 * and throws if it runs after the bindings were already cleared.
 */
package com.zebra.app.module.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zebra.app.R;

public class ShopCatalogListFragment_ViewBinding implements Unbinder {
  private ShopCatalogListFragment target;

  /**
   * Kept so unbind can remove the click listeners from these views.
   */
  private View viewBack;
  private View viewReload;

  @UiThread
  public ShopCatalogListFragment_ViewBinding(final ShopCatalogListFragment target, View source) {
    this.target = target;

    View view;
    target.mSwitcher = Utils.findRequiredViewAsType(source, R.id.shop_catalog_list_switcher, "field 'mSwitcher'", ViewAnimator.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.shop_catalog_list_rv, "field 'mRecycleView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.shop_catalog_list_back, "method 'backAction'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backAction();
      }
    });
    // R.id.reload is looked up inside the same source view as the others, so the layout must
    // contain it or binding throws.
    view = Utils.findRequiredView(source, R.id.reload, "method 'reloadAction'");
    viewReload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCatalogListFragment target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitcher = null;
    target.mRecycleView = null;

    viewBack.setOnClickListener(null);
    viewBack = null;
    viewReload.setOnClickListener(null);
    viewReload = null;
  }
}
