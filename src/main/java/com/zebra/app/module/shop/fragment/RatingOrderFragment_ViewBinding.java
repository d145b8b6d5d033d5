/*
 * Connects a RatingOrderFragment to the views of its layout. The constructor finds each view by id
 * inside source, stores it in the fragment's fields and sets click listeners that call backAction
 * and ratingAction. unbind undoes all of this; it must come after the constructor and run only
 * once, since a second call throws.
 */
package com.zebra.app.module.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zebra.app.R;

public class RatingOrderFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the bindings as cleared.
   */
  private RatingOrderFragment target;

  /**
   * The two clickable views are held here only so unbind can remove their listeners.
   */
  private View viewGoodBack;
  private View viewGoodOrder;

  @UiThread
  public RatingOrderFragment_ViewBinding(final RatingOrderFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an exception naming the field if the id is missing from source
    // or the view is not an ImageView.
    target.mImageView = Utils.findRequiredViewAsType(source, R.id.shop_rating_good_icon, "field 'mImageView'", ImageView.class);
    // The back view triggers backAction.
    view = Utils.findRequiredView(source, R.id.shop_rating_good_back, "method 'backAction'");
    viewGoodBack = view;
    // A debouncing listener drops a click that comes too soon after the previous one, so a quick
    // double tap calls backAction once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backAction();
      }
    });
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.shop_rating_good_name, "field 'mTitleText'", TextView.class);
    target.mPriceText = Utils.findRequiredViewAsType(source, R.id.shop_rating_good_price, "field 'mPriceText'", TextView.class);
    target.mNumText = Utils.findRequiredViewAsType(source, R.id.shop_rating_good_num, "field 'mNumText'", TextView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.shop_rating_good_et, "field 'mEditText'", EditText.class);
    // The order text is both the mOrderText field and the ratingAction trigger, so it is looked up
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.shop_rating_good_order, "field 'mOrderText' and method 'ratingAction'");
    target.mOrderText = Utils.castView(view, R.id.shop_rating_good_order, "field 'mOrderText'", TextView.class);
    viewGoodOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.ratingAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RatingOrderFragment target = this.target;
    // Throwing here makes a second unbind fail loudly instead of clearing fields of a fragment
    // that may have been bound again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mTitleText = null;
    target.mOrderText = null;
    target.mPriceText = null;
    target.mNumText = null;
    target.mEditText = null;

    // Removing the listeners drops the views' reference to target, which the anonymous listener
    // classes hold.
    viewGoodBack.setOnClickListener(null);
    viewGoodBack = null;
    viewGoodOrder.setOnClickListener(null);
    viewGoodOrder = null;
  }
}
