/*
 * Binds IntroCardView's five text fields to views under a source view and clears them in unbind().
 */
package com.zebra.app.module.sale.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zebra.app.R;

public class IntroCardView_ViewBinding implements Unbinder {
    private IntroCardView target;

    @UiThread
    public IntroCardView_ViewBinding(IntroCardView target) {
        // With one argument the card itself is the root searched, so every bound id must lie
        // inside IntroCardView's own view tree.
        this(target, target);
    }

    @UiThread
    public IntroCardView_ViewBinding(IntroCardView target, View source) {
        this.target = target;

        // Each lookup throws if the id is absent or the view is not a TextView; the quoted string
        // names the field in the message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
        target.tvPriceOriginal = Utils.findRequiredViewAsType(source, R.id.tvPriceOriginal, "field 'tvPriceOriginal'", TextView.class);
        target.tvStockInfo = Utils.findRequiredViewAsType(source, R.id.tvStockInfo, "field 'tvStockInfo'", TextView.class);
        target.tvServiceTip = Utils.findRequiredViewAsType(source, R.id.tvServiceTip, "field 'tvServiceTip'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        IntroCardView target = this.target;
        // Guards against a second unbind(): target is set to null below, so a repeat call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears all five view references so the card keeps none after unbind.
        target.tvTitle = null;
        target.tvPrice = null;
        target.tvPriceOriginal = null;
        target.tvStockInfo = null;
        target.tvServiceTip = null;
    }
}
