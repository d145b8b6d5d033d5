/*
 * Butter Knife binder that assigns the fragment's annotated view fields from a root view and
 * clears them again on unbind.
 */
package com.zebra.app.shopping.screens.address;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zebra.app.R;
import com.zebra.app.shopping.basic.controls.TitlebarView;

public class AddOrEditFragment_ViewBinding implements Unbinder {
    private AddOrEditFragment target;

    @UiThread
    public AddOrEditFragment_ViewBinding(AddOrEditFragment target, View source) {
        this.target = target;

        // Each findRequired call throws if the id is absent from the layout, and the AsType
        // variants also check the view class. A layout mismatch therefore fails at bind time
        // rather than at first use.
        target.ctlTitleBar = Utils.findRequiredViewAsType(source, R.id.ctlTitleBar, "field 'ctlTitleBar'", TitlebarView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.etName, "field 'etName'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.etPhone, "field 'etPhone'", EditText.class);
        target.tvAddressOfArea = Utils.findRequiredViewAsType(source, R.id.tvAddressOfArea, "field 'tvAddressOfArea'", TextView.class);
        // This field and btnSaveAndUse are typed as plain View, so no class check is made for
        // them.
        target.areaAddressOfArea = Utils.findRequiredView(source, R.id.areaAddressOfArea, "field 'areaAddressOfArea'");
        target.etAddressDetail = Utils.findRequiredViewAsType(source, R.id.etAddressDetail, "field 'etAddressDetail'", EditText.class);
        target.btnSaveAndUse = Utils.findRequiredView(source, R.id.btnSaveAndUse, "field 'btnSaveAndUse'");
    }

    @Override
    @CallSuper
    public void unbind() {
        AddOrEditFragment target = this.target;
        // Unbinding twice throws. Clearing target first means the fragment can no longer be
        // reached from this binder.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ctlTitleBar = null;
        target.etName = null;
        target.etPhone = null;
        target.tvAddressOfArea = null;
        target.areaAddressOfArea = null;
        target.etAddressDetail = null;
        target.btnSaveAndUse = null;
    }
}
