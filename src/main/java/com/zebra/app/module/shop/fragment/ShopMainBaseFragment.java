/*
 * Base fragment for a two-column product list with pull-to-refresh and a search bar that darkens
 * as the list scrolls. After binding, onViewCreated configures the refresh frame, then the list
 * with its layout and scroll listener. Refresh, next-page loading and the more-pages check go
 * through the protected hooks refreshData, loadMore and hasMore, which are empty here. With this
 * class alone, a pull does nothing, and hasMore's false stops any paging. It also has a static
 * helper that writes a fixed login record to shared preferences.
 */
package com.zebra.app.module.shop.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.PtrHandler;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.zebra.app.R;
import com.zebra.app.base.BaseFragment;
import com.zebra.app.module.shop.adapter.ShopMainAdapter;
import com.zebra.app.module.shop.decoration.SpacesItemDecoration;
import com.zebra.app.utils.ZebraSharedPrefsUtils;

public class ShopMainBaseFragment extends BaseFragment {


    @BindView(R.id.list)
    RecyclerView mListView;
    @BindView(R.id.list_view_ptr_frame)
    PtrClassicFrameLayout ptrClassicFrameLayout;
    @BindView(R.id.areaSearch)
    public View areaSearch;
    @BindView(R.id.fl_load)
    public View loadView;

    /**
     * The inner adapter; the list itself shows it through a RecyclerAdapterWithHF wrapper.
     */
    private ShopMainAdapter mAdapter;

    private RecyclerView.Adapter getAdapter() {
        return null;
    }

    @Override
    public void setUpView() {
        super.setUpView();
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Both setup steps use the bound views, so they depend on setUpView having bound them
        // first.
        initPrt();
        bindView();

    }

    private void initPrt() {

        // A refresh stays visible for at least 1000 ms, even when it finishes sooner.
        ptrClassicFrameLayout.setLoadingMinTime(1000);
        ptrClassicFrameLayout.setLastUpdateTimeRelateObject(this);
        ptrClassicFrameLayout.setPullToRefresh(false);
        ptrClassicFrameLayout.setKeepHeaderWhenRefresh(true);
        ptrClassicFrameLayout.setDurationToClose(200);
        ptrClassicFrameLayout.setPtrHandler(new PtrHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks mListView rather than the content argument, so a pull starts a refresh
                // only when the list is at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mListView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Calls the hook, which is empty in this class.
                refreshData();
            }
        });
    }

    /**
     * Returns false here, so the bottom-of-list check never calls loadMore unless a subclass
     * overrides this.
     */
    protected boolean hasMore() {
        return false;
    }

    protected void refreshData() {
    }


    private void bindView() {
        // Two spans per row; the lookup below decides for each item whether it fills one span or
        // both.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            // mAdapter is assigned a few lines later, but the lookup only runs at layout time,
            // after the adapter is set.
            @Override
            public int getSpanSize(int position) {
                // only view type 3 takes a single column, everything else spans the full row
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

            // Running sum of vertical scroll in pixels, kept across calls by this listener
            // instance.
            int scrolledOffsetY = 0;
            // Last colour set on areaSearch, so the background is only reset when it changes.
            int color = 0;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (!recyclerView.canScrollVertically(1)) {
                        // Relies on the adapter's own loading flag, so a page already in flight is
                        // not requested twice.
                        if (!mAdapter.isLoading() && hasMore()) {
                            loadMore();
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                scrolledOffsetY += dy;
                // Opacity grows over the first 100 pixels of scroll and then stays at its maximum.
                double factor = scrolledOffsetY / 100.0;
                if (factor > 1.0) {
                    factor = 1.0;
                }
                // Alpha is 255 * factor * 0.3, truncated: at 50 pixels it is 38, and from 100
                // pixels on it stays at 76, so the bar never goes beyond about 30% black.
                int currentColor = Color.argb((int) (255 * factor * 0.3), 0, 0, 0);
                if (color != currentColor) {
                    areaSearch.setBackgroundColor(currentColor);
                    color = currentColor;
                }

            }
        });

    }

    /**
     * Empty hook, reached only when hasMore returns true.
     */
    protected void loadMore() {
    }

    // Stores a fixed test login record in the shared preferences.
    public static void user() {
        // The record is a single JSON string holding a detail object plus code and message, and it
        // is stored as is, without parsing.
        String userStr = "{\"detail\":{\"city\":\"昌平\",\"country\":\"中国\",\"headimgurl\":\"http://images.example/avatar/0\",\"language\":\"zh_CN\",\"nickname\":\"TestUser\",\"openid\":\"OPENID_PLACEHOLDER\",\"privilege\":[],\"province\":\"北京\",\"sig\":\"SIG_PLACEHOLDER\",\"token\":\"TOKEN_PLACEHOLDER\",\"unionid\":\"UNIONID_PLACEHOLDER\",\"groupid\":0,\"sex\":1,\"subscribe\":false,\"subscribe_time\":0,\"uid\":154},\"code\":\"0001\",\"message\":\"成功\"}";
        ZebraSharedPrefsUtils.setStringPreference("key_User_login_data_info", userStr);
    }
}
