/*
 * Connects SettingLiveThemeActivity to its layout. The constructor fills the theme input and
 * container fields. It also sets debouncing click listeners on the close, switch-camera and
 * start-live views that call closeView, switchCamera and startLive. The camera preview is not
 * bound here, because the activity finds it itself in setupView. unbind clears the two fields and
 * three listeners once, and a second call throws.
 */
package com.zebra.app.live.createlive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zebra.app.R;

public class SettingLiveThemeActivity_ViewBinding implements Unbinder {
  private SettingLiveThemeActivity target;

  /**
   * Kept so unbind can detach the close button's listener.
   */
  private View view2131689665;

  /**
   * Kept so unbind can detach the switch-camera listener.
   */
  private View view2131689666;

  /**
   * Kept so unbind can detach the start-live listener.
   */
  private View view2131689757;

  @UiThread
  public SettingLiveThemeActivity_ViewBinding(SettingLiveThemeActivity target) {
    // Lookups start at the decor view, so the layout must already be set on the activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SettingLiveThemeActivity_ViewBinding(final SettingLiveThemeActivity target, View source) {
    this.target = target;

    View view;
    target.inputThemeStr = Utils.findRequiredViewAsType(source, R.id.theme_input, "field 'inputThemeStr'", EditText.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    // Views bound only for clicks are found without a type cast, since no field keeps them.
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'closeView'");
    view2131689665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeView();
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_camera, "method 'switchCamera'");
    view2131689666 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.switchCamera();
      }
    });
    view = Utils.findRequiredView(source, R.id.start_live, "method 'startLive'");
    view2131689757 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.startLive();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingLiveThemeActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.inputThemeStr = null;
    target.container = null;

    view2131689665.setOnClickListener(null);
    view2131689665 = null;
    view2131689666.setOnClickListener(null);
    view2131689666 = null;
    view2131689757.setOnClickListener(null);
    view2131689757 = null;
  }
}
