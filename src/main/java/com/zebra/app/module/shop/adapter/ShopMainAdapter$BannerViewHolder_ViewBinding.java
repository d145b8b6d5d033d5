/*
 * Looks up the banner view inside a BannerViewHolder's item view and stores it in the holder's
 * banner field, then clears that field again when unbind runs.
 */
package com.zebra.app.module.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zebra.app.R;
import com.zebra.app.module.shop.view.ShopMainBanner;

public class ShopMainAdapter$BannerViewHolder_ViewBinding implements Unbinder {
  private ShopMainAdapter.BannerViewHolder target;

  @UiThread
  public ShopMainAdapter$BannerViewHolder_ViewBinding(ShopMainAdapter.BannerViewHolder target,
      View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.shop_main_banner, "field 'banner'", ShopMainBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopMainAdapter.BannerViewHolder target = this.target;
    // Clearing target before the field makes unbind one-shot: a second call finds null and throws
    // instead of touching the holder again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
  }
}
