/*
 * Attaches MomentSimpleDetailActivity's view fields and click handlers to its layout. The
 * constructor looks up each view by id under a root view and assigns it to the matching activity
 * field. It then puts debounced click listeners on the like, favorite and share views, which call
 * likeAction, favortAction and sharesAction. unbind undoes all of this by clearing the fields and
 * detaching the listeners, and it refuses to run twice.
 */
package com.zebra.app.moment.momenttab.MomentListModel;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;
import com.zebra.app.R;
import com.zebra.app.moment.momenttab.comment.NoScrollListView;
import com.zebra.app.view.CircleImageView;
import com.zebra.app.view.ShareView;

public class MomentSimpleDetailActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity; unbind sets it to null, which is also how a second unbind call is
   * detected.
   */
  private MomentSimpleDetailActivity target;

  /**
   * Holds the like view so unbind can remove its click listener.
   */
  private View view2131689719;

  /**
   * Holds the favorite view so unbind can remove its click listener.
   */
  private View view2131689721;

  /**
   * Holds the share view so unbind can remove its click listener.
   */
  private View view2131689684;

  @UiThread
  public MomentSimpleDetailActivity_ViewBinding(MomentSimpleDetailActivity target) {
    // Uses the window's decor view as the root, so every id in the activity's content hierarchy
    // can be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MomentSimpleDetailActivity_ViewBinding(final MomentSimpleDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the quoted field name appears in the
    // error. The AsType variants also cast and fail when the view has a different class.
    target.actionBarLayout = Utils.findRequiredView(source, R.id.actionBar_layout, "field 'actionBarLayout'");
    target.videoContainer = Utils.findRequiredView(source, R.id.video_view, "field 'videoContainer'");
    target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", UniversalVideoView.class);
    target.mMediaController = Utils.findRequiredViewAsType(source, R.id.media_controller, "field 'mMediaController'", UniversalMediaController.class);
    target.mVideoLayout = Utils.findRequiredView(source, R.id.video_layout, "field 'mVideoLayout'");
    target.playImageView = Utils.findRequiredViewAsType(source, R.id.play_btn, "field 'playImageView'", ImageView.class);
    target.commentInput = Utils.findRequiredViewAsType(source, R.id.input_edittext, "field 'commentInput'", EditText.class);
    target.sendCommentTv = Utils.findRequiredViewAsType(source, R.id.send_text, "field 'sendCommentTv'", TextView.class);
    target.detailView = Utils.findRequiredView(source, R.id.detail_layout, "field 'detailView'");
    target.mCommentListView = Utils.findRequiredViewAsType(source, R.id.commentList, "field 'mCommentListView'", NoScrollListView.class);
    target.detailTitleTv = Utils.findRequiredViewAsType(source, R.id.detail_title, "field 'detailTitleTv'", TextView.class);
    target.timeFormatTv = Utils.findRequiredViewAsType(source, R.id.time_format, "field 'timeFormatTv'", TextView.class);
    target.pvCountTv = Utils.findRequiredViewAsType(source, R.id.pv_count, "field 'pvCountTv'", TextView.class);
    target.contentWebView = Utils.findRequiredViewAsType(source, R.id.webview, "field 'contentWebView'", WebView.class);
    target.followTv = Utils.findRequiredViewAsType(source, R.id.follow, "field 'followTv'", TextView.class);
    target.userProfitTv = Utils.findRequiredViewAsType(source, R.id.user_profit, "field 'userProfitTv'", TextView.class);
    target.userNmaeTv = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userNmaeTv'", TextView.class);
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'userAvatar'", CircleImageView.class);
    target.likeTv = Utils.findRequiredViewAsType(source, R.id.text_like, "field 'likeTv'", TextView.class);
    target.favortTv = Utils.findRequiredViewAsType(source, R.id.text_favort, "field 'favortTv'", TextView.class);
    target.shareTv = Utils.findRequiredViewAsType(source, R.id.text_share, "field 'shareTv'", TextView.class);
    target.commentLayout = Utils.findRequiredView(source, R.id.comment_layout, "field 'commentLayout'");
    target.commentNumTv = Utils.findRequiredViewAsType(source, R.id.comment_num, "field 'commentNumTv'", TextView.class);
    target.commentContainerLayout = Utils.findRequiredViewAsType(source, R.id.comment_container_layout, "field 'commentContainerLayout'", LinearLayout.class);
    target.shareView = Utils.findRequiredViewAsType(source, R.id.share_panel, "field 'shareView'", ShareView.class);
    target.bottomViewLayout = Utils.findRequiredView(source, R.id.bottom_view, "field 'bottomViewLayout'");
    // Looks up text_like again, the same view already stored in likeTv, to hang the click handler
    // on it.
    view = Utils.findRequiredView(source, R.id.text_like, "method 'likeAction'");
    view2131689719 = view;
    // The debouncing listener drops repeat taps that come before it is re-enabled on the main
    // thread, so a quick double tap runs likeAction once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.likeAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_favort, "method 'favortAction'");
    view2131689721 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.favortAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.text_share, "method 'sharesAction'");
    view2131689684 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sharesAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MomentSimpleDetailActivity target = this.target;
    // A second unbind call throws here instead of clearing views and listeners that are already
    // gone.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so even a partly finished unbind marks the binding
    // as released.
    this.target = null;

    target.actionBarLayout = null;
    target.videoContainer = null;
    target.mVideoView = null;
    target.mMediaController = null;
    target.mVideoLayout = null;
    target.playImageView = null;
    target.commentInput = null;
    target.sendCommentTv = null;
    target.detailView = null;
    target.mCommentListView = null;
    target.detailTitleTv = null;
    target.timeFormatTv = null;
    target.pvCountTv = null;
    target.contentWebView = null;
    target.followTv = null;
    target.userProfitTv = null;
    target.userNmaeTv = null;
    target.userAvatar = null;
    target.likeTv = null;
    target.favortTv = null;
    target.shareTv = null;
    target.commentLayout = null;
    target.commentNumTv = null;
    target.commentContainerLayout = null;
    target.shareView = null;
    target.bottomViewLayout = null;

    // The anonymous listeners capture the activity, so they are removed here to stop the views
    // from keeping it reachable.
    view2131689719.setOnClickListener(null);
    view2131689719 = null;
    view2131689721.setOnClickListener(null);
    view2131689721 = null;
    view2131689684.setOnClickListener(null);
    view2131689684 = null;
  }
}
