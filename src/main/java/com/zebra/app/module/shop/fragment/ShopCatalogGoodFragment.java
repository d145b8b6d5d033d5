/*
 * Shows a paged two-column grid of goods found by a search whose parameters come in a
 * ParamBuilder. setUpView binds the views and requests page 0. Each reply is handed to the adapter
 * two seconds later, and only then does mPage move on. A scroll to the bottom asks for the next
 * page while hasMore holds and no load is running. The ViewAnimator switches to child 1 once the
 * first page arrives, or to child 2 if the first page fails.
 */
package com.zebra.app.module.shop.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zebra.app.R;
import com.zebra.app.base.BaseFragment;
import com.zebra.app.http.ParamBuilder;
import com.zebra.app.module.common.RestClient;
import com.zebra.app.module.shop.adapter.ShopGoodsAdapter;
import com.zebra.app.module.shop.decoration.GoodsItemDecoration;
import com.zebra.app.module.shop.model.main.MainShopModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShopCatalogGoodFragment extends BaseFragment {


  private ShopGoodsAdapter mAdapter;
  private ParamBuilder mBuilder ;

  /**
   * Set by loadMore and cleared once a page is added or a request fails, so the scroll listener
   * starts at most one load at a time.
   */
  protected boolean isLoading = false;
  /**
   * Index of the next page to request; it only advances after a page's items reach the adapter.
   */
  private int mPage = 0 ;
  private int mSize = 20;
  /**
   * Item count reported by the last successful reply, used by hasMore.
   */
  private int mTotal = 0;

  @BindView(R.id.shop_catalog_good_rv)
  RecyclerView mRecycleView;

  @BindView(R.id.shop_catalog_good_switcher)
  ViewAnimator mSwitcher;

  /**
   * builder must not be null. loadData adds the paging keys to this same object on every request,
   * so the caller's builder is changed. Its params also travel in the arguments Bundle, so a
   * fragment the system recreates builds its own from them.
   */
  public static Fragment newInstance(ParamBuilder builder){
        ShopCatalogGoodFragment fragment = new ShopCatalogGoodFragment() ;
        fragment.mBuilder = builder ;
        Bundle bundle = new Bundle();
        bundle.putSerializable("params", new HashMap<>(builder.generate()));
        fragment.setArguments(bundle);
        return fragment ;
  }


  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // mBuilder is only null here when the fragment was recreated without newInstance, so it is
    // rebuilt from the params map stored in the arguments.
    if (mBuilder == null) {
      mBuilder = ParamBuilder.create();
      mBuilder.addAll((Map<String, String>) getArguments().getSerializable("params"));
    }
  }

  @Override
  public int getFragmentLayoutId() {
      return R.layout.shop_catalog_good;
  }


  @Override
  public void setUpView(){
      super.setUpView();
      ButterKnife.bind(this,rootView) ;
      bindView();
      loadData();
  }

  private void bindView() {
    GridLayoutManager layoutManager = new GridLayoutManager(getContext(),2, GridLayoutManager.VERTICAL, false);
    layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
      @Override
      public int getSpanSize(int position) {
          // Item rows take one of the two columns, so two sit side by side; every other view type
          // fills the whole row.
          return ShopGoodsAdapter.TYPE_ITEM == mAdapter.getItemViewType(position)  ? 1 :
                  mAdapter.getItemViewType(position) != ShopGoodsAdapter.TYPE_ITEM? 2: 2;
      }
    });
    mRecycleView.setLayoutManager(layoutManager);
    mRecycleView.addItemDecoration(new GoodsItemDecoration(20));
    mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
      @Override
      public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        //判断是否到底部了--是否可以向下滚动
        boolean reachedBottom = !recyclerView.canScrollVertically(1);
        //不在加载当中--有数据可以加载--可以滚动
        if(!isLoading && hasMore() && reachedBottom){
          loadMore();
        }
      }
    });
    mAdapter = new ShopGoodsAdapter();
    mRecycleView.setAdapter(mAdapter);
  }

  public boolean hasMore() {
    // With mTotal 45 and mSize 20, (45-1)/20 is 2, so pages 0 to 2 are loadable and hasMore turns
    // false once mPage reaches 3. With mTotal 0, (0-1)/20 truncates to 0, so only page 0 passes.
    return mPage <= (mTotal-1)/mSize;
  }

  protected void loadMore() {
    isLoading = true;
      mAdapter.loadMore();
      loadData();
  }

  private void loadData() {
    // The paging keys are added to mBuilder before each request, so the request carries the
    // current mPage.
    mBuilder.add("index", mPage);
    mBuilder.add("pageSize", mSize);
    RestClient.searchGoodList(mBuilder, new RestClient.ListAction<MainShopModel>() {
      @Override
      public void onSuccess(int total, List<MainShopModel> list) {
        mTotal = total ;
        bindView(list);
      }

      @Override
      public void onFailure(String msg) {
        failure();
      }
    });
  }

  private void bindView(List<MainShopModel> list) {
    // The list is added two seconds after the reply arrives, through the switcher's message queue;
    // mPage and isLoading change only inside this runnable.
    mSwitcher.postDelayed(new Runnable() {
      @Override
      public void run() {
        mAdapter.addData(list);
        if(mPage == 0){
          mSwitcher.setDisplayedChild(1);
        }
        mPage++ ;
        isLoading = false ;
      }
    },2000);
  }

  private void failure() {
    isLoading = false ;
    // loadComplete ends the adapter's load-more state started in loadMore. mPage does not move, so
    // the next scroll to the bottom requests the same page again.
    mAdapter.loadComplete();
    if(mPage == 0){
      mSwitcher.setDisplayedChild(2);
    }
  }
}
