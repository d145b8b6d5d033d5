/*
 * Connects CoverPhotoSettingActivity to its layout. The constructor looks up the container and
 * preview views into the activity's fields and wires the retake and confirm buttons to reTakePhoto
 * and takeConform through debouncing click listeners. unbind reverses all of this once, clearing
 * the fields, removing the listeners and dropping its view references. A second unbind throws.
 */
package com.zebra.app.live.createlive;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zebra.app.R;

public class CoverPhotoSettingActivity_ViewBinding implements Unbinder {
  private CoverPhotoSettingActivity target;

  /**
   * Kept only so unbind can remove the retake button's listener.
   */
  private View view2131689650;

  /**
   * Kept only so unbind can remove the confirm button's listener.
   */
  private View view2131689651;

  @UiThread
  public CoverPhotoSettingActivity_ViewBinding(CoverPhotoSettingActivity target) {
    // With no root given, lookups start at the window's decor view, so the activity's content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoverPhotoSettingActivity_ViewBinding(final CoverPhotoSettingActivity target,
      View source) {
    this.target = target;

    View view;
    // The required lookups throw if the id is absent or has the wrong type, and the message names
    // the field.
    target.photoPreView = Utils.findRequiredViewAsType(source, R.id.container, "field 'photoPreView'", FrameLayout.class);
    target.preViewImg = Utils.findRequiredViewAsType(source, R.id.preView, "field 'preViewImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.re_take, "method 'reTakePhoto'");
    view2131689650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reTakePhoto();
      }
    });
    view = Utils.findRequiredView(source, R.id.take_ok, "method 'takeConform'");
    view2131689651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.takeConform();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CoverPhotoSettingActivity target = this.target;
    // A null target marks that unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photoPreView = null;
    target.preViewImg = null;

    view2131689650.setOnClickListener(null);
    view2131689650 = null;
    view2131689651.setOnClickListener(null);
    view2131689651 = null;
  }
}
