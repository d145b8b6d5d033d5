/*
 * Connects ShopSearchHolderFragment to its layout. The text field is bound to mEditText, and its
 * editor actions are forwarded to editorAction. The search and back views get debouncing click
 * listeners for searchAction and backAction. All three views are kept here so unbind can detach
 * their listeners after clearing the fragment's field.
 */
package com.zebra.app.module.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zebra.app.R;

public class ShopSearchHolderFragment_ViewBinding implements Unbinder {
  private ShopSearchHolderFragment target;

  private View view2131690168;

  private View view2131690169;

  private View view2131690167;

  @UiThread
  public ShopSearchHolderFragment_ViewBinding(final ShopSearchHolderFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.shop_search_holder_edit, "field 'mEditText' and method 'editorAction'");
    // castView checks that the view already found is an EditText before storing it, and fails with
    // the field name in the message otherwise.
    target.mEditText = Utils.castView(view, R.id.shop_search_holder_edit, "field 'mEditText'", EditText.class);
    view2131690168 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The fragment's return value is passed straight back, so the fragment decides whether the
        // action counts as handled.
        return target.editorAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_search_holder_search, "method 'searchAction'");
    view2131690169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.searchAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_search_holder_back, "method 'backAction'");
    view2131690167 = view;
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
    ShopSearchHolderFragment target = this.target;
    // target is cleared on the first call, so calling unbind twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEditText = null;

    ((TextView) view2131690168).setOnEditorActionListener(null);
    // Each stored reference is dropped after its listener is removed, so nothing here keeps the
    // views alive.
    view2131690168 = null;
    view2131690169.setOnClickListener(null);
    view2131690169 = null;
    view2131690167.setOnClickListener(null);
    view2131690167 = null;
  }
}
