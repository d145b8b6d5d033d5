/*
 * Binds a SaleOrdersFragment to its layout. It stores the switcher and the RecyclerView in the
 * fragment's fields and routes clicks on the back and reload views to backAction and reloadAction.
 * unbind clears those fields and both listeners, and it throws if it is called a second time.
 */
package com.zebra.app.module.sale.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zebra.app.R;

public class SaleOrdersFragment_ViewBinding implements Unbinder {
  private SaleOrdersFragment target;

  /**
   * Both clicked views are kept because unbind must detach their listeners, each of which holds a
   * reference to the fragment.
   */
  private View view2131690106;

  private View view2131689885;

  @UiThread
  public SaleOrdersFragment_ViewBinding(final SaleOrdersFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw with the field's name if the id is missing from source or the view
    // has a different type.
    target.mSwitcher = Utils.findRequiredViewAsType(source, R.id.sale_orders_switcher, "field 'mSwitcher'", ViewAnimator.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.sale_orders_rv, "field 'mRecycleView'", RecyclerView.class);
    // Both click lookups throw if the layout lacks the id, so the orders layout must contain both
    // the back view and the reload view.
    view = Utils.findRequiredView(source, R.id.sale_orders_back, "method 'backAction'");
    view2131690106 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.reload, "method 'reloadAction'");
    view2131689885 = view;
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
    SaleOrdersFragment target = this.target;
    // Because the first unbind nulls target, any later call reaches this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitcher = null;
    target.mRecycleView = null;

    // Detaching the listeners releases the anonymous handlers, and with them their references to
    // the fragment.
    view2131690106.setOnClickListener(null);
    view2131690106 = null;
    view2131689885.setOnClickListener(null);
    view2131689885 = null;
  }
}
