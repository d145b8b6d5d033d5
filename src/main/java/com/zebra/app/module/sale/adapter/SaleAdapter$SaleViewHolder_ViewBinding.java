/*
 * Looks up a sale row holder's image, title, description and price views by id, and nulls them in
 * unbind.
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

public class SaleAdapter$SaleViewHolder_ViewBinding implements Unbinder {
  private SaleAdapter.SaleViewHolder target;

  @UiThread
  public SaleAdapter$SaleViewHolder_ViewBinding(SaleAdapter.SaleViewHolder target, View source) {
    this.target = target;

    // Each required lookup throws with the field name when the id is missing or its view has a
    // different type.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.shop_main_shop_iv, "field 'mImageView'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.shop_main_shop_title, "field 'mTitleText'", TextView.class);
    target.mDescText = Utils.findRequiredViewAsType(source, R.id.shop_main_shop_des, "field 'mDescText'", TextView.class);
    target.mPriceText = Utils.findRequiredViewAsType(source, R.id.shop_main_shop_price, "field 'mPriceText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleAdapter.SaleViewHolder target = this.target;
    // Because the target is cleared here, a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mTitleText = null;
    target.mDescText = null;
    target.mPriceText = null;
  }
}
