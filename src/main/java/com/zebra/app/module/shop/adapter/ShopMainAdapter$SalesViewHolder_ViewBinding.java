/*
 * Wires a SalesViewHolder's title text, sale container and come text to the views found under its
 * item view by three ids, and nulls all three on unbind. Each lookup must succeed for construction
 * to complete, and unbind is allowed once, after which the binding keeps no reference to the
 * holder.
 */
package com.zebra.app.module.shop.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zebra.app.R;
import com.zebra.app.module.shop.view.MainSaleView;

public class ShopMainAdapter$SalesViewHolder_ViewBinding implements Unbinder {
  private ShopMainAdapter.SalesViewHolder target;

  @UiThread
  public ShopMainAdapter$SalesViewHolder_ViewBinding(ShopMainAdapter.SalesViewHolder target,
      View source) {
    this.target = target;

    target.mSaleTitle = Utils.findRequiredViewAsType(source, R.id.shop_main_sale_title, "field 'mSaleTitle'", TextView.class);
    target.mSaleView = Utils.findRequiredViewAsType(source, R.id.shop_main_sale_container, "field 'mSaleView'", MainSaleView.class);
    target.mSaleCome = Utils.findRequiredViewAsType(source, R.id.shop_main_sale_come, "field 'mSaleCome'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopMainAdapter.SalesViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping target before the fields keeps any later unbind call failing fast.
    this.target = null;

    target.mSaleTitle = null;
    target.mSaleView = null;
    target.mSaleCome = null;
  }
}
