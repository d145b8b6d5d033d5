/*
 * Connects the detail Fragment's eight view fields to views in its inflated layout and clears them
 * again. The constructor resolves each id in the source view and checks the expected class for
 * every field. unbind nulls them all exactly once, after which the Fragment's fields are null.
 */
package com.zebra.app.shopping.screens.gooddetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zebra.app.R;
import com.zebra.app.shopping.basic.ScrollViewEx;
import com.zebra.app.shopping.basic.controls.TitlebarView;
import com.zebra.app.shopping.basic.controls.banner.Banner;

public class Fragment_ViewBinding implements Unbinder {
  private Fragment target;

  /**
   * Runs on the UI thread. A missing id or a wrong view type in the layout makes
   * findRequiredViewAsType throw with the field name in its message, so the layout and the field
   * types must stay in step.
   */
  @UiThread
  public Fragment_ViewBinding(Fragment target, View source) {
    this.target = target;

    target.ctlTitleBar = Utils.findRequiredViewAsType(source, R.id.ctlTitleBar, "field 'ctlTitleBar'", TitlebarView.class);
    target.svDetail = Utils.findRequiredViewAsType(source, R.id.svDetail, "field 'svDetail'", ScrollViewEx.class);
    target.ctlBanner = Utils.findRequiredViewAsType(source, R.id.ctlBanner, "field 'ctlBanner'", Banner.class);
    target.ctlIntroCard = Utils.findRequiredViewAsType(source, R.id.ctlIntroCard, "field 'ctlIntroCard'", IntroCardView.class);
    target.ctlSkusCard = Utils.findRequiredViewAsType(source, R.id.ctlSkusCard, "field 'ctlSkusCard'", SkusCardView.class);
    target.ctlProviderCard = Utils.findRequiredViewAsType(source, R.id.ctlProviderCard, "field 'ctlProviderCard'", ProviderCardView.class);
    target.ctlProductDetail = Utils.findRequiredViewAsType(source, R.id.ctlProductDetail, "field 'ctlProductDetail'", WebView.class);
    target.ctlOperBar = Utils.findRequiredViewAsType(source, R.id.ctlOperBar, "field 'ctlOperBar'", OperationBarView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment target = this.target;
    // target is cleared first, so a second unbind throws instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means the Fragment no longer holds references into the view tree.
    target.ctlTitleBar = null;
    target.svDetail = null;
    target.ctlBanner = null;
    target.ctlIntroCard = null;
    target.ctlSkusCard = null;
    target.ctlProviderCard = null;
    target.ctlProductDetail = null;
    target.ctlOperBar = null;
  }
}
