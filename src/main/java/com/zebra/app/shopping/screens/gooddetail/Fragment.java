/*
 * Product detail page: it shows a banner, intro, SKU and seller cards, an HTML description, and a
 * bottom bar with call and booking buttons. onComponentDidMount wires the title bar, the scroll
 * effect and the bar listeners, then calls reload, which posts the dataId argument to the detail
 * endpoint. When data arrives, updateView stores it in rawData and fills the cards. The share,
 * call and booking handlers all read rawData, so each one checks for null in case the response has
 * not come back yet.
 */
package com.zebra.app.shopping.screens.gooddetail;

import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import butterknife.BindView;

import com.zebra.app.R;
import com.zebra.app.base.ConstantsUrlForShopping;
import com.zebra.app.http.ParamBuilder;
import com.zebra.app.shopping.basic.GenericFragmentHostPage;
import com.zebra.app.shopping.basic.ListConvertionToolkit;
import com.zebra.app.shopping.basic.ResultAction;
import com.zebra.app.shopping.basic.ScrollViewEx;
import com.zebra.app.shopping.basic.archmvp.EffecitiveWorkFragment;
import com.zebra.app.shopping.basic.controls.ShareAttacher;
import com.zebra.app.shopping.basic.controls.TitlebarView;
import com.zebra.app.shopping.basic.controls.banner.Banner;
import com.zebra.app.shopping.basic.controls.banner.listener.OnBannerListener;
import com.zebra.app.shopping.domain.model.DetailBannerItemData;
import com.zebra.app.shopping.domain.model.GoodDetailData;
import com.zebra.app.shopping.domain.model.SellerInfo;
import com.zebra.app.shopping.domain.model.response.GoodDetailResponse;
import com.zebra.app.utils.ToastUtils;
import com.zebra.app.wxapi.model.ShareModel;

import java.util.List;

public class Fragment extends EffecitiveWorkFragment {

    @BindView(R.id.ctlTitleBar)
    public TitlebarView ctlTitleBar;
    @BindView(R.id.svDetail)
    public ScrollViewEx svDetail;
    @BindView(R.id.ctlBanner)
    public Banner ctlBanner;
    @BindView(R.id.ctlIntroCard)
    public IntroCardView ctlIntroCard;
    @BindView(R.id.ctlSkusCard)
    public SkusCardView ctlSkusCard;
    @BindView(R.id.ctlProviderCard)
    public ProviderCardView ctlProviderCard;
    @BindView(R.id.ctlProductDetail)
    public WebView ctlProductDetail;
    @BindView(R.id.ctlOperBar)
    public OperationBarView ctlOperBar;

    /**
     * Holds the last loaded detail. It is null until the first response reaches updateView and is
     * read by the share, call and booking handlers.
     */
    private GoodDetailData rawData;

    @Override
    protected void onComponentDidMount() {
        super.onComponentDidMount();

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
                // Nothing to share until the detail has arrived.
                if (rawData == null) {
                    return;
                }
                final ShareAttacher shareAttacher = new ShareAttacher(getContext());

                ShareModel sm = new ShareModel();

                sm.setTitle(rawData.getMainTitle());
                sm.setDescription(rawData.getSubTitle());
                sm.setImgUrl(rawData.getCoverUrl());

                // Falls back to a fixed share URL when the detail has no share URL of its own.
                sm.setWebUrl(rawData.getShareUrl() == null ? "http://share.example/moment/pages/index.html" : rawData.getShareUrl());
                sm.setLocalImage(false);

                // The share panel is attached to the page root. A one-time back-key hook is then
                // registered that detaches the panel again.
                shareAttacher.attachOn(getLayoutRoot(), sm);

                hookKeyBackOnce(new ResultAction<Boolean>() {
                    @Override
                    public Boolean execute() {
                        shareAttacher.tryDeteachFrom(getLayoutRoot());

                        return true;
                    }
                });
            }
        });

        svDetail.setOnScrollChangedListener(new ScrollViewEx.OnScrollChangedListener() {
            // Holds the last color applied. It starts at 0, which is fully transparent black, so
            // the bar is repainted only when the computed color changes.
            public int color;

            @Override
            public void onScrollChanged(int l,
                                        int t,
                                        int oldl,
                                        int oldt) {
                // The title bar darkens as the page scrolls: alpha grows linearly over the first
                // 100 pixels of vertical scroll and then caps. For example, t = 50 gives factor
                // 0.5 and alpha (int)(255*0.5*0.3) = 38. Any t of 100 or more gives the maximum of
                // 76, always on black.
                double factor = ((double) t) / 100.0;
                factor = factor > 1.0 ? 1.0 : factor;

                // chg bar alpha
                int currentColor = Color.argb((int) (255 * factor * 0.3), 0, 0, 0);

                if (color != currentColor) {
                    ctlTitleBar.setBackgroundColor(currentColor);

                    color = currentColor;
                }
            }
        });

        ctlOperBar.setOnPhoneCallListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Covers both a detail that has not loaded yet and one without seller info. In
                // either case a toast is shown and no call is placed.
                SellerInfo sellerInfo = rawData == null ? null : rawData.getSellerInfo();

                if (sellerInfo == null) {
                    ToastUtils.showToast(getContext(), "商家信息缺失");
                    return;
                }

                phoneCall(sellerInfo.getMobile());
            }
        });

        ctlOperBar.setMagorActionListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order page needs the detail; nothing to book until it has arrived.
                if (rawData == null) {
                    return;
                }
                Bundle targetBundle = new Bundle();
                // The whole detail object is passed as a Serializable under the key data, so
                // GoodDetailData must stay serializable for this navigation to compile and work.
                targetBundle.putSerializable("data", rawData);

                GenericFragmentHostPage.navigateToFragment(
                        getContext(),
                        com.zebra.app.shopping.screens.booking.Fragment.class,
                        targetBundle);
            }
        });

        reload();
    }

    private void reload() {
        // The fragment's arguments must carry a dataId string, which is sent as the id parameter
        // of the POST.
        String dataId = getArguments().getString("dataId");

        ParamBuilder pb = ParamBuilder.create();
        pb.add("id", dataId);

        loadViaPost(
                ConstantsUrlForShopping.goodDetail(),
                pb,
                GoodDetailResponse.class,
                new EffectiveCaseCallback<GoodDetailResponse, GoodDetailData>() {
                    @Override
                    protected void onDataArrived(GoodDetailData data) {
                        updateView(data);
                    }
                });
    }

    private void updateView(GoodDetailData data) {
        // rawData is stored first, so the listeners set up in onComponentDidMount can use the
        // detail as soon as the views show it.
        rawData = data;

        // refresh banner
        List<Uri> bannerItems = ListConvertionToolkit.convertTo(
                data.getImageList(),
                new ListConvertionToolkit.IValueConverter<DetailBannerItemData, Uri>() {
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

        // Each card fills itself from the same GoodDetailData. ProviderCardView shows a toast
        // itself when seller info is missing.
        ctlIntroCard.setDataContext(data);
        ctlSkusCard.setDataContext(data);
        ctlProviderCard.setDataContext(data);

        ctlProductDetail.getSettings().setJavaScriptEnabled(true);
        ctlProductDetail.getSettings().setDefaultTextEncodingName("UTF-8");

        // The HTML content is loaded directly as a data string, with UTF-8 set in both the MIME
        // type and the encoding so that non-ASCII text renders correctly. JavaScript is enabled
        // beforehand so that scripts in the content can run.
        ctlProductDetail.loadData(
                data.getContent(),
                "text/html; charset=utf-8",
                "UTF-8");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.shopping_page_detail;
    }
}
