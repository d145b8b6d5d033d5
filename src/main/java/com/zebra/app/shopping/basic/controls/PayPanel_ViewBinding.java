/*
 * Butter Knife binding that fills PayPanel's close button, booking button and price text from a
 * source view, then nulls them in unbind.
 */
package com.zebra.app.shopping.basic.controls;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zebra.app.R;

public class PayPanel_ViewBinding implements Unbinder {
  private PayPanel target;

  @UiThread
  public PayPanel_ViewBinding(PayPanel target) {
    // The one-argument form searches the panel itself, so the three ids must belong to its own
    // view tree.
    this(target, target);
  }

  @UiThread
  public PayPanel_ViewBinding(PayPanel target, View source) {
    this.target = target;

    // Both buttons are bound as plain Views. Only tvPrice is checked to be a TextView.
    target.btnClose = Utils.findRequiredView(source, R.id.btnClose, "field 'btnClose'");
    target.btnBooking = Utils.findRequiredView(source, R.id.btnBooking, "field 'btnBooking'");
    // A missing id, or a view of another class, makes the binding throw right away.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayPanel target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnClose = null;
    target.btnBooking = null;
    target.tvPrice = null;
  }
}
