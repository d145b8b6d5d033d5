/*
 * Binds SaleBuyFragment's views and its reload click, and undoes both on unbind. The constructor
 * fills every annotated field from source and wires the reload view to reloadGood. unbind nulls
 * those fields and removes that listener, and it may run only once.
 */
package com.zebra.app.module.sale.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zebra.app.R;
import com.zebra.app.shopping.basic.controls.TitlebarView;
import com.zebra.app.shopping.screens.booking.AddressPanel;
import com.zebra.app.shopping.screens.booking.BookingFillPanel;
import com.zebra.app.shopping.screens.booking.GoodIntroCard;
import com.zebra.app.shopping.screens.booking.OperationBarView;

/**
 * One instance per fragment view; target is nulled on unbind so the fragment can be released.
 */
public class SaleBuyFragment_ViewBinding implements Unbinder {
  private SaleBuyFragment target;

  /**
   * Keeps the reload view so that unbind can detach the listener set on it.
   */
  private View view2131689885;

  @UiThread
  public SaleBuyFragment_ViewBinding(final SaleBuyFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent or the view is not of the given class, so the layout
    // must contain all of them.
    target.mSwitcher = Utils.findRequiredViewAsType(source, R.id.switcher, "field 'mSwitcher'", ViewAnimator.class);
    target.ctlTitleBar = Utils.findRequiredViewAsType(source, R.id.ctlTitleBar, "field 'ctlTitleBar'", TitlebarView.class);
    target.ctlOperBar = Utils.findRequiredViewAsType(source, R.id.ctlOperBar, "field 'ctlOperBar'", OperationBarView.class);
    target.ctlAddrPanel = Utils.findRequiredViewAsType(source, R.id.ctlAddrPanel, "field 'ctlAddrPanel'", AddressPanel.class);
    target.ctlGoodIntro = Utils.findRequiredViewAsType(source, R.id.ctlGoodIntro, "field 'ctlGoodIntro'", GoodIntroCard.class);
    target.ctlBookingFill = Utils.findRequiredViewAsType(source, R.id.ctlBookingFill, "field 'ctlBookingFill'", BookingFillPanel.class);
    // The two address panes are plain views, so no type check is made.
    target.areaOfHasExpressAddress = Utils.findRequiredView(source, R.id.areaOfHasExpressAddress, "field 'areaOfHasExpressAddress'");
    target.areaOfNoExpressAddress = Utils.findRequiredView(source, R.id.areaOfNoExpressAddress, "field 'areaOfNoExpressAddress'");
    view = Utils.findRequiredView(source, R.id.reload, "method 'reloadGood'");
    view2131689885 = view;
    // The debouncing listener drops clicks that arrive too soon after the previous one, so quick
    // taps start only one reload.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reloadGood();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleBuyFragment target = this.target;
    // A second unbind fails here, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitcher = null;
    target.ctlTitleBar = null;
    target.ctlOperBar = null;
    target.ctlAddrPanel = null;
    target.ctlGoodIntro = null;
    target.ctlBookingFill = null;
    target.areaOfHasExpressAddress = null;
    target.areaOfNoExpressAddress = null;

    // Removing the listener drops its reference to the fragment, which it held through target.
    view2131689885.setOnClickListener(null);
    view2131689885 = null;
  }
}
