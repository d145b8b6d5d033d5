/*
 * Catalog grid for the shop main page. Data arrives through setData, the grid is found after
 * inflation, and refresh builds a new adapter once both exist. A tap on a cell opens either a
 * holder page for that catalog entry or the full catalog list page.
 */
package com.zebra.app.module.shop.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.afollestad.materialdialogs.color.FillGridView;
import com.zebra.app.R;
import com.zebra.app.module.shop.adapter.ShopCatalogAdapter;
import com.zebra.app.module.shop.fragment.ShopCatalogHolderFragment;
import com.zebra.app.module.shop.fragment.ShopCatalogListFragment;
import com.zebra.app.module.shop.model.CatalogModel;
import com.zebra.app.module.shop.model.main.MainCatalogModel;
import com.zebra.app.shopping.basic.GenericFragmentHostPage;

public class CatalogView extends LinearLayout implements AdapterView.OnItemClickListener {
  private FillGridView        mGridView;
  private MainCatalogModel    mData;
  private ShopCatalogAdapter mAdapter;

  public CatalogView(Context context) {
    super(context, null);
  }

  public CatalogView(Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  /**
   * The grid can only be found after the layout has been inflated, so data set before this point
   * is shown by this refresh call.
   */
  @Override protected void onFinishInflate() {
    mGridView = (FillGridView) findViewById(R.id.shop_main_catalog_content_gv);
    mGridView.setOnItemClickListener(this);
    refresh();
    super.onFinishInflate();
  }

  public void setData(MainCatalogModel data) {
    mData = data;
    refresh();
  }

  /**
   * Runs from both setData and onFinishInflate; whichever happens second finds both fields
   * non-null and builds the adapter, and each later setData replaces the adapter with a new one.
   */
  private void refresh() {
    if (mGridView != null && mData != null){
      mAdapter = new ShopCatalogAdapter(mData.getData(), getContext());
      mGridView.setAdapter(mAdapter);
    }
  }

  @Override public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    CatalogModel model = mAdapter.getItem(position);
    // A non-null entry goes under the "bean" key to the holder fragment; a null entry opens the
    // list fragment with no arguments.
    if (model != null) {
      Bundle targetBundle = new Bundle();
      targetBundle.putSerializable("bean", model);
      GenericFragmentHostPage
          .navigateToFragment(getContext(), ShopCatalogHolderFragment.class, targetBundle);
    }else {
      GenericFragmentHostPage
          .navigateToFragment(getContext(), ShopCatalogListFragment.class, null);
    }
  }
}
