/*
 * Binds OperationBarView's two TextView fields to views looked up by id, and sets them back to
 * null on unbind.
 */
package com.zebra.app.module.sale.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zebra.app.R;

public class OperationBarView_ViewBinding implements Unbinder {
    private OperationBarView target;

    @UiThread
    public OperationBarView_ViewBinding(OperationBarView target) {
        // Uses the target view itself as the root to search for the child ids.
        this(target, target);
    }

    @UiThread
    public OperationBarView_ViewBinding(OperationBarView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if an id is missing or its view has the wrong type, and
        // the message names the field.
        target.btnCall = Utils.findRequiredViewAsType(source, R.id.btnCall, "field 'btnCall'", TextView.class);
        target.btnBooking = Utils.findRequiredViewAsType(source, R.id.btnBooking, "field 'btnBooking'", TextView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        OperationBarView target = this.target;
        // target is nulled on the first call, so a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.btnCall = null;
        target.btnBooking = null;
    }
}
