/*
 * Finds six RadioButtons and a switch-camera Button in the activity's window and gives each a
 * debounced click listener; it also binds two RadioGroups and the root LinearLayout. The six radio
 * listeners all forward to one onClick(View) with the clicked view, so that method has to tell the
 * items apart by id. The camera button calls a no-argument onClick instead. unbind nulls the
 * activity's ten fields and then detaches the seven listeners through the kept views.
 */
package com.zebra.app.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zebra.app.R;

/**
 * Binds the views and click handlers of TestListActivity by id and releases them in unbind.
 */
public class TestListActivity_ViewBinding implements Unbinder {
  private TestListActivity target;

  /**
   * There is one listener holder per clickable view; the two groups and the root layout have none
   * because they get no click handler.
   */
  private View itemShow1View;
  private View itemShow2View;
  private View itemShow3View;
  private View itemShow4View;
  private View itemShow5View;
  private View itemShow6View;
  private View switchCameraView;

  @UiThread
  public TestListActivity_ViewBinding(TestListActivity target) {
    // Without a source, ids are searched from the window's decor view, which requires the content
    // view to be set already.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestListActivity_ViewBinding(final TestListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView returns a plain View; castView then checks that it is a RadioButton and
    // throws, naming itemShow1, if it is not.
    view = Utils.findRequiredView(source, R.id.item_show_1, "field 'itemShow1' and method 'onClick'");
    target.itemShow1 = Utils.castView(view, R.id.item_show_1, "field 'itemShow1'", RadioButton.class);
    itemShow1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // p0 is the clicked view, here itemShow1, and it is passed on so that onClick can branch
        // on its id.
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
    // switch_camera shares the onClick name but calls the overload with no arguments, so it is not
    // routed through the radio handler.
    view = Utils.findRequiredView(source, R.id.switch_camera, "field 'switchCamera' and method 'onClick'");
    target.switchCamera = Utils.castView(view, R.id.switch_camera, "field 'switchCamera'", Button.class);
    switchCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    // These three views are looked up only for their fields; a missing id still throws here.
    target.rowOneGroup = Utils.findRequiredViewAsType(source, R.id.row_one_group, "field 'rowOneGroup'", RadioGroup.class);
    target.rowTwoGroup = Utils.findRequiredViewAsType(source, R.id.row_two_group, "field 'rowTwoGroup'", RadioGroup.class);
    target.activityTestList = Utils.findRequiredViewAsType(source, R.id.activity_test_list, "field 'activityTestList'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before anything else, so a second unbind fails at the check rather than
    // touching views that are already nulled.
    this.target = null;

    target.itemShow1 = null;
    target.itemShow2 = null;
    target.itemShow3 = null;
    target.itemShow4 = null;
    target.itemShow5 = null;
    target.itemShow6 = null;
    target.switchCamera = null;
    target.rowOneGroup = null;
    target.rowTwoGroup = null;
    target.activityTestList = null;

    // The kept views are separate references from the activity's fields: nulling itemShow1 on the
    // activity leaves itemShow1View and its listener in place, so each is detached here.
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
    switchCameraView.setOnClickListener(null);
    switchCameraView = null;
  }
}
