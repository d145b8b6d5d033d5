/*
 * Binds WithdrawActivity's title, right menu, back button, submit button, amount input, withdraw
 * value text, a plain layout view, the bean value text and the account name text from a root view.
 * Four views send clicks to onClick(View): the right menu, back, submit and change_account.
 * change_account is bound only for its click and has no field in the activity. unbind clears nine
 * fields and four listeners, and throws on a second call.
 */
package com.zebra.app.ucenter.withdraw;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zebra.app.R;

/**
 * Binds the views and click handlers of WithdrawActivity by id and releases them in unbind.
 */
public class WithdrawActivity_ViewBinding implements Unbinder {
  private WithdrawActivity target;

  private View backBtnView;
  private View submitView;
  private View rightMenuView;
  /**
   * Held only here, because change_account has no activity field; unbind reaches its listener
   * through this.
   */
  private View changeAccountView;

  /**
   * Uses the decor view as root, which needs the content view to be set first.
   */
  @UiThread
  public WithdrawActivity_ViewBinding(WithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawActivity_ViewBinding(final WithdrawActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    // Throws IllegalStateException carrying this description if right_menu is absent, and castView
    // throws if it is not a TextView.
    view = Utils.findRequiredView(source, R.id.right_menu, "field 'rightMenu' and method 'onClick'");
    target.rightMenu = Utils.castView(view, R.id.right_menu, "field 'rightMenu'", TextView.class);
    rightMenuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    // All four listeners share one debouncing flag, so of two quick clicks on any of them only the
    // first reaches onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.inputEdittext = Utils.findRequiredViewAsType(source, R.id.input_edittext, "field 'inputEdittext'", EditText.class);
    target.withdrawValue = Utils.findRequiredViewAsType(source, R.id.withdraw_value, "field 'withdrawValue'", TextView.class);
    // findRequiredView is called with no type, so withdrawLayout gets whatever view count_layout
    // is.
    target.withdrawLayout = Utils.findRequiredView(source, R.id.count_layout, "field 'withdrawLayout'");
    target.banmaIconValue = Utils.findRequiredViewAsType(source, R.id.banmaicon_value, "field 'banmaIconValue'", TextView.class);
    target.mAccountText = Utils.findRequiredViewAsType(source, R.id.account_name, "field 'mAccountText'", TextView.class);
    // The description names only the method because no field receives this view.
    view = Utils.findRequiredView(source, R.id.change_account, "method 'onClick'");
    changeAccountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * A repeat call throws. Otherwise the fields are nulled and each saved view loses its listener,
   * which captures the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    WithdrawActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rightMenu = null;
    target.backBtn = null;
    target.submit = null;
    target.inputEdittext = null;
    target.withdrawValue = null;
    target.withdrawLayout = null;
    target.banmaIconValue = null;
    target.mAccountText = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    rightMenuView.setOnClickListener(null);
    rightMenuView = null;
    changeAccountView.setOnClickListener(null);
    changeAccountView = null;
  }
}
