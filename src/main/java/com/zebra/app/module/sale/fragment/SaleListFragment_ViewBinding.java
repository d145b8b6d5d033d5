/*
 * Binds SaleListFragment's two @BindView fields and routes clicks on the back and reload views to
 * backAction and reloadAction. The click views are kept in fields so unbind can remove their
 * listeners and release them along with the bound fields. unbind may run only once per binding.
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

public class SaleListFragment_ViewBinding implements Unbinder {
  private SaleListFragment target;

  private View backView;
  private View reloadView;

  @UiThread
  public SaleListFragment_ViewBinding(SaleListFragment target, View source) {
    this.target = target;

    target.mSwitcher = Utils.findRequiredViewAsType(source, R.id.sale_list_switcher, "field 'mSwitcher'", ViewAnimator.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.sale_list_rv, "field 'mRecycleView'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.sale_list_back, "method 'backAction'");
    backView = view;
    // butterknife's DebouncingOnClickListener drops repeat clicks that arrive in quick succession,
    // so a double tap calls backAction once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.reload, "method 'reloadAction'");
    reloadView = view;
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
    SaleListFragment target = this.target;
    // target is cleared the first time, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitcher = null;
    target.mRecycleView = null;

    // Removing each listener drops its reference to target, and nulling the view field releases
    // the view.
    backView.setOnClickListener(null);
    backView = null;
    reloadView.setOnClickListener(null);
    reloadView = null;
  }
}
