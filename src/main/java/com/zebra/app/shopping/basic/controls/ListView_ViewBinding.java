/*
 * ButterKnife binding for ListView: finds its two views by id in the source view and clears them
 * again on unbind.
 */
package com.zebra.app.shopping.basic.controls;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.zebra.app.R;

public class ListView_ViewBinding implements Unbinder {
    private ListView target;

    @UiThread
    public ListView_ViewBinding(ListView target) {
        this(target, target);
    }

    @UiThread
    public ListView_ViewBinding(ListView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or the view has another type, and the
        // message names the field.
        target.lvList = Utils.findRequiredViewAsType(source, R.id.list, "field 'lvList'", RecyclerView.class);
        target.ptrClassicFrameLayout = Utils.findRequiredViewAsType(source, R.id.list_view_ptr_frame, "field 'ptrClassicFrameLayout'", PtrClassicFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ListView target = this.target;
        // A binding can be cleared only once. A second unbind throws because target is already
        // null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.lvList = null;
        target.ptrClassicFrameLayout = null;
    }
}
