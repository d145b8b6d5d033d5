/*
 * Shows one auction item's sale page and takes the deposit payment that admits the user to the
 * auction. loadData fetches the sale by the "dataId" argument, loadGood then fetches its goods by
 * the sale's goods id, and updateView fills the banner, cards, HTML detail and operation bar. The
 * operation bar calls back into payAction, which creates a deposit order and starts payment
 * through WXPay. A successful payment leads to loadApply with the stored order number, and either
 * outcome of that call reloads the page. comeAction opens SaleDetailFragment for the same auction.
 */
package com.zebra.app.module.sale.fragment;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.webkit.WebView;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.zebra.app.R;
import com.zebra.app.module.common.RestClient;
import com.zebra.app.module.sale.model.ApplyDepositModel;
import com.zebra.app.module.sale.model.PayDepositModel;
import com.zebra.app.module.sale.model.SaleDetailModel;
import com.zebra.app.module.sale.view.IntroCardView;
import com.zebra.app.module.sale.view.OperationBarView;
import com.zebra.app.module.sale.view.ProviderCardView;
import com.zebra.app.module.sale.view.SkusCardView;
import com.zebra.app.shopping.basic.GenericFragmentHostPage;
import com.zebra.app.shopping.basic.ListConvertionToolkit;
import com.zebra.app.shopping.basic.ScrollViewEx;
import com.zebra.app.shopping.basic.archmvp.IPresenter;
import com.zebra.app.shopping.basic.archmvp.PresenterSupportFragment;
import com.zebra.app.shopping.basic.controls.TitlebarView;
import com.zebra.app.shopping.basic.controls.banner.Banner;
import com.zebra.app.shopping.basic.controls.banner.listener.OnBannerListener;
import com.zebra.app.shopping.basic.pay.PayListener;
import com.zebra.app.shopping.basic.pay.wxpay.WXPay;
import com.zebra.app.shopping.basic.pay.wxpay.WxpayInfo;
import com.zebra.app.shopping.domain.model.DetailBannerItemData;
import com.zebra.app.shopping.domain.model.GoodDetailData;

import java.util.List;

public class SaleMainFragment extends PresenterSupportFragment implements OperationBarView.SaleOperationAction {


    @BindView(R.id.ctlTitleBar)
    public TitlebarView ctlTitleBar;

    @BindView(R.id.ctlOperBar)
    OperationBarView mOperView;

    @BindView(R.id.ctlBanner)
    public Banner ctlBanner;

    @BindView(R.id.ctlIntroCard)
    public IntroCardView ctlIntroCard;

    @BindView(R.id.svDetail)
    public ScrollViewEx svDetail;

    @BindView(R.id.ctlSkusCard)
    public SkusCardView ctlSkusCard;

    @BindView(R.id.ctlProviderCard)
    public ProviderCardView ctlProviderCard;

    @BindView(R.id.ctlProductDetail)
    public WebView ctlProductDetail;

    @BindView(R.id.sale_page_detail_switcher)
    ViewAnimator mSwitcher;

    /**
     * Auction id from the "dataId" argument; comeAction passes it on under the same key.
     */
    private String mId;
    /**
     * Set before loadGood runs, which reads its goods id; payDeposit and loadApply also read it.
     */
    private SaleDetailModel mSaleData;
    private GoodDetailData mGoodData;
    /**
     * Order number of the latest deposit order. payDeposit sets it on success, and loadApply sends
     * it after the payment succeeds.
     */
    private String mOrdNum;

    @Override
    protected int getLayoutId() {
        return R.layout.sale_main;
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

    private void initView() {
        ctlTitleBar.hideBottomDivider();
        ctlTitleBar.setupBackButton(R.mipmap.back_btn_dark, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closePage();
            }
        });
        ctlTitleBar.setupRightImageMenu(R.mipmap.ic_share, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        svDetail.setOnScrollChangedListener(new ScrollViewEx.OnScrollChangedListener() {
            // Last colour applied, so the title bar is repainted only when the colour changes. It
            // starts at 0, which equals the colour produced at scroll offset 0.
            public int color;

            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                // Opacity grows with the scroll offset up to 100 pixels, then holds. At t = 50
                // alpha is (int)(255 × 0.5 × 0.3) = 38; at t = 100 or more it is 76, so the black
                // bar stays near 30% opacity at most.
                double factor = t / 100.0;
                if (factor > 1) {
                    factor = 1;
                }
                final int currentColor = Color.argb((int) (255 * factor * 0.3), 0, 0, 0);

                if (color != currentColor) {
                    ctlTitleBar.setBackgroundColor(currentColor);
                    color = currentColor;
                }
            }
        });
    }

    @Override
    public void payAction() {
        // Reached from the operation bar, which receives this fragment as its action only in
        // updateView, so mSaleData is loaded by then.
        payDeposit();
    }

    @Override
    public void comeAction() {
        Bundle bundle = new Bundle();
        bundle.putString("dataId", mId);
        // Uses the same "dataId" key that SaleDetailFragment.onCreate reads.
        GenericFragmentHostPage.navigateToFragment(getContext(), SaleDetailFragment.class, bundle);
    }

    @OnClick(R.id.reload)
    public void reloadAction(){
        mSwitcher.setDisplayedChild(0);
        loadData();
    }

    public void payDeposit(){
        // The deposit order is created for the loaded sale's id and title. If the request fails,
        // no payment is started.
        RestClient.payDeposit(mSaleData.getTitle(), "支付保证金方可参与拍卖", mSaleData.getId(), new RestClient.Action<PayDepositModel>() {
            @Override
            public void onSuccess(PayDepositModel data) {
                // Stored for loadApply, which runs from payListener once the payment reports
                // success.
                mOrdNum = data.getOrderNo();

                WxpayInfo info = data.pack();
                WXPay pay = new WXPay(getActivity(), info);
                pay.pay(payListener);
            }

            @Override
            public void onFailure(String reason) {

            }
        });
    }

    public void loadData() {
        RestClient.loadSale(mId, new RestClient.Action<SaleDetailModel>() {
            @Override
            public void onSuccess(SaleDetailModel data) {
                mSaleData = data;
                // The goods request needs the goods id from this response, so the two calls always
                // run in this order.
                loadGood();
            }

            @Override
            public void onFailure(String message) {
                mSwitcher.setDisplayedChild(2);
            }
        });
    }

    private void loadGood(){
        RestClient.loadGood(mSaleData.getGoodsId(), new RestClient.Action<GoodDetailData>() {
            @Override
            public void onSuccess(GoodDetailData data) {
                mSwitcher.setDisplayedChild(1);

                mGoodData = data;

                updateView();
            }

            @Override
            public void onFailure(String message) {
                // Either request failing shows the error child, whose reload button calls
                // reloadAction.
                mSwitcher.setDisplayedChild(2);
            }
        });
    }

    public void loadApply(){
        // Success and failure are handled alike: the page returns to the loading child and
        // reloads, so the operation bar shows whatever state the server now reports.
        RestClient.applyDeposit(mOrdNum, mSaleData.getId(), new RestClient.Action<ApplyDepositModel>() {
            @Override
            public void onSuccess(ApplyDepositModel data) {
                mSwitcher.setDisplayedChild(0);
                loadData();
            }

            @Override
            public void onFailure(String message) {
                mSwitcher.setDisplayedChild(0);
                loadData();
            }
        });
    }

    private void updateView(){
        // Each banner image URL is parsed into a Uri for the banner.
        List<Uri> bannerItems = ListConvertionToolkit.convertTo(mGoodData.getImageList(), new ListConvertionToolkit.IValueConverter<DetailBannerItemData, Uri>() {
            @Override
            public Uri convert(DetailBannerItemData item) {
                return Uri.parse(item.getImgUrl());
            }
        });
        ctlBanner.setImages(bannerItems);
        ctlBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

            }
        });
        ctlBanner.start();

        ctlIntroCard.setDataContext(mSaleData, mGoodData);
        ctlSkusCard.setDataContext(mSaleData, mGoodData);
        ctlProviderCard.setDataContext(mSaleData, mGoodData);

        ctlProductDetail.getSettings().setJavaScriptEnabled(true);
        ctlProductDetail.getSettings().setDefaultTextEncodingName("UTF-8");
        // Loaded with a base URL, so the HTML is taken as it is: a % or # in it is not read as URL
        // encoding. The charset is given, so non-ASCII text renders correctly.
        ctlProductDetail.loadDataWithBaseURL(null, mGoodData.getContent(), "text/html", "UTF-8", null);

        // Setting the action here is what makes payAction and comeAction reachable, and it happens
        // only after both loads have succeeded.
        mOperView.setData(mSaleData);
        mOperView.setAction(this);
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

    /**
     * Only onPaySuccess acts. It shows the loading child and registers the paid order through
     * loadApply.
     */
    PayListener payListener = new PayListener() {
        public void onPaySuccess(String resultInfo) {

            mSwitcher.setDisplayedChild(0);
            loadApply();

        }

        public void onPayFail(String resultInfo) {

        }

        public void onPayConfirm(String resultInfo) {

        }
    };
}
