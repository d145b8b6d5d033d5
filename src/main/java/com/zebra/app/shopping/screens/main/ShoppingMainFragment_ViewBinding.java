/*
 * Binds ShoppingMainFragment's two view fields by id from a source view and clears them again in
 * unbind.
 */
package com.zebra.app.shopping.screens.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zebra.app.R;
import com.zebra.app.shopping.basic.controls.ListView;

public class ShoppingMainFragment_ViewBinding implements Unbinder {
  private ShoppingMainFragment target;

  @UiThread
  public ShoppingMainFragment_ViewBinding(ShoppingMainFragment target, View source) {
    this.target = target;

    // The required lookups throw if an id is missing from source, and the list is cast to the
    // custom ListView type.
    target.areaSearch = Utils.findRequiredView(source, R.id.areaSearch, "field 'areaSearch'");
    target.lvSuggestion = Utils.findRequiredViewAsType(source, R.id.lvSuggestion, "field 'lvSuggestion'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingMainFragment target = this.target;
    // target is nulled before the fields are cleared, so a second unbind throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.areaSearch = null;
    target.lvSuggestion = null;
  }
}
