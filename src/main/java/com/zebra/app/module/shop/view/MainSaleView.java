/*
 * Row of sale items for the shop main page. setData builds one SaleItemView per SaleModel, and
 * each view gets its own click listener that opens the sale page for that item's id.
 */
package com.zebra.app.module.shop.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.zebra.app.module.sale.fragment.SaleMainFragment;
import com.zebra.app.module.shop.model.SaleModel;
import com.zebra.app.shopping.basic.GenericFragmentHostPage;

import java.util.List;

public class MainSaleView extends LinearLayout {
  private List<SaleModel> mData;

  public MainSaleView(Context context) {
    super(context, null);
  }

  public MainSaleView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  public void setData(List<SaleModel> data) {
    // Null or empty input returns before anything changes, so the views from the previous call
    // stay on screen.
    if (data == null || data.size() == 0) {
      return;
    }
    mData = data;
    removeAllViews();
    for (int i = 0; i < data.size(); i++) {
      SaleItemView view = new SaleItemView(getContext());
      LayoutParams params = (LayoutParams) view.getLayoutParams();
      // A freshly created view may carry no params, so new wrap-content params are made for it.
      if (params == null) {
        params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      }
      // Margins are in pixels: each item gets a start margin of 20, and the last also gets an end
      // margin of 20, so three items sit 20 apart with 20 at both ends.
      params.setMarginStart(20);
      if (i == data.size() - 1) {
        params.setMarginEnd(20);
      }
      view.setData(data.get(i));
      view.setOnClickListener(new SaleOnClickListener(getContext(), data.get(i)));
      addView(view, params);
    }
    postInvalidate();
  }

  static class SaleOnClickListener implements View.OnClickListener {

    Context   mContext;
    SaleModel mData;

    public SaleOnClickListener(Context context, SaleModel data) {
      mContext = context;
      mData = data;
    }

    @Override public void onClick(View v) {
      Bundle bundle = new Bundle();
      // The sale page receives only the item id, under the "dataId" key.
      bundle.putString("dataId", mData.getId());
      GenericFragmentHostPage.navigateToFragment(mContext, SaleMainFragment.class, bundle);
    }
  }
}
