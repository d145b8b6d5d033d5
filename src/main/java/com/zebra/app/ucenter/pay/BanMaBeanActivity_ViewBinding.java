/*
 * Binds BanMaBeanActivity's header views, the balance text, six radio buttons split over two radio
 * groups, and a submit button from a root view into the activity's fields. Each radio button sends
 * its clicks to onClick(View) with the clicked button, while submit calls the no-argument
 * onClick(), so the two paths reach different overloads. unbind clears all fields, detaches the
 * seven listeners, and throws if run twice.
 */
package com.zebra.app.ucenter.pay;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zebra.app.R;

/**
 * Binds the views and click handlers of BanMaBeanActivity by id and releases them in unbind.
 */
public class BanMaBeanActivity_ViewBinding implements Unbinder {
  private BanMaBeanActivity target;

  /**
   * One saved view per click binding; unbind needs these because the activity's own fields are
   * nulled first.
   */
  private View itemShow1View;
  private View itemShow2View;
  private View itemShow3View;
  private View itemShow4View;
  private View itemShow5View;
  private View itemShow6View;
  private View submitView;

  /**
   * Uses the decor view as root, so the content view must be set before this runs.
   */
  @UiThread
  public BanMaBeanActivity_ViewBinding(BanMaBeanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BanMaBeanActivity_ViewBinding(final BanMaBeanActivity target, View source) {
    this.target = target;

    View view;
    // The back button, both right menus and the balance text are only stored and get no click
    // handler from this binding.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.rightImageMenu = Utils.findRequiredViewAsType(source, R.id.right_image_menu, "field 'rightImageMenu'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightMenu = Utils.findRequiredViewAsType(source, R.id.right_menu, "field 'rightMenu'", TextView.class);
    target.banmabeanValue = Utils.findRequiredViewAsType(source, R.id.banmabean_value, "field 'banmabeanValue'", TextView.class);
    // Each required lookup throws IllegalStateException carrying this description when the id is
    // missing, and castView throws when the view is not a RadioButton.
    view = Utils.findRequiredView(source, R.id.item_show_1, "field 'itemShow1' and method 'onClick'");
    target.itemShow1 = Utils.castView(view, R.id.item_show_1, "field 'itemShow1'", RadioButton.class);
    itemShow1View = view;
    // All seven listeners share the debouncing state, so a second click that arrives before the
    // first click's reset runs is dropped, even on a different button.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_show_2, "field 'itemShow2' and method 'onClick'");
    target.itemShow2 = Utils.castView(view, R.id.item_show_2, "field 'itemShow2'", RadioButton.class);
    itemShow2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_show_3, "field 'itemShow3' and method 'onClick'");
    target.itemShow3 = Utils.castView(view, R.id.item_show_3, "field 'itemShow3'", RadioButton.class);
    itemShow3View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    // Unlike the radio buttons, submit ignores p0 and calls onClick() with no argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // rowOneGroup and rowTwoGroup are only stored. Selection clicks reach the activity through the
    // buttons' own handlers, not through a group listener.
    target.rowOneGroup = Utils.findRequiredViewAsType(source, R.id.row_one_group, "field 'rowOneGroup'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.item_show_4, "field 'itemShow4' and method 'onClick'");
    target.itemShow4 = Utils.castView(view, R.id.item_show_4, "field 'itemShow4'", RadioButton.class);
    itemShow4View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_show_5, "field 'itemShow5' and method 'onClick'");
    target.itemShow5 = Utils.castView(view, R.id.item_show_5, "field 'itemShow5'", RadioButton.class);
    itemShow5View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.item_show_6, "field 'itemShow6' and method 'onClick'");
    target.itemShow6 = Utils.castView(view, R.id.item_show_6, "field 'itemShow6'", RadioButton.class);
    itemShow6View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rowTwoGroup = Utils.findRequiredViewAsType(source, R.id.row_two_group, "field 'rowTwoGroup'", RadioGroup.class);
  }

  /**
   * The target reference is taken and cleared first, so a second call finds null and throws before
   * touching any view.
   */
  @Override
  @CallSuper
  public void unbind() {
    BanMaBeanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.rightImageMenu = null;
    target.title = null;
    target.rightMenu = null;
    target.banmabeanValue = null;
    target.itemShow1 = null;
    target.itemShow2 = null;
    target.itemShow3 = null;
    target.submit = null;
    target.rowOneGroup = null;
    target.itemShow4 = null;
    target.itemShow5 = null;
    target.itemShow6 = null;
    target.rowTwoGroup = null;

    // Detaching the listeners matters because each anonymous listener holds the final target,
    // which would otherwise stay reachable from its view.
    itemShow1View.setOnClickListener(null);
    itemShow1View = null;
    itemShow2View.setOnClickListener(null);
    itemShow2View = null;
    itemShow3View.setOnClickListener(null);
    itemShow3View = null;
    itemShow4View.setOnClickListener(null);
    itemShow4View = null;
    itemShow5View.setOnClickListener(null);
    itemShow5View = null;
    itemShow6View.setOnClickListener(null);
    itemShow6View = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
