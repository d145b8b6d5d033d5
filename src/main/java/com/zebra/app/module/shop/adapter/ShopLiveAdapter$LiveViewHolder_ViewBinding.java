/*
 * Binds a ShopLiveAdapter.LiveViewHolder to its four row TextViews by id and clears them again in
 * unbind. A second call to unbind throws IllegalStateException, because the target was already set
 * to null.
 */
package com.zebra.app.module.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zebra.app.R;

public class ShopLiveAdapter$LiveViewHolder_ViewBinding implements Unbinder {
  private ShopLiveAdapter.LiveViewHolder target;

  @UiThread
  public ShopLiveAdapter$LiveViewHolder_ViewBinding(ShopLiveAdapter.LiveViewHolder target,
      View source) {
    this.target = target;

    // Each lookup fails at once if its id is missing from the row layout or the view is not a
    // TextView.
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.shop_live_item_title, "field 'mTitleText'", TextView.class);
    target.mNumText = Utils.findRequiredViewAsType(source, R.id.shop_live_item_num, "field 'mNumText'", TextView.class);
    target.mPriceText = Utils.findRequiredViewAsType(source, R.id.shop_live_item_price, "field 'mPriceText'", TextView.class);
    target.mBuyText = Utils.findRequiredViewAsType(source, R.id.shop_live_item_buy, "field 'mBuyText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopLiveAdapter.LiveViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first is what makes the next unbind call hit the check above.
    this.target = null;

    target.mTitleText = null;
    target.mNumText = null;
    target.mPriceText = null;
    target.mBuyText = null;
  }
}
