/*
 * Connects a ShopMainViewHolder's image, title, description and price views to children of the
 * item view by id, and releases them in unbind. The four lookups run in field order, so a missing
 * id stops construction with the later fields unassigned. unbind reads target into a local, clears
 * the field, then nulls the four views.
 */
package com.zebra.app.module.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zebra.app.R;

public class ShopMainAdapter$ShopMainViewHolder_ViewBinding implements Unbinder {
  private ShopMainAdapter.ShopMainViewHolder target;

  @UiThread
  public ShopMainAdapter$ShopMainViewHolder_ViewBinding(ShopMainAdapter.ShopMainViewHolder target,
      View source) {
    this.target = target;

    target.mImageView = Utils.findRequiredViewAsType(source, R.id.shop_main_shop_iv, "field 'mImageView'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.shop_main_shop_title, "field 'mTitleText'", TextView.class);
    target.mDescText = Utils.findRequiredViewAsType(source, R.id.shop_main_shop_des, "field 'mDescText'", TextView.class);
    target.mPriceText = Utils.findRequiredViewAsType(source, R.id.shop_main_shop_price, "field 'mPriceText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopMainAdapter.ShopMainViewHolder target = this.target;
    // A null target means unbind already ran, so throwing here reports a double release.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mTitleText = null;
    target.mDescText = null;
    target.mPriceText = null;
  }
}
