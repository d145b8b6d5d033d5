/*
 * Binds PaySimpleActivity's back button, right image menu, title, right menu, input field, input
 * tip text and submit button from a root view. Clicks on back and submit go to onClick(View).
 * unbind clears the seven fields and both listeners and can run only once.
 */
package com.zebra.app.ucenter.pay;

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
 * Binds the views and click handlers of PaySimpleActivity by id and releases them in unbind.
 */
public class PaySimpleActivity_ViewBinding implements Unbinder {
  private PaySimpleActivity target;

  private View backBtnView;
  private View submitView;

  /**
   * Searches the whole window through the decor view, so the layout must already be inflated.
   */
  @UiThread
  public PaySimpleActivity_ViewBinding(PaySimpleActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PaySimpleActivity_ViewBinding(final PaySimpleActivity target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if back_btn is missing, or if castView
    // finds it is not an ImageView.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views found with findRequiredViewAsType get no listener; only back_btn and submit are
    // clickable through this binding.
    target.rightImageMenu = Utils.findRequiredViewAsType(source, R.id.right_image_menu, "field 'rightImageMenu'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightMenu = Utils.findRequiredViewAsType(source, R.id.right_menu, "field 'rightMenu'", TextView.class);
    target.inputEdittext = Utils.findRequiredViewAsType(source, R.id.input_edittext, "field 'inputEdittext'", EditText.class);
    target.inputTip = Utils.findRequiredViewAsType(source, R.id.input_tips, "field 'inputTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    // Debouncing drops a repeat click that arrives before the previous click's posted reset runs,
    // which keeps a double tap from submitting twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Nulls target first so that a repeat call throws, then clears the fields, then removes the
   * listeners that capture the activity.
   */
  @Override
  @CallSuper
  public void unbind() {
    PaySimpleActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.rightImageMenu = null;
    target.title = null;
    target.rightMenu = null;
    target.inputEdittext = null;
    target.inputTip = null;
    target.submit = null;

    backBtnView.setOnClickListener(null);
    backBtnView = null;
    submitView.setOnClickListener(null);
    submitView = null;
  }
}
