/*
 * Card that shows the seller's avatar, name and occupation for a sale. All of these come from the
 * SellerInfo inside the GoodDetailData argument.
 */
package com.zebra.app.module.sale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zebra.app.R;
import com.zebra.app.module.sale.model.SaleDetailModel;
import com.zebra.app.shopping.domain.model.GoodDetailData;
import com.zebra.app.shopping.domain.model.SellerInfo;
import com.zebra.app.shopping.screens.gooddetail.CardViewBase;
import com.zebra.app.thirdparty.utils.GlideUtils;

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

    /**
     * good must be non-null, because it is dereferenced without a check.
     */
    public void setDataContext(SaleDetailModel data, GoodDetailData good) {
        SellerInfo seller = good.getSellerInfo();
        // With no seller info it returns before touching any view, so whatever was shown before
        // stays.
        if (seller == null)
            return;
        GlideUtils.load(getContext(), ivAvatar, seller.getHeadImage(), R.mipmap.ic_launcher);
        tvProviderName.setText(seller.getNickName());
        tvProfession.setText(seller.getOccupation());
    }
}
