/*
 * Shows one auction's detail and bid history and lets the user place bids. onCreate reads the
 * auction id from the "dataId" argument. Once mounted, loadData fetches the auction, loadList then
 * fetches its bids using the id from that response, and bindView hands both to the good view,
 * price view and list. The price view calls back into bid, which posts the bid and, on success,
 * repeats the whole load so prices and bids are refreshed. mSwitcher shows child 1 after a
 * successful load and child 2 after a failed one.
 */
package com.zebra.app.module.sale.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ViewAnimator;

import butterknife.BindView;

import com.zebra.app.R;
import com.zebra.app.module.common.LoadingDialog;
import com.zebra.app.module.common.RestClient;
import com.zebra.app.module.sale.adapter.BidListAapter;
import com.zebra.app.module.sale.model.BidListModel;
import com.zebra.app.module.sale.model.BidShotModel;
import com.zebra.app.module.sale.model.SaleDetailModel;
import com.zebra.app.module.sale.view.SaleGoodView;
import com.zebra.app.module.sale.view.SalePriceView;
import com.zebra.app.moment.momenttab.comment.NoScrollListView;
import com.zebra.app.shopping.basic.archmvp.IPresenter;
import com.zebra.app.shopping.basic.archmvp.PresenterSupportFragment;
import com.zebra.app.shopping.basic.controls.TitlebarView;

import java.util.List;

public class SaleDetailFragment extends PresenterSupportFragment implements SalePriceView.BidAction {

    /**
     * Auction id from the "dataId" argument; getArguments() must be non-null when onCreate runs.
     */
    private String mId;

    /**
     * Set by loadData's success. loadList, bindView and bid all read it, so none of them may run
     * before the first load succeeds.
     */
    private SaleDetailModel mDetailModel;

    /**
     * Null until the first bid list arrives; an "empty" reply leaves it as it was.
     */
    private List<BidListModel> mList;

    @BindView(R.id.sale_detail_list)
    public NoScrollListView mListView;

    @BindView(R.id.sale_detail_price)
    public SalePriceView mPriceView;

    @BindView(R.id.sale_detail_good)
    public SaleGoodView mGoodView;

    @BindView(R.id.sale_detail_switcher)
    public ViewAnimator mSwitcher;

    @BindView(R.id.sale_detail_titlebar)
    public TitlebarView mTitleBar;

    @Override
    protected int getLayoutId() {
        return R.layout.sale_detail;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mId = getArguments().getString("dataId");
    }

    @Override
    protected void onComponentDidMount() {
        attachPresenter(presenter);

        initView();
        loadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The price view's own teardown runs each time this fragment's view is destroyed.
        mPriceView.onDestory();
    }

    private void initView(){
        mTitleBar.hideBottomDivider();
        mTitleBar.setTitle("拍卖大厅");
        mTitleBar.setupBackButton(R.mipmap.back_btn_dark, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePage();
            }
        });
    }

    private void loadData(){
        RestClient.loadSale(mId, new RestClient.Action<SaleDetailModel>() {
            @Override
            public void onSuccess(SaleDetailModel data) {
                mDetailModel = data;
                // The bid request needs the id from this response, so the two calls always run in
                // this order.
                loadList();
            }

            @Override
            public void onFailure(String reason) {
                // The dialog is dismissed here too, because a reload after a successful bid
                // reaches this path while the dialog opened by bid is still showing.
                mSwitcher.setDisplayedChild(2);

                LoadingDialog.dismissDialog();
            }
        });
    }

    private void loadList(){
        RestClient.bidList(mDetailModel.getId(), new RestClient.ListAction<BidListModel>() {
            @Override
            public void onSuccess(int all, List<BidListModel> datas) {
                LoadingDialog.dismissDialog();

                mList = datas;
                mSwitcher.setDisplayedChild(1);
                bindView();
            }

            @Override
            public void onFailure(String reason) {
                LoadingDialog.dismissDialog();

                // A reason of "empty", in any letter case, counts as an auction with no bids: the
                // content is still shown and mList is left unchanged, so on a first load the
                // adapter receives null.
                if("empty".equalsIgnoreCase(reason)){
                    mSwitcher.setDisplayedChild(1);
                    bindView();
                }else{
                    mSwitcher.setDisplayedChild(2);
                }
            }
        });
    }

    private void bindView(){
        mGoodView.setData(mDetailModel);
        mPriceView.setData(mDetailModel);

        // Registers this fragment as the price view's BidAction, which is how bid gets called.
        mPriceView.setAction(this);

        mListView.setAdapter(new BidListAapter(this.getContext(), mList));
    }

    @Override
    public void bid(String plusPrice, String tenderPrice) {
        // The dialog stays up through the reload that follows a successful bid. It is dismissed by
        // loadList's callbacks or by loadData's failure, or below if the bid itself fails.
        LoadingDialog.showDialog(getContext(), "竞拍中...");

        // plusPrice and tenderPrice are forwarded exactly as the price view gave them.
        RestClient.bidShot(mDetailModel.getId(), plusPrice, tenderPrice, new RestClient.Action<BidShotModel>() {
            @Override
            public void onSuccess(BidShotModel data) {
                // A successful bid reloads the detail and the bid list rather than patching the
                // page in place.
                loadData();
            }

            @Override
            public void onFailure(String reason) {
                LoadingDialog.dismissDialog();
            }
        });
    }

    /**
     * All five lifecycle callbacks are empty; the object exists only to be passed to
     * attachPresenter.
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

    public void closePage() {
        // getActivity() is null once the fragment is detached, so a late call does nothing instead
        // of crashing.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
