/*
 * Wires a SaleMainFragment to its inflated layout. The constructor looks up nine views in the
 * source view and stores each one in a field of the fragment. It also attaches a click handler to
 * the reload view that calls the fragment's reloadAction. unbind reverses this by clearing those
 * fields and the listener, and it may run only once per binding, since a second call throws. The
 * constructor runs on the UI thread and must finish before the fragment reads any of these fields.
 */
package com.zebra.app.module.sale.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zebra.app.R;
import com.zebra.app.module.sale.view.IntroCardView;
import com.zebra.app.module.sale.view.OperationBarView;
import com.zebra.app.module.sale.view.ProviderCardView;
import com.zebra.app.module.sale.view.SkusCardView;
import com.zebra.app.shopping.basic.ScrollViewEx;
import com.zebra.app.shopping.basic.controls.TitlebarView;
import com.zebra.app.shopping.basic.controls.banner.Banner;

public class SaleMainFragment_ViewBinding implements Unbinder {
  private SaleMainFragment target;

  /**
   * Holds the reload view so that unbind can still detach its click listener after the fragment's
   * fields are cleared.
   */
  private View view2131689885;

  @UiThread
  public SaleMainFragment_ViewBinding(final SaleMainFragment target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call throws an exception naming the field if the id is absent
    // from source or the view has another type, so a layout mismatch fails here rather than as a
    // later null.
    target.mSwitcher = Utils.findRequiredViewAsType(source, R.id.sale_page_detail_switcher, "field 'mSwitcher'", ViewAnimator.class);
    target.mOperView = Utils.findRequiredViewAsType(source, R.id.ctlOperBar, "field 'mOperView'", OperationBarView.class);
    target.ctlTitleBar = Utils.findRequiredViewAsType(source, R.id.ctlTitleBar, "field 'ctlTitleBar'", TitlebarView.class);
    target.svDetail = Utils.findRequiredViewAsType(source, R.id.svDetail, "field 'svDetail'", ScrollViewEx.class);
    target.ctlBanner = Utils.findRequiredViewAsType(source, R.id.ctlBanner, "field 'ctlBanner'", Banner.class);
    target.ctlIntroCard = Utils.findRequiredViewAsType(source, R.id.ctlIntroCard, "field 'ctlIntroCard'", IntroCardView.class);
    target.ctlSkusCard = Utils.findRequiredViewAsType(source, R.id.ctlSkusCard, "field 'ctlSkusCard'", SkusCardView.class);
    target.ctlProviderCard = Utils.findRequiredViewAsType(source, R.id.ctlProviderCard, "field 'ctlProviderCard'", ProviderCardView.class);
    target.ctlProductDetail = Utils.findRequiredViewAsType(source, R.id.ctlProductDetail, "field 'ctlProductDetail'", WebView.class);
    view = Utils.findRequiredView(source, R.id.reload, "method 'reloadAction'");
    view2131689885 = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has finished with the
    // current one, so rapid taps on reload start only one reload.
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
    // Reading target into a local and then nulling the field means a second unbind finds null and
    // throws instead of clearing twice.
    SaleMainFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitcher = null;
    target.mOperView = null;
    target.ctlTitleBar = null;
    target.svDetail = null;
    target.ctlBanner = null;
    target.ctlIntroCard = null;
    target.ctlSkusCard = null;
    target.ctlProviderCard = null;
    target.ctlProductDetail = null;

    // Removing the listener drops the anonymous handler's reference to the fragment, so the reload
    // view no longer keeps the fragment reachable.
    view2131689885.setOnClickListener(null);
    view2131689885 = null;
  }
}
