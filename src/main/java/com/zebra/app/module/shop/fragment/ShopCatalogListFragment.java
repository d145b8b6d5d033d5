/*
 * Shows the catalog as a four-column grid built from two lists fetched one after the other.
 * loadType1 calls loadCatalog with 1 as the third argument and, on success, loadType2 calls it
 * with 2. Only when both have arrived does bindView show the grid. Either failure shows child 2 of
 * the switcher, and reloadAction returns to child 0 and starts again from the first request.
 */
package com.zebra.app.module.shop.fragment;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.zebra.app.R;
import com.zebra.app.module.common.RestClient;
import com.zebra.app.module.shop.adapter.CatalogListAdapter;
import com.zebra.app.module.shop.decoration.CatalogItemDecoration;
import com.zebra.app.module.shop.model.CatalogModel;
import com.zebra.app.shopping.basic.archmvp.IPresenter;
import com.zebra.app.shopping.basic.archmvp.PresenterSupportFragment;

import java.util.List;

public class ShopCatalogListFragment extends PresenterSupportFragment {


    /**
     * Result of the request with 1 as the third argument; bindView reads it together with mData2
     * from the second request.
     */
    private List<CatalogModel> mData1;
    private List<CatalogModel> mData2;
    private CatalogListAdapter mAdapter;

    @BindView(R.id.shop_catalog_list_rv)
    RecyclerView mRecycleView ;

    @BindView(R.id.shop_catalog_list_switcher)
    ViewAnimator mSwitcher ;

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

    @Override
    protected int getLayoutId() {
        return R.layout.shop_catalog_list;
    }

    @Override
    protected void onComponentDidMount() {
        attachPresenter(presenter);
        //let 's load data to create catalog ~
        loadData();
    }

    private void loadData(){
            loadType1();
    }

    private void loadType1() {
            RestClient.loadCatalog(0,40,1, new RestClient.ListAction<CatalogModel>() {
                @Override
                public void onSuccess(int total, List<CatalogModel> list) {
                    mData1 = list;
                    // Chaining the second request from this callback makes sure mData1 is set
                    // before bindView runs.
                    loadType2();
                }

                @Override
                public void onFailure(String msg) {
                    // After a failure the second request is not made, so bindView is not reached.
                    mSwitcher.setDisplayedChild(2);
                }
            });
    }

    private void loadType2() {
        RestClient.loadCatalog(0,40,2, new RestClient.ListAction<CatalogModel>() {
            @Override
            public void onSuccess(int total, List<CatalogModel> list) {
                mData2 = list;
                bindView();
            }

            @Override
            public void onFailure(String msg) {
                mSwitcher.setDisplayedChild(2);
            }
        });
    }


    private void bindView(){
        // Child 1 holds the grid; it is shown before the adapter is set.
        mSwitcher.setDisplayedChild(1);
        mAdapter = new CatalogListAdapter(mData1,mData2);
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(),4, GridLayoutManager.VERTICAL, false);
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // header rows span the full width
                return 0 == mAdapter.getItemViewType(position) ? 4 : 1;
            }
        });
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.setAdapter(mAdapter);
        mRecycleView.addItemDecoration(new CatalogItemDecoration(20));
    }

    @OnClick(R.id.shop_catalog_list_back)
    public void backAction(){
        closePage();
    }

    private void closePage() {
        if(getActivity() != null){
            getActivity().onBackPressed();
        }
    }

    @OnClick(R.id.reload)
    public void reloadAction(){
        mSwitcher.setDisplayedChild(0);
        // Restarts from the first request so both lists are fetched again, even if the first had
        // succeeded before.
        loadType1();
    }


}
