/*
 * Connects the activity's layout to its fields and click handlers. The constructor looks up each
 * required view by id, casts it to the field's type and stores it on the target. For clickable
 * views it also keeps the view in its own field and attaches a debouncing listener that forwards
 * taps to the target. unbind reverses this by clearing the target's fields and the listeners; it
 * works once, and a second call throws IllegalStateException.
 */
package com.zebra.app.ucenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zebra.app.R;
import com.zebra.app.view.CircleImageView;

public class UserInfoActivity_ViewBinding implements Unbinder {
  private UserInfoActivity target;

  private View backBtnView;
  private View userAvatarLayoutView;
  private View userNameLayoutView;
  private View zhiyeLayoutView;
  private View sexLayoutView;
  private View aboutmeLayoutView;
  private View aboutmeView;
  private View verifiedLayoutView;
  private View designerCertificationView;

  @UiThread
  public UserInfoActivity_ViewBinding(UserInfoActivity target) {
    // Uses the window's decor view as the root, so each id is searched across the whole activity
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UserInfoActivity_ViewBinding(final UserInfoActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails with the quoted description when the id is missing or the view
    // has another type, so the layout and the field types must stay in step.
    target.avatar = Utils.findRequiredViewAsType(source, R.id.user_avatar, "field 'avatar'", CircleImageView.class);
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    // Kept so unbind can still detach the listener after the target's field has been nulled.
    backBtnView = view;
    // The listener delivers taps through doClick, so rapid repeated taps are filtered before they
    // reach target.onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightMenu = Utils.findRequiredViewAsType(source, R.id.right_menu, "field 'rightMenu'", TextView.class);
    target.rightImageMenu = Utils.findRequiredViewAsType(source, R.id.right_image_menu, "field 'rightImageMenu'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.user_avatar_layout, "field 'userAvatarLayout', method 'changeAvatar', and method 'onClick'");
    target.userAvatarLayout = Utils.castView(view, R.id.user_avatar_layout, "field 'userAvatarLayout'", RelativeLayout.class);
    userAvatarLayoutView = view;
    // This row has two handlers: changeAvatar runs before onClick on each accepted tap, and
    // onClick is the one that opens the avatar dialog.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeAvatar();
        target.onClick(p0);
      }
    });
    target.iconItemText = Utils.findRequiredViewAsType(source, R.id.icon_item_text, "field 'iconItemText'", TextView.class);
    target.userName = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.user_name_layout, "field 'userNameLayout' and method 'onClick'");
    target.userNameLayout = Utils.castView(view, R.id.user_name_layout, "field 'userNameLayout'", RelativeLayout.class);
    userNameLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.userSex = Utils.findRequiredViewAsType(source, R.id.user_sex, "field 'userSex'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sex_layout, "field 'sexLayout' and method 'onClick'");
    target.sexLayout = Utils.castView(view, R.id.sex_layout, "field 'sexLayout'", RelativeLayout.class);
    sexLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // aboutme is both a bound field and a click source; its listener and the one on aboutme_layout
    // both call onClick, which treats the two ids alike.
    view = Utils.findRequiredView(source, R.id.aboutme, "field 'aboutme' and method 'onClick'");
    target.aboutme = Utils.castView(view, R.id.aboutme, "field 'aboutme'", TextView.class);
    aboutmeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.aboutme_layout, "field 'aboutmeLayout' and method 'onClick'");
    target.aboutmeLayout = Utils.castView(view, R.id.aboutme_layout, "field 'aboutmeLayout'", RelativeLayout.class);
    aboutmeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.VerifiedValue = Utils.findRequiredViewAsType(source, R.id.Verified_value, "field 'VerifiedValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Verified_layout, "field 'VerifiedLayout' and method 'onClick'");
    target.VerifiedLayout = Utils.castView(view, R.id.Verified_layout, "field 'VerifiedLayout'", RelativeLayout.class);
    verifiedLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.DesignerCertificationValue = Utils.findRequiredViewAsType(source, R.id.Designer_certification_value, "field 'DesignerCertificationValue'", TextView.class);
    view = Utils.findRequiredView(source, R.id.Designer_certification, "field 'DesignerCertification' and method 'onClick'");
    target.DesignerCertification = Utils.castView(view, R.id.Designer_certification, "field 'DesignerCertification'", RelativeLayout.class);
    designerCertificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.activityUserInfo = Utils.findRequiredViewAsType(source, R.id.activity_user_info, "field 'activityUserInfo'", LinearLayout.class);
    target.userCareer = Utils.findRequiredViewAsType(source, R.id.user_career, "field 'userCareer'", TextView.class);
    // career is typed as a plain View, so the found view is assigned without a cast; zhiye_layout
    // is the id that onClick switches on.
    view = Utils.findRequiredView(source, R.id.zhiye_layout, "field 'career' and method 'onClick'");
    target.career = view;
    zhiyeLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads and nulls target first, so a repeated unbind reaches the exception instead of clearing
    // the fields twice.
    UserInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds references to the views.
    target.avatar = null;
    target.backBtn = null;
    target.title = null;
    target.rightMenu = null;
    target.rightImageMenu = null;
    target.userAvatarLayout = null;
    target.iconItemText = null;
    target.userName = null;
    target.userNameLayout = null;
    target.userSex = null;
    target.sexLayout = null;
    target.aboutme = null;
    target.aboutmeLayout = null;
    target.VerifiedValue = null;
    target.VerifiedLayout = null;
    target.DesignerCertificationValue = null;
    target.DesignerCertification = null;
    target.activityUserInfo = null;
    target.userCareer = null;
    target.career = null;

    // Listeners are removed through the stored views, because the target's fields are already null
    // at this point.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    userAvatarLayoutView.setOnClickListener(null);
    userAvatarLayoutView = null;
    userNameLayoutView.setOnClickListener(null);
    userNameLayoutView = null;
    sexLayoutView.setOnClickListener(null);
    sexLayoutView = null;
    aboutmeView.setOnClickListener(null);
    aboutmeView = null;
    aboutmeLayoutView.setOnClickListener(null);
    aboutmeLayoutView = null;
    verifiedLayoutView.setOnClickListener(null);
    verifiedLayoutView = null;
    designerCertificationView.setOnClickListener(null);
    designerCertificationView = null;
    zhiyeLayoutView.setOnClickListener(null);
    zhiyeLayoutView = null;
  }
}
