/*
 * Binds SaleDetailFragment's five @BindView fields to views in the inflated layout and clears them
 * again. The constructor looks up each id in source and casts the result to the field's type.
 * unbind nulls the same fields and may run only once per binding.
 */
package com.zebra.app.module.sale.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zebra.app.R;
import com.zebra.app.module.sale.view.SaleGoodView;
import com.zebra.app.module.sale.view.SalePriceView;
import com.zebra.app.moment.momenttab.comment.NoScrollListView;
import com.zebra.app.shopping.basic.controls.TitlebarView;

public class SaleDetailFragment_ViewBinding implements Unbinder {
  private SaleDetailFragment target;

  @UiThread
  public SaleDetailFragment_ViewBinding(SaleDetailFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails, naming the quoted field, if the id is absent from source or
    // the view is of another type.
    target.mSwitcher = Utils.findRequiredViewAsType(source, R.id.sale_detail_switcher, "field 'mSwitcher'", ViewAnimator.class);
    target.mTitleBar = Utils.findRequiredViewAsType(source, R.id.sale_detail_titlebar, "field 'mTitleBar'", TitlebarView.class);
    target.mGoodView = Utils.findRequiredViewAsType(source, R.id.sale_detail_good, "field 'mGoodView'", SaleGoodView.class);
    target.mPriceView = Utils.findRequiredViewAsType(source, R.id.sale_detail_price, "field 'mPriceView'", SalePriceView.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.sale_detail_list, "field 'mListView'", NoScrollListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SaleDetailFragment target = this.target;
    // target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitcher = null;
    target.mTitleBar = null;
    target.mGoodView = null;
    target.mPriceView = null;
    target.mListView = null;
  }
}
