/*
 * For each of six buttons, the constructor does one lookup and casts the result to Button for the
 * activity's field. It also keeps the raw view in a private field and attaches a click listener
 * that calls one activity method; gift and testview are bound as fields only. unbind first nulls
 * the activity's eight fields, then detaches each listener through the kept views.
 */
package com.zebra.app.test;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zebra.app.R;

/**
 * Binds the views and click handlers of TestActivity by id and releases them in unbind.
 */
public class TestActivity_ViewBinding implements Unbinder {
  private TestActivity target;

  /**
   * These six kept views exist only so that unbind can remove the listeners; they are separate
   * from the activity's fields, which unbind nulls first.
   */
  private View settingView;
  private View sendGiftView;
  private View downloadView;
  private View followView;
  private View testbtnView;
  private View userInfoView;

  @UiThread
  public TestActivity_ViewBinding(TestActivity target) {
    // The decor view is the window's root, so every id set by setContentView lies under it; the
    // activity's content must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestActivity_ViewBinding(final TestActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the handler method, so a missing id reports which
    // binding needed it.
    view = Utils.findRequiredView(source, R.id.setting, "field 'setting' and method 'onSettingLayout'");
    target.setting = Utils.castView(view, R.id.setting, "field 'setting'", Button.class);
    settingView = view;
    // The debouncing listener ignores clicks that follow one another before the main thread resets
    // it, so a quick double tap runs onSettingLayout only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final parameter captured here, so the handler keeps calling this activity
        // until unbind removes the listener.
        target.onSettingLayout();
      }
    });
    target.gift = Utils.findRequiredViewAsType(source, R.id.gift, "field 'gift'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.sendGift, "field 'sendGift' and method 'sendGift'");
    target.sendGift = Utils.castView(view, R.id.sendGift, "field 'sendGift'", Button.class);
    sendGiftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendGift();
      }
    });
    target.testview = Utils.findRequiredViewAsType(source, R.id.testview, "field 'testview'", TextView.class);
    view = Utils.findRequiredView(source, R.id.download, "field 'download' and method 'update'");
    target.download = Utils.castView(view, R.id.download, "field 'download'", Button.class);
    downloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.update();
      }
    });
    view = Utils.findRequiredView(source, R.id.follow, "field 'follow' and method 'toFollowList'");
    target.follow = Utils.castView(view, R.id.follow, "field 'follow'", Button.class);
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toFollowList();
      }
    });
    view = Utils.findRequiredView(source, R.id.testbtn, "field 'testbtn' and method 'submit'");
    target.testbtn = Utils.castView(view, R.id.testbtn, "field 'testbtn'", Button.class);
    testbtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.submit();
      }
    });
    view = Utils.findRequiredView(source, R.id.userInfo, "field 'userInfo' and method 'onClick'");
    target.userInfo = Utils.castView(view, R.id.userInfo, "field 'userInfo'", Button.class);
    userInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    TestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.setting = null;
    target.gift = null;
    target.sendGift = null;
    target.testview = null;
    target.download = null;
    target.follow = null;
    target.testbtn = null;
    target.userInfo = null;

    // Setting the listener to null drops the anonymous listener, and with it the listener's
    // reference to the activity.
    settingView.setOnClickListener(null);
    settingView = null;
    sendGiftView.setOnClickListener(null);
    sendGiftView = null;
    downloadView.setOnClickListener(null);
    downloadView = null;
    followView.setOnClickListener(null);
    followView = null;
    testbtnView.setOnClickListener(null);
    testbtnView = null;
    userInfoView.setOnClickListener(null);
    userInfoView = null;
  }
}
