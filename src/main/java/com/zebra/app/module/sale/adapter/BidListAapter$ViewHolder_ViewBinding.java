/*
 * Fills a bid row holder's five views from its row layout by id, and clears them again in unbind
 * so the holder stops referring to the row views.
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

public class BidListAapter$ViewHolder_ViewBinding implements Unbinder {
  private BidListAapter.ViewHolder target;

  @UiThread
  public BidListAapter$ViewHolder_ViewBinding(BidListAapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the field name when an id is absent or its view has
    // another type, so a layout missing any of the five ids cannot be bound.
    target.mTimeText = Utils.findRequiredViewAsType(source, R.id.sale_detail_price_item_time, "field 'mTimeText'", TextView.class);
    target.mIconView = Utils.findRequiredViewAsType(source, R.id.sale_detail_price_item_icon, "field 'mIconView'", ImageView.class);
    target.mNameText = Utils.findRequiredViewAsType(source, R.id.sale_detail_price_item_name, "field 'mNameText'", TextView.class);
    target.mPriceText = Utils.findRequiredViewAsType(source, R.id.sale_detail_price_item_price, "field 'mPriceText'", TextView.class);
    target.mStateText = Utils.findRequiredViewAsType(source, R.id.sale_detail_price_item_state, "field 'mStateText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BidListAapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTimeText = null;
    target.mIconView = null;
    target.mNameText = null;
    target.mPriceText = null;
    target.mStateText = null;
  }
}
