/*
 * Binds BindWithdrawAccountActivity's title, right menu, back button, name text, account input and
 * submit button from a root view. Clicks on back and submit go to onClick(View) with the clicked
 * view. unbind clears the six fields and both listeners, and throws if called again.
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
 * Binds the views and click handlers of BindWithdrawAccountActivity by id and releases them in unbind.
 */
public class BindWithdrawAccountActivity_ViewBinding implements Unbinder {
  private BindWithdrawAccountActivity target;

  private View backBtnView;
  private View submitView;

  /**
   * The root is the window's decor view, so setContentView must already have run.
   */
  @UiThread
  public BindWithdrawAccountActivity_ViewBinding(BindWithdrawAccountActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindWithdrawAccountActivity_ViewBinding(final BindWithdrawAccountActivity target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightMenu = Utils.findRequiredViewAsType(source, R.id.right_menu, "field 'rightMenu'", TextView.class);
    // A missing back_btn, or one that is not an ImageView, makes the binding throw
    // IllegalStateException with this description.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // acountName is a TextView read from text_name, while the editable account comes from
    // account_text as an EditText.
    target.acountName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'acountName'", TextView.class);
    target.accountInput = Utils.findRequiredViewAsType(source, R.id.account_text, "field 'accountInput'", EditText.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    // Both clickable views share the debouncing state, so a second tap that arrives before the
    // first one's posted reset runs is dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * The captured target is cleared before the fields so that a repeat call throws at once. The
   * listeners are removed because each one holds the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    BindWithdrawAccountActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.rightMenu = null;
    target.backBtn = null;
    target.acountName = null;
    target.accountInput = null;
    target.submit = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
