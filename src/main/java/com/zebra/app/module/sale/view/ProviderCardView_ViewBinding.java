/*
 * Binds ProviderCardView's fields to the views that have matching ids, and clears them again. The
 * constructor fills all four fields through ButterKnife's findRequiredViewAsType, which throws
 * when an id is missing or the view is of another class. unbind nulls the same four fields and
 * drops the target, so construction and unbind each run once, in that order.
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

public class ProviderCardView_ViewBinding implements Unbinder {
    private ProviderCardView target;

    @UiThread
    public ProviderCardView_ViewBinding(ProviderCardView target) {
        // The card is itself the tree that is searched, so its layout must already be in place
        // before this runs.
        this(target, target);
    }

    @UiThread
    public ProviderCardView_ViewBinding(ProviderCardView target, View source) {
        this.target = target;

        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.ivAvatar, "field 'ivAvatar'", ImageView.class);
        target.tvProviderName = Utils.findRequiredViewAsType(source, R.id.tvProviderName, "field 'tvProviderName'", TextView.class);
        target.tvProfession = Utils.findRequiredViewAsType(source, R.id.tvProfession, "field 'tvProfession'", TextView.class);
        target.btnProviderHome = Utils.findRequiredViewAsType(source, R.id.btnProviderHome, "field 'btnProviderHome'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ProviderCardView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ivAvatar = null;
        target.tvProviderName = null;
        target.tvProfession = null;
        target.btnProviderHome = null;
    }
}
