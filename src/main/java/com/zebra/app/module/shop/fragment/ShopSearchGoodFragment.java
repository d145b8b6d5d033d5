/*
 * Shows goods matching a search key in a two-column grid and loads further pages as the user
 * reaches the bottom. The key arrives through the arguments Bundle written by newInstance.
 * setUpView builds the list and starts the first request, and bindView applies each result after a
 * 2000 ms delay. The scroll listener and the request callbacks share mPage, mTotal and isLoading.
 * isLoading blocks a new page while one is pending, and mPage advances only once a page is
 * applied.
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
import com.zebra.app.module.common.RestClient;
import com.zebra.app.module.shop.adapter.ShopGoodsAdapter;
import com.zebra.app.module.shop.decoration.GoodsItemDecoration;
import com.zebra.app.module.shop.model.main.MainShopModel;

import java.util.List;

public class ShopSearchGoodFragment extends BaseFragment {

    @BindView(R.id.shop_catalog_good_rv)
    RecyclerView mRecycleView;

    @BindView(R.id.shop_catalog_good_switcher)
    ViewAnimator mSwitcher;

    private ShopGoodsAdapter mAdapter;

    /**
     * Only loadMore sets this flag, so the first request runs without it. It is cleared once a
     * page is applied or a request fails.
     */
    protected boolean isLoading = false;

    private int mPage = 0;
    private int mSize = 20;
    private int mTotal = 0;
    private String mKey;

    public static Fragment newInstance(String key) {
        ShopSearchGoodFragment fragment = new ShopSearchGoodFragment();
        Bundle bundle = new Bundle();
        bundle.putString("key", key);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Expects the arguments set by newInstance; without them getArguments() returns null.
        mKey = getArguments().getString("key");
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.shop_catalog_good;
    }

    @Override
    public void setUpView() {
        super.setUpView();
        // rootView comes from BaseFragment, and binding must happen before the views below are
        // used.
        ButterKnife.bind(this, rootView);
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // goods items take one column, everything else the full width
                if (mAdapter.getItemViewType(position) != ShopGoodsAdapter.TYPE_ITEM) {
                    return 2;
                }
                return 1;
            }
        });
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.addItemDecoration(new GoodsItemDecoration(20));
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!recyclerView.canScrollVertically(1)) {
                        if (!isLoading && hasMore()) {
                            loadMore();
                        }
                    }
                }
            }
        });
        mAdapter = new ShopGoodsAdapter();
        mRecycleView.setAdapter(mAdapter);
        loadData();
    }

    public boolean hasMore() {
        // Same rule as the home screen: with mTotal 45 and mSize 20, pages 0 to 2 are requested.
        return mPage <= (mTotal - 1) / mSize;
    }

    protected void loadMore() {
        isLoading = true;
        mAdapter.loadMore();
        loadData();
    }

    private void loadData() {
        RestClient.searchGoodList(mKey, mPage, mSize, new RestClient.ListAction<MainShopModel>() {
            @Override
            public void onSuccess(int total, List<MainShopModel> data) {
                mTotal = total;
                bindView(data);
            }

            @Override
            public void onFailure(String msg) {
                failure();
            }
        });
    }

    private void bindView(final List<MainShopModel> data) {
        // mPage and isLoading change only inside the delayed task. A scroll during the 2000 ms
        // wait after loadMore therefore finds isLoading still true and cannot request the same
        // page again.
        mSwitcher.postDelayed(new Runnable() {
            @Override
            public void run() {
                mAdapter.addData(data);
                // The first page moves from the loading child to the results; later pages just add
                // to the list.
                if (mPage == 0) {
                    mSwitcher.setDisplayedChild(1);
                }
                mPage++;
                isLoading = false;
            }
        }, 2000);
    }

    private void failure() {
        isLoading = false;
        mAdapter.loadComplete();
        // Only a failed first page shows the error child; a failed later page keeps the results
        // already shown.
        if (mPage == 0) {
            mSwitcher.setDisplayedChild(2);
        }
    }
}
