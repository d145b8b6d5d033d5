/*
 * Wires ShopMainFragment to its layout. The constructor looks up each required view in source and
 * assigns it to the fragment's fields. It also attaches debouncing click listeners that call
 * searchAction and reloadAction. Both clicked views are kept here so unbind can detach their
 * listeners.
 */
package com.zebra.app.module.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.zebra.app.R;

public class ShopMainFragment_ViewBinding implements Unbinder {
  private ShopMainFragment target;

  /**
   * Kept only for unbind; the reload view has no field on the fragment, so this is its only
   * reference.
   */
  private View view2131689883;

  private View view2131689885;

  @UiThread
  public ShopMainFragment_ViewBinding(final ShopMainFragment target, View source) {
    this.target = target;

    View view;
    target.mSwitcher = Utils.findRequiredViewAsType(source, R.id.switcher, "field 'mSwitcher'", ViewAnimator.class);
    view = Utils.findRequiredView(source, R.id.areaSearch, "field 'areaSearch' and method 'searchAction'");
    target.areaSearch = view;
    view2131689883 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchAction();
      }
    });
    target.loadView = Utils.findRequiredView(source, R.id.fl_load, "field 'loadView'");
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list, "field 'mListView'", RecyclerView.class);
    target.ptrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.list_view_ptr_frame, "field 'ptrClassicFrameLayout'", PtrClassicFrameLayout.class);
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
    ShopMainFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fragment's view fields are nulled so they no longer point at the released layout.
    target.mSwitcher = null;
    target.areaSearch = null;
    target.loadView = null;
    target.mListView = null;
    target.ptrClassicFrameLayout = null;

    // Listeners are removed through the stored views, because the fragment has no field for the
    // reload view.
    view2131689883.setOnClickListener(null);
    view2131689883 = null;
    view2131689885.setOnClickListener(null);
    view2131689885 = null;
  }
}
