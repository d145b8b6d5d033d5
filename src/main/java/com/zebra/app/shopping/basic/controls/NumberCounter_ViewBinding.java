/*
 * Butter Knife binding that fills NumberCounter's minus, add and number view fields by looking up
 * their ids in a source view. unbind nulls those fields again and detaches the binding from the
 * counter.
 */
package com.zebra.app.shopping.basic.controls;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zebra.app.R;

public class NumberCounter_ViewBinding implements Unbinder {
  private NumberCounter target;

  @UiThread
  public NumberCounter_ViewBinding(NumberCounter target) {
    // The one-argument form uses the counter as the view to search, so all three ids must sit
    // inside its own view tree.
    this(target, target);
  }

  @UiThread
  public NumberCounter_ViewBinding(NumberCounter target, View source) {
    this.target = target;

    // findRequired* throws if the id is missing from source, and puts the quoted field name into
    // the message. The AsType variant also checks that the view has the given class.
    target.ivMinus = Utils.findRequiredViewAsType(source, R.id.ivMinus, "field 'ivMinus'", ImageView.class);
    // ivAdd is bound as a plain View, with no type check.
    target.ivAdd = Utils.findRequiredView(source, R.id.ivAdd, "field 'ivAdd'");
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tvNumber, "field 'tvNumber'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NumberCounter target = this.target;
    // A second unbind throws instead of quietly doing nothing, so each binding can be cleared only
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivMinus = null;
    target.ivAdd = null;
    target.tvNumber = null;
  }
}
