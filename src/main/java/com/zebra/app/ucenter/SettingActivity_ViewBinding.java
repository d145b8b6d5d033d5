package com.zebra.app.ucenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zebra.app.R;

/**
 * Wires the settings screen's about and logout rows to toAbout and loginoutAction through
 * debounced click listeners. Each view is kept so unbind can detach its listener and release the
 * target; unbind may be called only once.
 */
public class SettingActivity_ViewBinding implements Unbinder {
    private SettingActivity target;

    private View view2131689751;
    private View view2131689753;

    @UiThread
    public SettingActivity_ViewBinding(SettingActivity target) {
        // The window's decor view is the root searched for the bound ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SettingActivity_ViewBinding(final SettingActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is absent from the layout; the string names the bound
        // method in that error message.
        view = Utils.findRequiredView(source, R.id.about_layout, "method 'toAbout'");
        view2131689751 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.toAbout();
            }
        });
        view = Utils.findRequiredView(source, R.id.loginout_layout, "method 'loginoutAction'");
        view2131689753 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.loginoutAction();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SettingActivity target = this.target;
        // A second unbind call fails here because the first call already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Removing the listeners drops the anonymous classes that hold the activity.
        view2131689751.setOnClickListener(null);
        view2131689751 = null;
        view2131689753.setOnClickListener(null);
        view2131689753 = null;
    }
}
