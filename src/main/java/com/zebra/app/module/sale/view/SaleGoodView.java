/*
 * Card that shows a sale's cover image, title and current maximum price, all taken from a
 * SaleDetailModel.
 */
package com.zebra.app.module.sale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zebra.app.R;
import com.zebra.app.module.sale.model.SaleDetailModel;
import com.zebra.app.shopping.basic.PriceToolkit;
import com.zebra.app.shopping.screens.gooddetail.CardViewBase;
import com.zebra.app.thirdparty.utils.GlideUtils;

public class SaleGoodView extends CardViewBase {

    @BindView(R.id.sale_detail_good_iv)
    public ImageView mIconView;

    @BindView(R.id.sale_detail_good_title)
    public TextView mTitleText;

    @BindView(R.id.sale_detail_good_price)
    public TextView mPriceText;

    public SaleGoodView(Context context) {
        super(context);
    }

    public SaleGoodView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SaleGoodView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.sale_detail_good;
    }

    /**
     * The model must be non-null. The price shown is maxPrice formatted by
     * PriceToolkit.formatMoney, not the start price.
     */
    public void setData(SaleDetailModel mDetailModel) {
        GlideUtils.load(getContext(), mIconView, mDetailModel.getCoverUrl(), R.mipmap.ic_image_placeholder);
        mTitleText.setText(mDetailModel.getTitle());
        mPriceText.setText(PriceToolkit.formatMoney(mDetailModel.getMaxPrice()));
    }

}
