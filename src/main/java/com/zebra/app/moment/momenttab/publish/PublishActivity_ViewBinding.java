/*
 * Binds the publish screen's views into the fields of a PublishActivity and clears them again,
 * following the ButterKnife Unbinder pattern. The two-argument constructor looks up each view by
 * its layout id under a source view, checks its type and stores it on the activity. unbind nulls
 * those same fields and drops the target. The binding is one-shot, so a second unbind throws.
 */
package com.zebra.app.moment.momenttab.publish;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;
import com.zebra.app.R;
import com.zebra.app.view.PictureAndTextEditorView;

public class PublishActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. The constructor sets it and unbind nulls it, and unbind uses the null
   * value to detect a repeated call.
   */
  private PublishActivity target;

  @UiThread
  public PublishActivity_ViewBinding(PublishActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set with
    // setContentView or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PublishActivity_ViewBinding(PublishActivity target, View source) {
    this.target = target;

    // Each required lookup throws if the id is absent under source or the view is not of the given
    // class. The quoted field name goes into that error message.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_btn, "field 'backBtn'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightMenu = Utils.findRequiredViewAsType(source, R.id.right_menu, "field 'rightMenu'", TextView.class);
    target.pubilsh_title_tx = Utils.findRequiredViewAsType(source, R.id.pubilsh_title_tx, "field 'pubilsh_title_tx'", EditText.class);
    target.pubilsh_content_tx = Utils.findRequiredViewAsType(source, R.id.pubilsh_content_tx, "field 'pubilsh_content_tx'", PictureAndTextEditorView.class);
    target.pubilsh_add_pic_img = Utils.findRequiredViewAsType(source, R.id.pubilsh_add_pic_img, "field 'pubilsh_add_pic_img'", ImageView.class);
    target.pubilsh_send_tx = Utils.findRequiredViewAsType(source, R.id.pubilsh_send_tx, "field 'pubilsh_send_tx'", TextView.class);
    target.pubilsh_add_keyboard_img = Utils.findRequiredViewAsType(source, R.id.pubilsh_add_keyboard_img, "field 'pubilsh_add_keyboard_img'", ImageView.class);
    // Only findRequiredView is used here, so the view is assigned as a plain View with no class
    // check.
    target.pubilsh_bottom_rv = Utils.findRequiredView(source, R.id.pubilsh_bottom_rv, "field 'pubilsh_bottom_rv'");
    target.pubilsh_video_img = Utils.findRequiredViewAsType(source, R.id.pubilsh_video_img, "field 'pubilsh_video_img'", ImageView.class);
    target.pubilsh_video_tips_tx = Utils.findRequiredViewAsType(source, R.id.pubilsh_video_tips_tx, "field 'pubilsh_video_tips_tx'", TextView.class);
    target.pubilsh_video_fv = Utils.findRequiredView(source, R.id.pubilsh_video_fv, "field 'pubilsh_video_fv'");
    target.video_layout = Utils.findRequiredView(source, R.id.video_layout, "field 'video_layout'");
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", UniversalVideoView.class);
    target.mMediaController = Utils.findRequiredViewAsType(source, R.id.media_controller, "field 'mMediaController'", UniversalMediaController.class);
    target.playImageView = Utils.findRequiredViewAsType(source, R.id.play_btn, "field 'playImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PublishActivity target = this.target;
    // The target is copied to a local and the field is nulled before the views are cleared, so a
    // second unbind fails fast instead of touching an already released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.title = null;
    target.rightMenu = null;
    target.pubilsh_title_tx = null;
    target.pubilsh_content_tx = null;
    target.pubilsh_add_pic_img = null;
    target.pubilsh_send_tx = null;
    target.pubilsh_add_keyboard_img = null;
    target.pubilsh_bottom_rv = null;
    target.pubilsh_video_img = null;
    target.pubilsh_video_tips_tx = null;
    target.pubilsh_video_fv = null;
    target.video_layout = null;
    target.mVideoView = null;
    target.mMediaController = null;
    target.playImageView = null;
  }
}
