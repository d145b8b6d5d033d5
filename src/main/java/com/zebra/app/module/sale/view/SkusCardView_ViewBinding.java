/*
 * Binds SkusCardView's five text fields to the views with matching ids and releases them on
 * unbind. Lookup goes through findRequiredViewAsType, so a layout that lacks any of the ids fails
 * at construction instead of leaving a null field.
 */
package com.zebra.app.module.sale.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zebra.app.R;

public class SkusCardView_ViewBinding implements Unbinder {
    private SkusCardView target;

    @UiThread
    public SkusCardView_ViewBinding(SkusCardView target) {
        // Uses the card itself as the source, so the ids are searched among the card's own
        // children.
        this(target, target);
    }

    @UiThread
    public SkusCardView_ViewBinding(SkusCardView target, View source) {
        this.target = target;

        target.tvMadein = Utils.findRequiredViewAsType(source, R.id.tvMadein, "field 'tvMadein'", TextView.class);
        target.tvMetal = Utils.findRequiredViewAsType(source, R.id.tvMetal, "field 'tvMetal'", TextView.class);
        target.tvObjectSize = Utils.findRequiredViewAsType(source, R.id.tvObjectSize, "field 'tvObjectSize'", TextView.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tvLevel, "field 'tvLevel'", TextView.class);
        target.tvWeight = Utils.findRequiredViewAsType(source, R.id.tvWeight, "field 'tvWeight'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SkusCardView target = this.target;
        // this.target is nulled before the fields are cleared, so a second unbind lands here and
        // throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvMadein = null;
        target.tvMetal = null;
        target.tvObjectSize = null;
        target.tvLevel = null;
        target.tvWeight = null;
    }
}
