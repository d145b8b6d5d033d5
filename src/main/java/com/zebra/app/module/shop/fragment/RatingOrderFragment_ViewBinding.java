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

/**
 * Binds RatingOrderFragment's views and click handlers to the given root view. unbind releases
 * them, and it may run only once.
 */
public class RatingOrderFragment_ViewBinding implements Unbinder {
  private RatingOrderFragment target;

  private View viewGoodIcon;
  private View viewRate;

  @UiThread
  public RatingOrderFragment_ViewBinding(final RatingOrderFragment target, View source) {
    this.target = target;

    View view;
    // The good icon is both the mImageView field and the backAction trigger, so it is looked up
    // once and then cast.
    view = Utils.findRequiredView(source, R.id.shop_rating_good_icon, "field 'mImageView' and method 'backAction'");
    target.mImageView = Utils.castView(view, R.id.shop_rating_good_icon, "field 'mImageView'", ImageView.class);
    // Kept here because unbind must detach the listener after target has been cleared.
    viewGoodIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backAction();
      }
    });
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.shop_rating_good_name, "field 'mTitleText'", TextView.class);
    target.mOrderText = Utils.findRequiredViewAsType(source, R.id.shop_rating_good_order, "field 'mOrderText'", TextView.class);
    target.mPriceText = Utils.findRequiredViewAsType(source, R.id.shop_rating_good_price, "field 'mPriceText'", TextView.class);
    target.mNumText = Utils.findRequiredViewAsType(source, R.id.shop_rating_good_num, "field 'mNumText'", TextView.class);
    target.mEditText = Utils.findRequiredViewAsType(source, R.id.shop_rating_good_et, "field 'mEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.shop_rating_good_rate, "method 'ratingAction'");
    viewRate = view;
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
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImageView = null;
    target.mTitleText = null;
    target.mOrderText = null;
    target.mPriceText = null;
    target.mNumText = null;
    target.mEditText = null;

    // Removing the listeners means the views no longer reference the fragment.
    viewGoodIcon.setOnClickListener(null);
    viewGoodIcon = null;
    viewRate.setOnClickListener(null);
    viewRate = null;
  }
}
