package com.zebra.app.module.shop.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.zebra.app.R;
import com.zebra.app.http.ParamBuilder;
import com.zebra.app.module.common.RestClient;
import com.zebra.app.module.shop.adapter.ShopLiveAdapter;
import com.zebra.app.module.shop.decoration.ShopLiveItemDecoration;
import com.zebra.app.module.shop.model.ShopLiveModel;
import com.zebra.app.shopping.basic.archmvp.IPresenter;
import com.zebra.app.shopping.basic.archmvp.PresenterSupportFragment;

import java.util.List;

/**
 * Paged list of live goods for one owner. Pages are 0-based, mSize items each, and are appended as
 * they arrive.
 */
public class ShopLiveListFragment extends PresenterSupportFragment {
    @BindView(R.id.shop_live_list_rv)
    RecyclerView mRecycleView;
    @BindView(R.id.shop_live_list_switcher)
    ViewAnimator mSwitcher;
    private String mUID;

    protected boolean isLoading = false;

    private ShopLiveAdapter mAdapter;
    private int mPage = 0;
    private int mSize = 20;

    @Override
    protected int getLayoutId() {
        return R.layout.shop_live_list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set with a "uid" string, because getArguments() is used without a null
        // check.
        this.mUID = getArguments().getString("uid");
    }

    @Override
    protected void onComponentDidMount() {
        // The presenter field is set at construction, so it is already non-null here.
        attachPresenter(presenter);
        mRecycleView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mRecycleView.addItemDecoration(new ShopLiveItemDecoration(0, 0, 0, 10));
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page only when scrolling stops at the bottom edge.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {       // 停止
                    if (!recyclerView.canScrollVertically(1)) {         // 猜测是用来帮助判断的,不用花太大内力,只要值大于0即可
                        if (!isLoading && hasMore()) {          // 最后一个并且不是正在加载,而且有下一页,执行?
                            loadMore();
                        }
                    }
                }
            }
        });

        mAdapter = new ShopLiveAdapter();
        mRecycleView.setAdapter(mAdapter);

        loadData();
    }



    /**
     * Every lifecycle callback is a no-op.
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

    /**
     * Example: total 45 and size 20 give 44 / 20 = 2, so pages 0 to 2 load and mPage 3 stops. With
     * total 0, -1 / 20 truncates to 0, so only page 0 is asked for.
     */
    public boolean hasMore() {
        //mPage==0 为0开始
        return mPage <= (mTotal-1)/mSize;
    }

    protected void loadMore() {
        isLoading = true;
        mAdapter.loadMore();
        loadData();
    }

    /**
     * Last total reported by the server, 0 until the first success.
     */
    private int mTotal = 0;
    /**
     * Requests the page at the current mPage. mPage only moves in bindView, so calling this again
     * before a success asks for the same page.
     */
    private void loadData() {
        ParamBuilder pb = ParamBuilder.create();
        pb.add("owner", mUID);
        pb.add("index", mPage);
        pb.add("pageSize", mSize);
        pb.add("isLiveOriginal", 1);
        RestClient.searchLiveGoodList(pb, new RestClient.ListAction<ShopLiveModel>() {
            @Override
            public void onSuccess(int total, List<ShopLiveModel> list) {
                mTotal = total;
                bindView(list);
            }

            @Override
            public void onFailure(String msg) {
                failure(msg);
            }
        });
    }

    private void bindView(final List<ShopLiveModel> list){
        // Results are applied after 2000 ms, and the page counter moves only then. Until then,
        // hasMore() and loadData() still see the old page.
        mSwitcher.postDelayed(new Runnable() {
            @Override
            public void run() {
                mAdapter.addData(list);
                // Only the first page switches from the loading child to the list.
                if(mPage==0){
                    mSwitcher.setDisplayedChild(1);
                }
                mPage++;
                isLoading = false;
            }
        },2000);
    }

    private void failure(String msg){
        isLoading = false;
        mAdapter.loadComplete();
        // A failure on a later page leaves the list showing. On the first page, "empty" in any
        // case shows child 3 and anything else child 2.
        if(mPage==0){
            if("empty".equalsIgnoreCase(msg)){
                mSwitcher.setDisplayedChild(3);
            }else
                mSwitcher.setDisplayedChild(2);
        }
    }



    @OnClick(R.id.reload)
    public void reload(){
        // Shows the loading child, then retries the current page.
        mSwitcher.setDisplayedChild(0);
        loadData();
    }


    @OnClick(R.id.shop_live_list_back)
    public void backAction() {
        closePage();
    }

    private void closePage() {
        if (getActivity() != null) {

            getActivity().onBackPressed();
        }
    }
}
