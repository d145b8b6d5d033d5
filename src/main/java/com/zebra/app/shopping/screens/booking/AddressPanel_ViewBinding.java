/*
 * Butter Knife binding that fills AddressPanel's consignee name, phone and address text views from
 * a source view, and clears them in unbind.
 */
package com.zebra.app.shopping.screens.booking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zebra.app.R;

public class AddressPanel_ViewBinding implements Unbinder {
  private AddressPanel target;

  @UiThread
  public AddressPanel_ViewBinding(AddressPanel target) {
    // The one-argument form searches the panel itself, so all three ids must sit inside its own
    // view tree.
    this(target, target);
  }

  @UiThread
  public AddressPanel_ViewBinding(AddressPanel target, View source) {
    this.target = target;

    // All three fields are required and must be TextViews; otherwise construction throws and names
    // the field.
    target.tvConsignee = Utils.findRequiredViewAsType(source, R.id.tvConsignee, "field 'tvConsignee'", TextView.class);
    target.tvConsigneePhone = Utils.findRequiredViewAsType(source, R.id.tvConsigneePhone, "field 'tvConsigneePhone'", TextView.class);
    target.addressText = Utils.findRequiredViewAsType(source, R.id.addressText, "field 'addressText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddressPanel target = this.target;
    // unbind can run once; a second call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvConsignee = null;
    target.tvConsigneePhone = null;
    target.addressText = null;
  }
}
