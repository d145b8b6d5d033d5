/*
 * Looks up the price label, the price tip label and the booking button inside an OperationBarView
 * by resource id, stores them in the view's fields, and clears them again in unbind.
 */
package com.zebra.app.shopping.screens.booking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zebra.app.R;

public class OperationBarView_ViewBinding implements Unbinder {
  private OperationBarView target;

  @UiThread
  public OperationBarView_ViewBinding(OperationBarView target) {
    // The view binds against itself, so the ids are searched in its own subtree.
    this(target, target);
  }

  @UiThread
  public OperationBarView_ViewBinding(OperationBarView target, View source) {
    this.target = target;

    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvPriceTip = Utils.findRequiredViewAsType(source, R.id.tvPriceTip, "field 'tvPriceTip'", TextView.class);
    target.btnBooking = Utils.findRequiredView(source, R.id.btnBooking, "field 'btnBooking'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OperationBarView target = this.target;
    // A second unbind throws, since target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPrice = null;
    target.tvPriceTip = null;
    target.btnBooking = null;
  }
}
