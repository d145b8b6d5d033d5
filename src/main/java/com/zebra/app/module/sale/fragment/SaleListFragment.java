/*
 * Shows auction sales in a two-column grid that loads the next page when the user scrolls to the
 * bottom. loadData requests page mPage of mSize items. On success the items are appended after a
 * fixed two-second delay, and only then does mPage advance and isLoading clear. isLoading and
 * hasMore gate the scroll listener, so one page is requested at a time and none past mTotal.
 * mSwitcher shows child 0 while loading, 1 with content and 2 when the first page fails.
 */
package com.zebra.app.module.sale.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.zebra.app.R;
import com.zebra.app.module.common.RestClient;
import com.zebra.app.module.sale.adapter.SaleAdapter;
import com.zebra.app.module.shop.decoration.GoodsItemDecoration;
import com.zebra.app.module.shop.model.SaleModel;
import com.zebra.app.shopping.basic.archmvp.IPresenter;
import com.zebra.app.shopping.basic.archmvp.PresenterSupportFragment;

import java.util.List;

public class SaleListFragment extends PresenterSupportFragment {

    @BindView(R.id.sale_list_rv)
    RecyclerView mRecycleView;

    @BindView(R.id.sale_list_switcher)
    ViewAnimator mSwitcher;

    /**
     * True from loadMore until the page is appended or fails; this blocks a second request for the
     * same page.
     */
    protected boolean isLoading = false;

    private SaleAdapter mAdapter;

    /**
     * Index of the next page to request. It rises only after a page has been appended.
     */
    private int mPage = 0;
    private int mSize = 20;
    private int mTotal = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.sale_list;
    }

    @Override
    protected void onComponentDidMount() {
        attachPresenter(presenter);

        GridLayoutManager manager = new GridLayoutManager(getContext(), 2, GridLayoutManager.VERTICAL, false);
        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Any view type other than TYPE_ITEM spans both columns, taking the full width.
                // mAdapter is assigned below, before any layout pass can call this.
                if (mAdapter.getItemViewType(position) != SaleAdapter.TYPE_ITEM) {
                    return 2;
                }
                return 1;
            }
        });

        mRecycleView.setLayoutManager(manager);
        mRecycleView.addItemDecoration(new GoodsItemDecoration(20));
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // canScrollVertically(1) is false when the list can move no further down,
                    // meaning its bottom is showing.
                    boolean end = !recyclerView.canScrollVertically(1);
                    if (end && !isLoading && hasMore()) {
                        loadMore();
                    }
                }
            }
        });

        mAdapter = new SaleAdapter();
        mRecycleView.setAdapter(mAdapter);

        loadData();
    }

    public boolean hasMore() {
        // Pages 0 through (mTotal - 1) / mSize exist. With mTotal 45 and mSize 20 that is pages 0
        // to 2, so this turns false once mPage reaches 3. With mTotal 0, integer division gives 0,
        // so page 0 is still requested.
        return mPage <= (mTotal - 1) / mSize;
    }

    protected void loadMore() {
        isLoading = true;
        mAdapter.loadMore();

        loadData();
    }

    private void loadData() {
        RestClient.loadSaleList(mPage, mSize, new RestClient.ListAction<SaleModel>() {
            @Override
            public void onSuccess(int total, List<SaleModel> items) {
                mTotal = total;

                bindView(items);
            }

            @Override
            public void onFailure(String message) {
                failure();
            }
        });
    }

    private void bindView(final List<SaleModel> data){
        // The items are applied two seconds after the response arrives. Because mPage and
        // isLoading change only inside this Runnable, scrolling during that window starts no new
        // request.
        mSwitcher.postDelayed(new Runnable() {
            @Override
            public void run() {
                mAdapter.addData(data);

                // Only the first page switches from the loading child to the content.
                if (mPage == 0) {
                    mSwitcher.setDisplayedChild(1);
                }

                mPage++;
                isLoading = false;
            }
        }, 2000);
    }

    private void failure(){
        isLoading = false;
        // A failed later page leaves the grid as it was; only a failed first page shows the error
        // child. mPage is unchanged, so the same page is requested again next time.
        mAdapter.loadComplete();

        if(mPage == 0){
            mSwitcher.setDisplayedChild(2);
        }
    }

    @OnClick(R.id.sale_list_back)
    public void backAction(){
        closePage();
    }

    @OnClick(R.id.reload)
    public void reloadAction(){
        // Returns to the loading child and requests the current mPage again.
        mSwitcher.setDisplayedChild(0);
        loadData();
    }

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

    public void closePage() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
