/*
 * Binds a WebViewFragment's web view, title text and back button from its inflated layout, and
 * releases them again in unbind.
 */
package com.zebra.app.module.moment.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zebra.app.R;

public class WebViewFragment_ViewBinding implements Unbinder {
  private WebViewFragment target;

  private View shopWebviewBackView;

  @UiThread
  public WebViewFragment_ViewBinding(final WebViewFragment target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or its view has a different type, naming the field
    // in the message.
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.shop_webview_wv, "field 'mWebView'", WebView.class);
    target.mTitleText = Utils.findRequiredViewAsType(source, R.id.shop_webview_title, "field 'mTitleText'", TextView.class);
    // The back view is kept in a field so unbind can remove its listener; the debouncing listener
    // drops rapid repeat taps before forwarding to backAction.
    view = Utils.findRequiredView(source, R.id.shop_webview_back, "method 'backAction'");
    shopWebviewBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.backAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewFragment target = this.target;
    // A second unbind throws instead of silently clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mWebView = null;
    target.mTitleText = null;

    shopWebviewBackView.setOnClickListener(null);
    shopWebviewBackView = null;
  }
}
