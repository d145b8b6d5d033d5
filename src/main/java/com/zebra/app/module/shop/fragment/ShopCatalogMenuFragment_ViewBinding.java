/*
 * Connects ShopCatalogMenuFragment to its layout. The constructor looks up the switcher and the
 * four containers by id, assigns them to the fragment's fields, and wires the submit and reload
 * buttons to onAction and reLoadAction. unbind reverses this by clearing the fields and listeners,
 * and it may be called only once.
 */
package com.zebra.app.module.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zebra.app.R;

public class ShopCatalogMenuFragment_ViewBinding implements Unbinder {
  private ShopCatalogMenuFragment target;

  /**
   * Holds the submit button so that unbind can remove its listener.
   */
  private View view2131690131;

  /**
   * Holds the reload button, kept for the same reason.
   */
  private View view2131690130;

  @UiThread
  public ShopCatalogMenuFragment_ViewBinding(final ShopCatalogMenuFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing or the view
    // has another type, so a broken layout shows up at bind time.
    target.mSwitcher = Utils.findRequiredViewAsType(source, R.id.shop_catalog_menu_switcher, "field 'mSwitcher'", ViewAnimator.class);
    target.mPriceContainer = Utils.findRequiredViewAsType(source, R.id.shop_catalog_menu_price, "field 'mPriceContainer'", LinearLayout.class);
    target.mType1Container = Utils.findRequiredViewAsType(source, R.id.shop_catalog_menu_type1, "field 'mType1Container'", LinearLayout.class);
    target.mType2Container = Utils.findRequiredViewAsType(source, R.id.shop_catalog_menu_type2, "field 'mType2Container'", LinearLayout.class);
    target.mOrderContainer = Utils.findRequiredViewAsType(source, R.id.shop_catalog_menu_order, "field 'mOrderContainer'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.shop_catalog_menu_btn, "method 'onAction'");
    view2131690131 = view;
    // DebouncingOnClickListener drops repeat clicks that arrive in quick succession, so a fast
    // double tap gives one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_catalog_menu_reload, "method 'reLoadAction'");
    view2131690130 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reLoadAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopCatalogMenuFragment target = this.target;
    // A second unbind call throws here rather than failing later on null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitcher = null;
    target.mPriceContainer = null;
    target.mType1Container = null;
    target.mType2Container = null;
    target.mOrderContainer = null;

    // Listeners are removed before the references are dropped, so the buttons no longer point back
    // at the fragment.
    view2131690131.setOnClickListener(null);
    view2131690131 = null;
    view2131690130.setOnClickListener(null);
    view2131690130 = null;
  }
}
