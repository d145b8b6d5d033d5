/*
 * Connects DesignerCertificationActivity's fields to its layout: the constructor finds each view
 * by id under the source view, stores it in the matching field, and gives the back button, submit
 * and takePhoto_layout views a listener that calls the activity's onClick. unbind nulls those
 * fields and listeners, and a second call throws.
 */
package com.zebra.app.ucenter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zebra.app.R;

/**
 * Binds the views and click handlers of DesignerCertificationActivity by id and releases them in unbind.
 */
public class DesignerCertificationActivity_ViewBinding implements Unbinder {
  private DesignerCertificationActivity target;

  private View backBtnView;
  private View submitView;
  private View takePhotoLayoutView;

  @UiThread
  public DesignerCertificationActivity_ViewBinding(DesignerCertificationActivity target) {
    // Searches the whole window from its decor view, so the content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DesignerCertificationActivity_ViewBinding(final DesignerCertificationActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException, quoting this text, when the id is absent
    // under source.
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'backBtn' and method 'onClick'");
    target.backBtn = Utils.castView(view, R.id.back_btn, "field 'backBtn'", ImageView.class);
    backBtnView = view;
    // The debouncing listener ignores a click that comes before the main thread re-enables clicks,
    // so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'onClick'");
    target.submit = Utils.castView(view, R.id.submit, "field 'submit'", TextView.class);
    submitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // title and resultImg are bound but get no listener; findRequiredViewAsType and castView throw
    // when the view is not the named type.
    target.resultImg = Utils.findRequiredViewAsType(source, R.id.result, "field 'resultImg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.takePhoto_layout, "field 'takePhotoLayout' and method 'onClick'");
    target.takePhotoLayout = Utils.castView(view, R.id.takePhoto_layout, "field 'takePhotoLayout'", RelativeLayout.class);
    takePhotoLayoutView = view;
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
    DesignerCertificationActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backBtn = null;
    target.title = null;
    target.submit = null;
    target.resultImg = null;
    target.takePhotoLayout = null;

    // Clearing each listener drops the view's hold on the activity, which the anonymous classes
    // capture.
    backBtnView.setOnClickListener(null);
    backBtnView = null;
    submitView.setOnClickListener(null);
    submitView = null;
    takePhotoLayoutView.setOnClickListener(null);
    takePhotoLayoutView = null;
  }
}
