/*
 * Butter Knife binding that fills TitlebarView's back button, title, text menu, image menu and
 * bottom divider fields from a source view, and clears all five in unbind.
 */
package com.zebra.app.shopping.basic.controls;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zebra.app.R;

public class TitlebarView_ViewBinding implements Unbinder {
  private TitlebarView target;

  @UiThread
  public TitlebarView_ViewBinding(TitlebarView target) {
    // The one-argument form searches the title bar itself, so every id must sit inside its own
    // view tree.
    this(target, target);
  }

  @UiThread
  public TitlebarView_ViewBinding(TitlebarView target, View source) {
    this.target = target;

    // Every lookup is required: a missing id, or a view of another class, makes construction
    // throw.
    target.back_btn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'back_btn'", ImageView.class);
    // tvTitle is read from R.id.title, not from an id with the same name as the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'tvTitle'", TextView.class);
    target.right_menu = Utils.findRequiredViewAsType(source, R.id.right_menu, "field 'right_menu'", TextView.class);
    target.right_image_menu = Utils.findRequiredViewAsType(source, R.id.right_image_menu, "field 'right_image_menu'", ImageView.class);
    // areaBottomDivider is bound as a plain View, so it can be any view type.
    target.areaBottomDivider = Utils.findRequiredView(source, R.id.areaBottomDivider, "field 'areaBottomDivider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TitlebarView target = this.target;
    // A second unbind throws, because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.back_btn = null;
    target.tvTitle = null;
    target.right_menu = null;
    target.right_image_menu = null;
    target.areaBottomDivider = null;
  }
}
