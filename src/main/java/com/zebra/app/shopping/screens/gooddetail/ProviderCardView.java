/*
 * Seller card on the detail page, showing avatar, nickname and occupation taken from the detail's
 * seller info. setDataContext is the only method that writes these views.
 */
package com.zebra.app.shopping.screens.gooddetail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zebra.app.R;
import com.zebra.app.shopping.domain.model.GoodDetailData;
import com.zebra.app.shopping.domain.model.SellerInfo;
import com.zebra.app.thirdparty.utils.GlideUtils;
import com.zebra.app.utils.ToastUtils;

public class ProviderCardView extends CardViewBase {
    @BindView(R.id.ivAvatar)
    public ImageView ivAvatar;
    @BindView(R.id.tvProviderName)
    public TextView tvProviderName;
    @BindView(R.id.tvProfession)
    public TextView tvProfession;
    @BindView(R.id.btnProviderHome)
    public TextView btnProviderHome;

    public ProviderCardView(Context context) {
        super(context);
    }

    public ProviderCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ProviderCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.shopping_card_provider;
    }

    public void setDataContext(GoodDetailData data) {
        SellerInfo sellerInfo = data.getSellerInfo();

        // Without seller info the card shows a toast and leaves its views as they were. The views
        // are written only when seller info exists.
        if (sellerInfo == null) {
            ToastUtils.showToast(getContext(), "商家信息缺失");

            data.getSellerInfo();
        } else {
            // The avatar is loaded through GlideUtils with the launcher icon as its placeholder,
            // unlike GoodIntroCard, which uses the image placeholder.
            GlideUtils.load(getContext(), ivAvatar, sellerInfo.getHeadImage(), R.mipmap.ic_launcher);
            tvProviderName.setText(sellerInfo.getNickName());
            tvProfession.setText(sellerInfo.getOccupation());
        }
    }
}
