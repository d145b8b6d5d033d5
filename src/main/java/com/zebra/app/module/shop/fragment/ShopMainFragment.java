/*
 * Shows the shop home screen: a pull-to-refresh grid that first fetches header data (banners,
 * catalogs, sales) through HomeClient and then pages of goods through RestClient. loadData always
 * precedes loadGoods, so a failed header load stops before any goods request. mPage, mTotal and
 * isRefresh are shared between the scroll listener, the pull handler and the callbacks. When
 * isRefresh is set, the next goods request fetches page 0 and replaces the adapter contents;
 * otherwise pages are appended. mSwitcher shows child 0 during the first load, child 1 once goods
 * arrive and child 2 when that load fails; later failures leave the shown child as it is.
 */
package com.zebra.app.module.shop.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.PtrHandler;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.zebra.app.R;
import com.zebra.app.module.common.HomeClient;
import com.zebra.app.module.common.RestClient;
import com.zebra.app.module.shop.adapter.ShopMainAdapter;
import com.zebra.app.module.shop.decoration.SpacesItemDecoration;
import com.zebra.app.module.shop.model.CatalogModel;
import com.zebra.app.module.shop.model.SaleModel;
import com.zebra.app.module.shop.model.main.MainBannersMode;
import com.zebra.app.module.shop.model.main.MainCatalogModel;
import com.zebra.app.module.shop.model.main.MainSaleModel;
import com.zebra.app.module.shop.model.main.MainShopModel;
import com.zebra.app.shopping.basic.GenericFragmentHostPage;
import com.zebra.app.shopping.domain.model.BannerItemData;

import java.util.List;

public class ShopMainFragment extends Fragment {
    @BindView(R.id.fl_load)
    public View loadView;

    @BindView(R.id.list)
    RecyclerView mListView;

    @BindView(R.id.list_view_ptr_frame)
    PtrClassicFrameLayout ptrClassicFrameLayout;

    @BindView(R.id.switcher)
    public ViewAnimator mSwitcher;

    @BindView(R.id.areaSearch)
    public View areaSearch;

    private View mRootView;

    private ShopMainAdapter mAdapter;

    /**
     * Created once in the constructor and refilled on every header load, so resetData always
     * receives these same three instances.
     */
    private MainBannersMode bannersMode;
    private MainCatalogModel catalogMode;
    private MainSaleModel saleModel;

    /**
     * mTotal is the item count from the last goods response; mPage is the next page index to
     * request, 0 at first and 1 after the first page lands.
     */
    private int mTotal;
    private int mPage = 0;
    private int mSize = 20;

    /**
     * Set by a pull-to-refresh and cleared when that load succeeds or fails.
     */
    private boolean isRefresh = false;

    public ShopMainFragment() {
        bannersMode = new MainBannersMode(0);
        catalogMode = new MainCatalogModel(1);
        saleModel = new MainSaleModel(2);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is inflated and bound only once per instance. When the view is recreated,
        // the cached view is first detached from its old parent, because Android refuses to add a
        // view that already has a parent.
        if (mRootView == null) {
            mRootView = inflater.inflate(R.layout.fragment_shop_main, container, false);
            ButterKnife.bind(this, mRootView);
            init();
        } else {
            ViewGroup p = (ViewGroup) mRootView.getParent();
            if (p != null) {
                p.removeView(mRootView);
            }
        }
        return mRootView;
    }

    /**
     * The list and adapter must exist before loadData, because the responses call into mAdapter.
     */
    private void init() {
        initData();
        initPrt();
        loadData();
    }

    private void initData() {
        final GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // goods items take one column, everything else the full width
                if (mAdapter.getItemViewType(position) != 3) {
                    return 2;
                }
                return 1;
            }
        });
        mListView.setLayoutManager(layoutManager);
        mListView.addItemDecoration(new SpacesItemDecoration(20));
        mAdapter = new ShopMainAdapter();
        RecyclerAdapterWithHF adapter = new RecyclerAdapterWithHF(mAdapter);
        mListView.setAdapter(adapter);
        mListView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            // Running scroll total and last applied colour, kept across callbacks so the
            // background is set only when the colour changes.
            int scrolledOffsetY = 0;
            int color = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // The next page loads only when scrolling stops at the bottom, no load is
                    // running and hasMore allows it.
                    if (!recyclerView.canScrollVertically(1)) {
                        if (!mAdapter.isLoading() && hasMore()) {
                            loadMore();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // darken the search bar background as the list scrolls down
                scrolledOffsetY += dy;
                // Alpha reaches 1 after 100 px and the colour is capped at 30% black: at 50 px,
                // alpha 0.5 gives argb(38,0,0,0), and from 100 px it stays argb(76,0,0,0).
                double alpha = scrolledOffsetY / (double) 100;
                if (alpha > 1) {
                    alpha = 1;
                }
                int currentColor = Color.argb((int) (255 * alpha * 0.3), 0, 0, 0);
                if (color != currentColor) {
                    areaSearch.setBackgroundColor(currentColor);
                    color = currentColor;
                }
            }
        });
    }

    private void loadMore() {
        mAdapter.loadMore();
        loadGoods();
    }

    /**
     * With mTotal 45 and mSize 20, (45-1)/20 = 2, so pages 0 to 2 load and mPage 3 stops. With
     * mTotal 0, (0-1)/20 truncates to 0, so only page 0 is allowed.
     */
    private boolean hasMore() {
        return mPage <= (mTotal - 1) / mSize;
    }

    private void loadData() {
        HomeClient.loadHeaders(new HomeClient.Action() {
            @Override
            public void onSuccess(List<BannerItemData> banners, List<CatalogModel> catalogs, List<SaleModel> sales) {
                // A null list counts as a failed header load. The error child appears only if the
                // first load is still showing.
                if (banners == null || catalogs == null || sales == null) {
                    ptrClassicFrameLayout.refreshComplete();
                    isRefresh = false;
                    if (mSwitcher.getDisplayedChild() == 0) {
                        mSwitcher.setDisplayedChild(2);
                    }
                } else {
                    // The headers are stored here and reach the adapter in refreshData, together
                    // with the first goods page.
                    bannersMode.setData(banners);
                    catalogMode.setData(catalogs);
                    saleModel.setData(sales);
                    loadGoods();
                }

            }
        });
    }

    @OnClick(R.id.areaSearch)
    public void searchAction() {
        GenericFragmentHostPage.navigateToFragment(getContext(), ShopSearchHolderFragment.class, null);
    }

    @OnClick(R.id.reload)
    public void reloadAction() {
        mSwitcher.setDisplayedChild(0);
        loadData();
    }

    private void loadGoods() {
        // A refresh always asks for page 0, whatever mPage holds.
        RestClient.loadGoodList(isRefresh ? 0 : mPage, mSize, new RestClient.ListAction<MainShopModel>() {
            @Override
            public void onSuccess(int total, List<MainShopModel> data) {
                ptrClassicFrameLayout.refreshComplete();
                mTotal = total;
                refreshData(data);

                if (mSwitcher.getDisplayedChild() == 0) {
                    mSwitcher.setDisplayedChild(1);
                }
            }

            @Override
            public void onFailure(String msg) {
                // Ends the load-more state and the refresh animation, so a later scroll or pull
                // can start another request.
                mAdapter.removeLoadMore();
                ptrClassicFrameLayout.refreshComplete();
                isRefresh = false;
                if (mSwitcher.getDisplayedChild() == 0) {
                    mSwitcher.setDisplayedChild(2);
                }
            }
        });
    }

    private void refreshData(List<MainShopModel> data) {
        // A refresh or the first page replaces everything with the headers plus these goods and
        // sets mPage to 1. Any other response is appended and advances mPage.
        if (isRefresh || mPage == 0) {
            mPage = 1;
            mAdapter.resetData(bannersMode, catalogMode, saleModel, data);
            loadView.setVisibility(View.GONE);
        } else {
            mAdapter.addGoods(data);
            mPage++;
        }
        isRefresh = false;
    }

    private void initPrt() {
        ptrClassicFrameLayout.setLoadingMinTime(1000);
        ptrClassicFrameLayout.setLastUpdateTimeRelateObject(this);
        ptrClassicFrameLayout.setPullToRefresh(false);
        ptrClassicFrameLayout.setKeepHeaderWhenRefresh(true);
        ptrClassicFrameLayout.setDurationToClose(200);
        ptrClassicFrameLayout.setPtrHandler(new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Tests mListView rather than the content argument, so a pull starts only when the
                // list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mListView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Marks the coming load as a refresh; loadGoods and refreshData both read the
                // flag.
                isRefresh = true;
                loadData();
            }
        });
    }

}
