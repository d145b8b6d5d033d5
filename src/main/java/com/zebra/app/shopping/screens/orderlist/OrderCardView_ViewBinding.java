/*
 * ButterKnife binding that fills all thirteen view fields of an OrderCardView by id, and sets all
 * thirteen back to null on unbind.
 */
package com.zebra.app.shopping.screens.orderlist;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zebra.app.R;

public class OrderCardView_ViewBinding implements Unbinder {
  private OrderCardView target;

  /**
   * The single-argument form uses the card itself as the view to search, so every id must be
   * inside the card's own inflated layout.
   */
  @UiThread
  public OrderCardView_ViewBinding(OrderCardView target) {
    this(target, target);
  }

  @UiThread
  public OrderCardView_ViewBinding(OrderCardView target, View source) {
    // Each lookup below throws if its id is missing or the view found has a different type. The
    // message string names the field that failed.
    this.target = target;

    target.tvProviderAvatar = Utils.findRequiredViewAsType(source, R.id.tvProviderAvatar, "field 'tvProviderAvatar'", ImageView.class);
    target.tvProviderName = Utils.findRequiredViewAsType(source, R.id.tvProviderName, "field 'tvProviderName'", TextView.class);
    target.ivGoodCover = Utils.findRequiredViewAsType(source, R.id.ivGoodCover, "field 'ivGoodCover'", ImageView.class);
    target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tvGoodName, "field 'tvGoodName'", TextView.class);
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tvOrderNo, "field 'tvOrderNo'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvBookingNum = Utils.findRequiredViewAsType(source, R.id.tvBookingNum, "field 'tvBookingNum'", TextView.class);
    target.tvPriceOverview1 = Utils.findRequiredViewAsType(source, R.id.tvPriceOverview1, "field 'tvPriceOverview1'", TextView.class);
    target.tvPriceOverview2 = Utils.findRequiredViewAsType(source, R.id.tvPriceOverview2, "field 'tvPriceOverview2'", TextView.class);
    target.tvPriceOverview3 = Utils.findRequiredViewAsType(source, R.id.tvPriceOverview3, "field 'tvPriceOverview3'", TextView.class);
    target.orderCountDownInfo = Utils.findRequiredViewAsType(source, R.id.orderCountDownInfo, "field 'orderCountDownInfo'", TextView.class);
    target.btnActionGray = Utils.findRequiredViewAsType(source, R.id.btnActionGray, "field 'btnActionGray'", TextView.class);
    target.btnActionTheme = Utils.findRequiredViewAsType(source, R.id.btnActionTheme, "field 'btnActionTheme'", TextView.class);
  }

  /**
   * Takes the target into a local and clears the stored reference first, so calling unbind twice
   * throws IllegalStateException rather than running again.
   */
  @Override
  @CallSuper
  public void unbind() {
    OrderCardView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these references lets the card's child views be released while this binding object
    // may still be held.
    target.tvProviderAvatar = null;
    target.tvProviderName = null;
    target.ivGoodCover = null;
    target.tvGoodName = null;
    target.tvOrderNo = null;
    target.tvPrice = null;
    target.tvBookingNum = null;
    target.tvPriceOverview1 = null;
    target.tvPriceOverview2 = null;
    target.tvPriceOverview3 = null;
    target.orderCountDownInfo = null;
    target.btnActionGray = null;
    target.btnActionTheme = null;
  }
}
