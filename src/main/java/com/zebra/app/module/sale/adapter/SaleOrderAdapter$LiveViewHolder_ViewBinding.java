/*
 * Binds the six views of one sale-order list row into a LiveViewHolder's fields, and clears them
 * again on unbind.
 */
package com.zebra.app.module.sale.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zebra.app.R;
import com.zebra.app.module.sale.view.TimeTextView;

/**
 * Each instance serves exactly one holder and cannot be reused after unbind, because a second call
 * throws.
 */
public class SaleOrderAdapter$LiveViewHolder_ViewBinding implements Unbinder {
  private SaleOrderAdapter.LiveViewHolder target;

  /**
   * Runs on the UI thread. Every lookup searches source, and a missing id or a view of another
   * class raises an exception that names the field.
   */
  @UiThread
  public SaleOrderAdapter$LiveViewHolder_ViewBinding(SaleOrderAdapter.LiveViewHolder target,
      View source) {
    this.target = target;

    target.mIconView = Utils.findRequiredViewAsType(source, R.id.sale_order_item_icon, "field 'mIconView'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.sale_order_item_title, "field 'mTitleText'", TextView.class);
    target.mNumText = Utils.findRequiredViewAsType(source, R.id.sale_order_item_num, "field 'mNumText'", TextView.class);
    target.mPriceText = Utils.findRequiredViewAsType(source, R.id.sale_order_item_price, "field 'mPriceText'", TextView.class);
    // The time field is cast to the custom TimeTextView, so the layout must use that class at this
    // id.
    target.mTimeText = Utils.findRequiredViewAsType(source, R.id.sale_order_item_time, "field 'mTimeText'", TimeTextView.class);
    target.mBtnText = Utils.findRequiredViewAsType(source, R.id.sale_order_item_btn, "field 'mBtnText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleOrderAdapter.LiveViewHolder target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the check above.
    this.target = null;

    target.mIconView = null;
    target.mTitleText = null;
    target.mNumText = null;
    target.mPriceText = null;
    target.mTimeText = null;
    target.mBtnText = null;
  }
}
