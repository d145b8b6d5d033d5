/*
 * Binds GoodIntroCard's cover, name, price, provider and booking views to its fields and releases
 * them. The constructor looks each one up with findRequiredViewAsType, so a missing or mistyped id
 * fails at once. unbind throws if it was already called, then nulls all six fields and the target.
 */
package com.zebra.app.module.shop.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zebra.app.R;

public class GoodIntroCard_ViewBinding implements Unbinder {
    private GoodIntroCard target;

    @UiThread
    public GoodIntroCard_ViewBinding(GoodIntroCard target) {
        // The card's own children are searched, so the card must already hold the inflated layout.
        this(target, target);
    }

    @UiThread
    public GoodIntroCard_ViewBinding(GoodIntroCard target, View source) {
        this.target = target;

        target.ivGoodCover = Utils.findRequiredViewAsType(source, R.id.ivGoodCover, "field 'ivGoodCover'", ImageView.class);
        target.tvGoodName = Utils.findRequiredViewAsType(source, R.id.tvGoodName, "field 'tvGoodName'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        // tvProviderAvatar is typed ImageView here, so both the field and the layout element must
        // be image views.
        target.tvProviderAvatar = Utils.findRequiredViewAsType(source, R.id.tvProviderAvatar, "field 'tvProviderAvatar'", ImageView.class);
        target.tvProviderName = Utils.findRequiredViewAsType(source, R.id.tvProviderName, "field 'tvProviderName'", TextView.class);
        target.tvBookingNum = Utils.findRequiredViewAsType(source, R.id.tvBookingNum, "field 'tvBookingNum'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GoodIntroCard target = this.target;
        // A repeat unbind finds target null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivGoodCover = null;
        target.tvGoodName = null;
        target.tvPrice = null;
        target.tvProviderAvatar = null;
        target.tvProviderName = null;
        target.tvBookingNum = null;
    }
}
