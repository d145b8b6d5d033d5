/*
 * Wires the booking Fragment's view fields to views found in its inflated layout, then clears them
 * again. The constructor looks up each id in the source view and assigns the result to the
 * matching field on the target. unbind releases those references once, and a second call throws.
 */
package com.zebra.app.shopping.screens.booking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zebra.app.R;
import com.zebra.app.shopping.basic.controls.TitlebarView;

public class Fragment_ViewBinding implements Unbinder {
  private Fragment target;

  @UiThread
  public Fragment_ViewBinding(Fragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view is not of the
    // given class. The quoted field name is used in that error message.
    target.ctlTitleBar = Utils.findRequiredViewAsType(source, R.id.ctlTitleBar, "field 'ctlTitleBar'", TitlebarView.class);
    target.ctlOperBar = Utils.findRequiredViewAsType(source, R.id.ctlOperBar, "field 'ctlOperBar'", OperationBarView.class);
    target.ctlAddrPanel = Utils.findRequiredViewAsType(source, R.id.ctlAddrPanel, "field 'ctlAddrPanel'", AddressPanel.class);
    target.ctlGoodIntro = Utils.findRequiredViewAsType(source, R.id.ctlGoodIntro, "field 'ctlGoodIntro'", GoodIntroCard.class);
    target.ctlBookingFill = Utils.findRequiredViewAsType(source, R.id.ctlBookingFill, "field 'ctlBookingFill'", BookingFillPanel.class);
    target.areaOfHasExpressAddress = Utils.findRequiredView(source, R.id.areaOfHasExpressAddress, "field 'areaOfHasExpressAddress'");
    target.areaOfNoExpressAddress = Utils.findRequiredView(source, R.id.areaOfNoExpressAddress, "field 'areaOfNoExpressAddress'");
  }

  @Override
  @CallSuper
  public void unbind() {
    Fragment target = this.target;
    // this.target is cleared before the fields are nulled, which makes unbind one-shot: a repeated
    // call finds null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctlTitleBar = null;
    target.ctlOperBar = null;
    target.ctlAddrPanel = null;
    target.ctlGoodIntro = null;
    target.ctlBookingFill = null;
    target.areaOfHasExpressAddress = null;
    target.areaOfNoExpressAddress = null;
  }
}
