/*
 * Binds LiveBuyFragment's annotated fields to views found in the source view, and wires the reload
 * view to reloadGood. The constructor does all the lookups and registers the click listener.
 * unbind reverses both. After unbind, the binding cannot be used again, because a second call
 * throws.
 */
package com.zebra.app.module.shop.fragment;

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

public class LiveBuyFragment_ViewBinding implements Unbinder {
  private LiveBuyFragment target;

  /**
   * Keeps the reload view so that unbind can remove its click listener.
   */
  private View view2131689885;

  @UiThread
  public LiveBuyFragment_ViewBinding(final LiveBuyFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has the wrong type. The
    // description string names the field in that error.
    target.mSwitcher = Utils.findRequiredViewAsType(source, R.id.switcher, "field 'mSwitcher'", ViewAnimator.class);
    target.ctlTitleBar = Utils.findRequiredViewAsType(source, R.id.ctlTitleBar, "field 'ctlTitleBar'", TitlebarView.class);
    target.ctlOperBar = Utils.findRequiredViewAsType(source, R.id.ctlOperBar, "field 'ctlOperBar'", OperationBarView.class);
    target.ctlAddrPanel = Utils.findRequiredViewAsType(source, R.id.ctlAddrPanel, "field 'ctlAddrPanel'", AddressPanel.class);
    target.ctlGoodIntro = Utils.findRequiredViewAsType(source, R.id.ctlGoodIntro, "field 'ctlGoodIntro'", GoodIntroCard.class);
    target.ctlBookingFill = Utils.findRequiredViewAsType(source, R.id.ctlBookingFill, "field 'ctlBookingFill'", BookingFillPanel.class);
    target.areaOfHasExpressAddress = Utils.findRequiredView(source, R.id.areaOfHasExpressAddress, "field 'areaOfHasExpressAddress'");
    target.areaOfNoExpressAddress = Utils.findRequiredView(source, R.id.areaOfNoExpressAddress, "field 'areaOfNoExpressAddress'");
    view = Utils.findRequiredView(source, R.id.reload, "method 'reloadGood'");
    view2131689885 = view;
    // The debouncing listener suppresses rapid repeat clicks, so one tap on reload starts only one
    // load.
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
    LiveBuyFragment target = this.target;
    // target is cleared first, so unbind runs only once and any later call throws.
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

    // Removing the listener stops the reload view from holding a reference to the fragment through
    // the anonymous class.
    view2131689885.setOnClickListener(null);
    view2131689885 = null;
  }
}
