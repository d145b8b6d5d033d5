/*
 * Butter Knife binder that looks up the panel's remark field, fee label and quantity counter, and
 * clears them on unbind.
 */
package com.zebra.app.shopping.screens.booking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zebra.app.R;
import com.zebra.app.shopping.basic.controls.NumberCounter;

public class BookingFillPanel_ViewBinding implements Unbinder {
    private BookingFillPanel target;

    @UiThread
    public BookingFillPanel_ViewBinding(BookingFillPanel target) {
        // The panel is a custom control whose children live inside itself, so it serves as both
        // the target and the view to search.
        this(target, target);
    }

    @UiThread
    public BookingFillPanel_ViewBinding(BookingFillPanel target, View source) {
        this.target = target;

        // A missing id or a wrong view class throws here, when the panel binds.
        target.etRemark = Utils.findRequiredViewAsType(source, R.id.etRemark, "field 'etRemark'", EditText.class);
        target.tvExperssFee = Utils.findRequiredViewAsType(source, R.id.tvExperssFee, "field 'tvExperssFee'", TextView.class);
        target.ctlNumberCounter = Utils.findRequiredViewAsType(source, R.id.ctlNumberCounter, "field 'ctlNumberCounter'", NumberCounter.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BookingFillPanel target = this.target;
        // A second unbind throws. Nulling the fields drops the binder's hold on the panel's child
        // views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etRemark = null;
        target.tvExperssFee = null;
        target.ctlNumberCounter = null;
    }
}
