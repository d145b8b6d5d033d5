/*
 * Connects LiveCoverTakePhotoActivity to its layout. The constructor fills the container and
 * shutter-button fields and sets debouncing click listeners that call openCamrea and closeThis.
 * unbind clears those fields and listeners once. A null target marks it as done, so a second call
 * throws.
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

public class LiveCoverTakePhotoActivity_ViewBinding implements Unbinder {
  private LiveCoverTakePhotoActivity target;

  /**
   * Kept so unbind can detach the shutter button's listener.
   */
  private View view2131689663;

  /**
   * Kept so unbind can detach the close button's listener.
   */
  private View view2131689665;

  @UiThread
  public LiveCoverTakePhotoActivity_ViewBinding(LiveCoverTakePhotoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveCoverTakePhotoActivity_ViewBinding(final LiveCoverTakePhotoActivity target,
      View source) {
    this.target = target;

    View view;
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", FrameLayout.class);
    // One lookup serves both the takePhotoBtn field and the openCamrea click. The view is found
    // once and cast afterwards.
    view = Utils.findRequiredView(source, R.id.take_photo_iamgebutton, "field 'takePhotoBtn' and method 'openCamrea'");
    // castView throws if the view is not an ImageView, and the message names the field.
    target.takePhotoBtn = Utils.castView(view, R.id.take_photo_iamgebutton, "field 'takePhotoBtn'", ImageView.class);
    view2131689663 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.openCamrea();
      }
    });
    view = Utils.findRequiredView(source, R.id.close_btn, "method 'closeThis'");
    view2131689665 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.closeThis();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveCoverTakePhotoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.takePhotoBtn = null;

    view2131689663.setOnClickListener(null);
    view2131689663 = null;
    view2131689665.setOnClickListener(null);
    view2131689665 = null;
  }
}
