/*
 * Binds WsFragment's title bar and web view fields to the views with matching ids under the given
 * root, and clears them again on unbind.
 */
package com.zebra.app.shopping.basic;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zebra.app.R;
import com.zebra.app.shopping.basic.controls.TitlebarView;

public class WsFragment_ViewBinding implements Unbinder {
  private WsFragment target;

  @UiThread
  public WsFragment_ViewBinding(WsFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, so a layout
    // without these views fails here.
    target.ctlTitleBar = Utils.findRequiredViewAsType(source, R.id.ctlTitleBar, "field 'ctlTitleBar'", TitlebarView.class);
    target.ctlWebView = Utils.findRequiredViewAsType(source, R.id.ctlWebView, "field 'ctlWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WsFragment target = this.target;
    // A second unbind throws instead of silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ctlTitleBar = null;
    target.ctlWebView = null;
  }
}
