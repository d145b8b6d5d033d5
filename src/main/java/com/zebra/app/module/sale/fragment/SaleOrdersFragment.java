/*
 * Shows the user's bid list as a paged, scrolling list. onComponentDidMount sets up the
 * RecyclerView and its adapter, then loadData asks RestClient for page mPage of mSize items. On
 * success it records the total and, after a 2 s delay, appends the items, moves the ViewAnimator
 * from its loading child to the list on the first page, and advances mPage. Reaching the bottom of
 * the list calls loadMore while isLoading is false and hasMore holds. A failure clears isLoading
 * and, on the first page, shows the error child, whose reload button repeats the request.
 */
package com.zebra.app.module.sale.fragment;

import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.zebra.app.R;
import com.zebra.app.module.common.RestClient;
import com.zebra.app.module.sale.adapter.SaleOrderAdapter;
import com.zebra.app.module.sale.model.MyBidListModel;
import com.zebra.app.shopping.basic.archmvp.IPresenter;
import com.zebra.app.shopping.basic.archmvp.PresenterSupportFragment;

import java.util.List;

public class SaleOrdersFragment extends PresenterSupportFragment {
    @BindView(R.id.sale_orders_rv)
    RecyclerView mRecycleView;

    @BindView(R.id.sale_orders_switcher)
    ViewAnimator mSwitcher;

    /**
     * Blocks a second page request while one is in flight. loadMore sets it, and it is cleared
     * only by the delayed bind or by a failure.
     */
    protected boolean isLoading = false;

    /**
     * Zero-based index of the next page to request. It advances only after a page's items have
     * been added.
     */
    private int mPage = 0;
    private int mSize = 20;
    /**
     * Item count reported by the server; it stays 0 until the first response arrives.
     */
    private int mTotal = 0;

    private SaleOrderAdapter mAdapter;

    @Override
    protected int getLayoutId() {
        return R.layout.sale_orders;
    }

    @Override
    protected void onComponentDidMount() {
        attachPresenter(presenter);

        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecycleView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));

        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // The next page is requested only once scrolling has stopped at the bottom edge.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // canScrollVertically(1) returns false once the list cannot move further down,
                    // meaning the last item is fully shown.
                    if (!recyclerView.canScrollVertically(1)) {
                        if (!isLoading) {
                            if (SaleOrdersFragment.this.hasMore())
                                SaleOrdersFragment.this.loadMore();
                        }
                    }
                }
            }
        });

        mAdapter = new SaleOrderAdapter();
        mRecycleView.setAdapter(mAdapter);

        loadData();
    }

    /**
     * Compares the next page index with the last page index. For example, with mSize 20 and mTotal
     * 45 the last index is 44/20 = 2, so pages 0 to 2 load and this returns false once mPage
     * reaches 3. With mTotal 0, integer division gives (-1)/20 = 0, so it returns true only while
     * mPage is 0.
     */
    public boolean hasMore() {
        return mPage <= (mTotal - 1) / mSize;
    }

    protected void loadMore() {
        // isLoading is set before the request so that further idle events at the bottom do not
        // request the same page again.
        isLoading = true;
        mAdapter.loadMore();
        loadData();
    }

    private void loadData() {
        RestClient.myBidList(mPage, mSize, new RestClient.ListAction<MyBidListModel>() {
            @Override
            public void onSuccess(int total, List<MyBidListModel> list) {
                mTotal = total;
                bindView(list);
            }

            @Override
            public void onFailure(String msg) {
                failure();
            }
        });
    }

    private void bindView(final List<MyBidListModel> list) {
        // The 2000 ms delay also postpones the page increment and the clearing of isLoading, so no
        // new request can start during that wait.
        mSwitcher.postDelayed(new Runnable() {
            @Override
            public void run() {
                mAdapter.addData(list);
                // Only the first page switches from child 0 to child 1; later pages just append to
                // the list.
                if (mPage == 0)
                    mSwitcher.setDisplayedChild(1);
                // mPage is incremented here rather than when the request is sent, so a failed
                // request leaves it unchanged and the next attempt asks for the same page.
                mPage ++;
                isLoading = false;
            }
        }, 2000);

    }

    private void failure() {
        isLoading = false;
        mAdapter.loadComplete();
        // A failure on the first page shows child 2 in place of the list, while a failure on a
        // later page leaves the loaded list visible.
        if (mPage == 0) {
            mSwitcher.setDisplayedChild(2);
        }
    }

    /**
     * attachPresenter registers this object, and each of its lifecycle callbacks is empty.
     */
    IPresenter presenter = new IPresenter() {
        @Override
        public void onStart() {

        }

        @Override
        public void onResume() {

        }

        @Override
        public void onPause() {

        }

        @Override
        public void onStop() {

        }

        @Override
        public void onDestroy() {

        }
    };

    @OnClick(R.id.sale_orders_back)
    public void backAction() {
        closePage();
    }


    @OnClick(R.id.reload)
    public void reloadAction() {
        // Returns the switcher to child 0 and requests mPage again, which after a first-page
        // failure is still 0.
        mSwitcher.setDisplayedChild(0);
        loadData();
    }

    public void closePage() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
