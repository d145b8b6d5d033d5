/*
 * Routes clicks on the back and reload views of a TestApiFragment's layout to its backAction and
 * reloadAction, and injects no fields. unbind detaches both listeners and throws if the binding
 * was already cleared.
 */
package com.zebra.app.module.sale.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zebra.app.R;

public class TestApiFragment_ViewBinding implements Unbinder {
  private TestApiFragment target;

  /**
   * Each clicked view is stored so that unbind can detach its listener later.
   */
  private View view2131690106;

  private View view2131689885;

  @UiThread
  public TestApiFragment_ViewBinding(final TestApiFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the method's name if the layout lacks the id, so the fragment's
    // layout must contain both the back view and the reload view.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target here makes any later unbind throw.
    target = null;

    // Removing the listeners drops the anonymous handlers that reference the fragment.
    view2131690106.setOnClickListener(null);
    view2131690106 = null;
    view2131689885.setOnClickListener(null);
    view2131689885 = null;
  }
}
