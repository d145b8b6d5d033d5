/*
 * ButterKnife binding that fills an OrderEmptyView's message text field by id and clears it on
 * unbind.
 */
package com.zebra.app.shopping.screens.orderlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zebra.app.R;

public class OrderEmptyView_ViewBinding implements Unbinder {
  private OrderEmptyView target;

  @UiThread
  public OrderEmptyView_ViewBinding(OrderEmptyView target) {
    // The view itself is the search root, so tv_message must be in its own layout.
    this(target, target);
  }

  @UiThread
  public OrderEmptyView_ViewBinding(OrderEmptyView target, View source) {
    this.target = target;

    target.mMessageText = Utils.findRequiredViewAsType(source, R.id.tv_message, "field 'mMessageText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderEmptyView target = this.target;
    // A second unbind call finds the target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMessageText = null;
  }
}
