/*
 * Looks up EditOccupationActivity's back button, title, right text menu, right image menu,
 * occupation row and occupation text field in a root view, and stores each one in the activity's
 * fields. Clicks on the back button and the right menu go to the activity's onClick(View). unbind
 * undoes all of it and can run only once per binding.
 */
package com.zebra.app.ucenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zebra.app.R;

/**
 * Binds the views and click handlers of EditOccupationActivity by id and releases them in unbind.
 */
public class EditOccupationActivity_ViewBinding implements Unbinder {
  private EditOccupationActivity target;

  private View backBtnView;
  private View rightMenuView;

  /**
   * Uses the window's decor view as the root, so the activity's content view must already be set
   * or the required lookups throw.
   */
  @UiThread
  public EditOccupationActivity_ViewBinding(EditOccupationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditOccupationActivity_ViewBinding(final EditOccupationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException naming this description if the id is absent,
    // and castView throws if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // The debouncing listener drops a click that arrives before the reset posted by the previous
    // click has run, so a quick double tap calls onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.right_menu, "field 'rightMenu' and method 'onClick'");
    target.rightMenu = Utils.castView(view, R.id.right_menu, "field 'rightMenu'", TextView.class);
    rightMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rightImageMenu = Utils.findRequiredViewAsType(source, R.id.right_image_menu, "field 'rightImageMenu'", ImageView.class);
    target.occupationLayout = Utils.findRequiredViewAsType(source, R.id.occupation_layout, "field 'occupationLayout'", RelativeLayout.class);
    target.occupation = Utils.findRequiredViewAsType(source, R.id.occupation, "field 'occupation'", EditText.class);
  }

  /**
   * A second call throws. Otherwise it nulls the activity's view fields, then detaches both
   * listeners, because each anonymous listener holds the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    EditOccupationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.title = null;
    target.rightMenu = null;
    target.rightImageMenu = null;
    target.occupationLayout = null;
    target.occupation = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
    rightMenuView.setOnClickListener(null);
    rightMenuView = null;
  }
}
