/*
 * Binds MomentFragment's tab layout, pager, menu image and title text to views found under the
 * given root, and clears those fields again in unbind().
 */
package com.zebra.app.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zebra.app.R;
import com.zebra.app.view.NestedViewPager;

public class MomentFragment_ViewBinding implements Unbinder {
  private MomentFragment target;

  @UiThread
  public MomentFragment_ViewBinding(MomentFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // string names the field in that error.
    target.mTabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'mTabLayout'", TabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'mViewPager'", NestedViewPager.class);
    target.menuView = Utils.findRequiredViewAsType(source, R.id.right_image_menu, "field 'menuView'", ImageView.class);
    target.titleBarTv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleBarTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MomentFragment target = this.target;
    // A second unbind() throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the fields so the fragment holds no view references after unbind.
    target.mTabLayout = null;
    target.mViewPager = null;
    target.menuView = null;
    target.titleBarTv = null;
  }
}
