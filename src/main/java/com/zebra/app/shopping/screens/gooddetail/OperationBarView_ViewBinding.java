/*
 * Binds the detail bar's two button fields to views in its own layout and releases them again on
 * unbind.
 */
package com.zebra.app.shopping.screens.gooddetail;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zebra.app.R;

public class OperationBarView_ViewBinding implements Unbinder {
  private OperationBarView target;

  /**
   * The single-argument form uses the bar itself as the source view, so the ids are looked up
   * among its own inflated children.
   */
  @UiThread
  public OperationBarView_ViewBinding(OperationBarView target) {
    this(target, target);
  }

  @UiThread
  public OperationBarView_ViewBinding(OperationBarView target, View source) {
    this.target = target;

    // findRequiredView throws if either id is missing from the inflated layout, naming the field
    // in the error.
    target.btnCall = Utils.findRequiredView(source, R.id.btnCall, "field 'btnCall'");
    target.btnBooking = Utils.findRequiredView(source, R.id.btnBooking, "field 'btnBooking'");
  }

  @Override
  @CallSuper
  public void unbind() {
    OperationBarView target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnCall = null;
    target.btnBooking = null;
  }
}
