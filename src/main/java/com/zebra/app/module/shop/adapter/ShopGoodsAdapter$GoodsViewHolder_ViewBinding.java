/*
 * Binds a ShopGoodsAdapter.GoodsViewHolder to its row views and releases them again. The
 * constructor looks up four views by id and stores them, cast to their types, in the holder's
 * fields. unbind sets those fields back to null. A second call to unbind throws
 * IllegalStateException, because the target has already been cleared.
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

public class ShopGoodsAdapter$GoodsViewHolder_ViewBinding implements Unbinder {
  private ShopGoodsAdapter.GoodsViewHolder target;

  @UiThread
  public ShopGoodsAdapter$GoodsViewHolder_ViewBinding(ShopGoodsAdapter.GoodsViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view has another type, and its
    // message names the field.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.shop_main_shop_iv, "field 'mImageView'", ImageView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.shop_main_shop_title, "field 'mTitleText'", TextView.class);
    target.mDescText = Utils.findRequiredViewAsType(source, R.id.shop_main_shop_des, "field 'mDescText'", TextView.class);
    target.mPriceText = Utils.findRequiredViewAsType(source, R.id.shop_main_shop_price, "field 'mPriceText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopGoodsAdapter.GoodsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields are, so a repeated unbind is caught by the check
    // above.
    this.target = null;

    target.mImageView = null;
    target.mTitleText = null;
    target.mDescText = null;
    target.mPriceText = null;
  }
}
