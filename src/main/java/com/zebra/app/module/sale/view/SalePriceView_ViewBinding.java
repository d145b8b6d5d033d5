/*
 * Binds SalePriceView's five text fields by id and wires the minus, buy and add views to
 * minusAction, buyAction and addAction through debouncing click listeners. The clickable views are
 * kept so unbind can detach their listeners. unbind clears the fields and listeners on its first
 * call and throws on any later call.
 */
package com.zebra.app.module.sale.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zebra.app.R;

public class SalePriceView_ViewBinding implements Unbinder {
    private SalePriceView target;

    /**
     * Kept only so unbind can detach the click listeners.
     */
    private View minusView;
    private View buyView;
    private View addView;

    @UiThread
    public SalePriceView_ViewBinding(SalePriceView target) {
        this(target, target);
    }

    @UiThread
    public SalePriceView_ViewBinding(SalePriceView target, View source) {
        this.target = target;

        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.sale_detail_price_title, "field 'mTitleText'", TextView.class);
        target.mPriceText = Utils.findRequiredViewAsType(source, R.id.sale_detail_price_price, "field 'mPriceText'", TextView.class);
        target.mTimeText = Utils.findRequiredViewAsType(source, R.id.sale_detail_price_time, "field 'mTimeText'", TextView.class);

        // The lookup and the type check are separate steps, so the same view can fill mMinusText
        // and also receive the click listener.
        View view = Utils.findRequiredView(source, R.id.sale_detail_price_minus, "field 'mMinusText' and method 'minusAction'");
        target.mMinusText = Utils.castView(view, R.id.sale_detail_price_minus, "field 'mMinusText'", TextView.class);
        minusView = view;
        // DebouncingOnClickListener ignores further clicks until its re-enable runs on the main
        // thread, so a double tap fires once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.minusAction();
            }
        });

        view = Utils.findRequiredView(source, R.id.sale_detail_price_buy, "field 'mBuyText' and method 'buyAction'");
        target.mBuyText = Utils.castView(view, R.id.sale_detail_price_buy, "field 'mBuyText'", TextView.class);
        buyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.buyAction();
            }
        });


        // The add view has no field in SalePriceView; it is looked up only to attach addAction.
        view = Utils.findRequiredView(source, R.id.sale_detail_price_add, "method 'addAction'");
        addView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.addAction();
            }
        });

    }

    @CallSuper
    @Override
    public void unbind() {
        SalePriceView target = this.target;
        // Throws if unbind already ran, since target is nulled below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTitleText = null;
        target.mPriceText = null;
        target.mTimeText = null;
        target.mMinusText = null;
        target.mBuyText = null;

        // Clearing the listeners stops the views from calling into the target after unbind.
        minusView.setOnClickListener(null);
        minusView =null;
        buyView.setOnClickListener(null);
        buyView =null;
        addView.setOnClickListener(null);
        addView =null;
    }
}
