/*
 * Butter Knife binding that fills the title bar, info text and back-to-home button of the
 * payment-success page from a source view, then nulls them in unbind.
 */
package com.zebra.app.shopping.screens;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zebra.app.R;
import com.zebra.app.shopping.basic.controls.TitlebarView;

public class PaySuccessfulPage_ViewBinding implements Unbinder {
  private PaySuccessfulPage target;

  /**
   * This is the only constructor, so the caller must always pass the view to search.
   */
  @UiThread
  public PaySuccessfulPage_ViewBinding(PaySuccessfulPage target, View source) {
    this.target = target;

    // The title bar must be a TitlebarView, or binding throws.
    target.ctlTitleBar = Utils.findRequiredViewAsType(source, R.id.ctlTitleBar, "field 'ctlTitleBar'", TitlebarView.class);
    target.tvInfo = Utils.findRequiredViewAsType(source, R.id.tvInfo, "field 'tvInfo'", TextView.class);
    // The back-to-home button is bound as a plain View.
    target.btnBackToHome = Utils.findRequiredView(source, R.id.btnBackToHome, "field 'btnBackToHome'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessfulPage target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctlTitleBar = null;
    target.tvInfo = null;
    target.btnBackToHome = null;
  }
}
