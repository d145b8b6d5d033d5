/*
 * Binds SaleGoodView's image, title and price fields by id, and sets them back to null on unbind.
 */
package com.zebra.app.module.sale.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zebra.app.R;

public class SaleGoodView_ViewBinding implements Unbinder {
    private SaleGoodView target;

    @UiThread
    public SaleGoodView_ViewBinding(SaleGoodView target) {
        // Searches for the ids inside the target view itself.
        this(target, target);
    }

    @UiThread
    public SaleGoodView_ViewBinding(SaleGoodView target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or its view is not the expected type, which
        // stops binding partway.
        target.mIconView = Utils.findRequiredViewAsType(source, R.id.sale_detail_good_iv, "field 'mIconView'", ImageView.class);
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.sale_detail_good_title, "field 'mTitleText'", TextView.class);
        target.mPriceText = Utils.findRequiredViewAsType(source, R.id.sale_detail_good_price, "field 'mPriceText'", TextView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        SaleGoodView target = this.target;
        // target is nulled on the first unbind, so calling it twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIconView = null;
        target.mTitleText = null;
        target.mPriceText = null;
    }
}
