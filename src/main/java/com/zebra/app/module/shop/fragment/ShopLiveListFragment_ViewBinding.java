/*
 * Connects ShopLiveListFragment to its layout. The constructor assigns the switcher and
 * RecyclerView fields by id and wires the reload and back buttons to reload and backAction. unbind
 * clears those fields, removes both listeners, and throws if the bindings were already cleared.
 */
package com.zebra.app.module.shop.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ViewAnimator;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zebra.app.R;

public class ShopLiveListFragment_ViewBinding implements Unbinder {
  private ShopLiveListFragment target;

  /**
   * Holds the reload button so that unbind can detach its listener.
   */
  private View view2131689885;

  /**
   * Holds the back button for the same reason.
   */
  private View view2131690143;

  @UiThread
  public ShopLiveListFragment_ViewBinding(final ShopLiveListFragment target, View source) {
    this.target = target;

    View view;
    target.mSwitcher = Utils.findRequiredViewAsType(source, R.id.shop_live_list_switcher, "field 'mSwitcher'", ViewAnimator.class);
    target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.shop_live_list_rv, "field 'mRecycleView'", RecyclerView.class);
    // The reload id is required, so the layout must contain it or binding throws.
    view = Utils.findRequiredView(source, R.id.reload, "method 'reload'");
    view2131689885 = view;
    // Debounced, so a quick double tap calls reload once instead of sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.reload();
      }
    });
    view = Utils.findRequiredView(source, R.id.shop_live_list_back, "method 'backAction'");
    view2131690143 = view;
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
    ShopLiveListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mSwitcher = null;
    target.mRecycleView = null;

    // Listeners are detached before the references are dropped, so the buttons stop holding the
    // fragment.
    view2131689885.setOnClickListener(null);
    view2131689885 = null;
    view2131690143.setOnClickListener(null);
    view2131690143 = null;
  }
}
