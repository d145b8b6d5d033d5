/*
 * Wraps a RecyclerView in a pull-to-refresh frame inflated from ctl_listview, with paging driven
 * by caller callbacks. setup wires the layout manager and adapter. It turns the frame's pull
 * events into onRefreshFromStart and its load-more events into onLoadMore with the next page
 * number. Callers report the end of each load through refreshComplete or loadMoreComplete.
 */
package com.zebra.app.shopping.basic.controls;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chanven.lib.cptr.PtrClassicFrameLayout;
import com.chanven.lib.cptr.PtrDefaultHandler;
import com.chanven.lib.cptr.PtrFrameLayout;
import com.chanven.lib.cptr.PtrHandler;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.zebra.app.R;
import com.zebra.app.shopping.basic.Action;

public class ListView extends RelativeLayout {

    @BindView(R.id.list)
    public RecyclerView lvList;
    @BindView(R.id.list_view_ptr_frame)
    public PtrClassicFrameLayout ptrClassicFrameLayout;

    public ListView(Context context) {
        super(context);
        initialize();
    }

    public ListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public ListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    public void setup(RecyclerView.LayoutManager layout, final RecyclerView.Adapter dataAdapter, final Action<Void> onRefreshFromStart, final Action<Integer> onLoadMore, final boolean enablePullToRefresh, final boolean enableLoadMore, final int pageSize) {
        lvList.setLayoutManager(layout);
        lvList.setAdapter(dataAdapter);
        // Looks the frame up again although ButterKnife already bound it. If the lookup finds
        // nothing, every frame setting below is skipped.
        ptrClassicFrameLayout = (PtrClassicFrameLayout) findViewById(R.id.list_view_ptr_frame);
        if (ptrClassicFrameLayout != null) {
            ptrClassicFrameLayout.setLoadingMinTime(1000);
            ptrClassicFrameLayout.setLastUpdateTimeRelateObject(this);
            ptrClassicFrameLayout.setPtrHandler(new PtrHandler() {

                @Override
                public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                    // A pull starts a refresh only when the flag is set and the library reports
                    // that the list can be pulled down.
                    return enablePullToRefresh && PtrDefaultHandler.checkContentCanBePulledDown(frame, lvList, header);
                }

                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    // The Void action gets null, and the callee decides what restarting from the
                    // top means.
                    onRefreshFromStart.execute(null);
                }
            });
            ptrClassicFrameLayout.setPullToRefresh(false);
            ptrClassicFrameLayout.setKeepHeaderWhenRefresh(true);
            ptrClassicFrameLayout.setDurationToClose(200);

            ptrClassicFrameLayout.setOnLoadMoreListener(new OnLoadMoreListener() {

                @Override
                public void loadMore() {
                    // The page number comes from the items already held. getItemCount() / pageSize
                    // is integer division, so Math.ceil receives a whole number. With 25 items and
                    // pageSize 10 this gives 2, so page 3 is requested. A pageSize of 0 throws
                    // ArithmeticException.
                    int pageConsumedIndex = (int) Math.ceil(dataAdapter.getItemCount() / pageSize);
                    int pageLoadMore = pageConsumedIndex + 1;
                    onLoadMore.execute(pageLoadMore);
                }
            });
            // Load-more is enabled only after its listener is set. loadMoreComplete(hasMore) later
            // tells the frame whether more pages remain.
            ptrClassicFrameLayout.setLoadMoreEnable(enableLoadMore);
        }
    }

    private void initialize() {
        LayoutInflater.from(getContext()).inflate(R.layout.ctl_listview, this);
        ButterKnife.bind(this, this);
    }

    public void resetItems() {
    }

    public void refreshComplete() {
        ptrClassicFrameLayout.refreshComplete();
    }

    public void loadMoreComplete(boolean hasMore) {
        ptrClassicFrameLayout.loadMoreComplete(hasMore);
    }

    /**
     * Each call adds another decoration, so calling twice stacks the spacing instead of replacing
     * it. The same holds for setListViewSpaceSize.
     */
    public void setSpaceSize(int spaceSize) {
        lvList.addItemDecoration(new SpacesItemDecoration(spaceSize));
    }
    public void setListViewSpaceSize(int spaceSize) {
        lvList.addItemDecoration(new ListSpacesItemDecoration(spaceSize));
    }

    public void addOnScrollListener(RecyclerView.OnScrollListener onScrollListener) {
        lvList.addOnScrollListener(onScrollListener);
    }
}
