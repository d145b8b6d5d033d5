/*
 * Binds ShopCatalogHolderFragment's drawer and search field by id and wires views to its methods.
 * The field's editor action goes to editorAction, and clicks on the menu and back views go to
 * menuAction and backAction. unbind clears the two fields and all three listeners, and throws if
 * run twice.
 */
package com.zebra.app.module.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.DrawerLayout;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zebra.app.R;

public class ShopCatalogHolderFragment_ViewBinding implements Unbinder {
  private ShopCatalogHolderFragment target;

  /**
   * These views are held only so unbind can detach their listeners.
   */
  private View viewEdit;
  private View viewMenu;
  private View viewBack;

  @UiThread
  public ShopCatalogHolderFragment_ViewBinding(final ShopCatalogHolderFragment target, View source) {
    this.target = target;

    View view;
    target.mDrawerLayout = Utils.findRequiredViewAsType(source, R.id.shop_catalog_holder_drawer, "field 'mDrawerLayout'", DrawerLayout.class);
    view = Utils.findRequiredView(source, R.id.shop_catalog_holder_edit, "field 'mEditText' and method 'editorAction'");
    target.mEditText = Utils.castView(view, R.id.shop_catalog_holder_edit, "field 'mEditText'", EditText.class);
    viewEdit = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        return target.editorAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_catalog_holder_menu, "method 'menuAction'");
    viewMenu = view;
    // Debounced clicks ignore a tap that follows the previous one too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.menuAction();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_catalog_holder_back, "method 'backAction'");
    viewBack = view;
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
    ShopCatalogHolderFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDrawerLayout = null;
    target.mEditText = null;

    ((TextView) viewEdit).setOnEditorActionListener(null);
    viewEdit = null;
    viewMenu.setOnClickListener(null);
    viewMenu = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
  }
}
