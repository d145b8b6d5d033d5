/*
 * Card view that fills the title, price, original price, stock and service lines for a sale item.
 * It takes the title from a SaleDetailModel and everything else from a GoodDetailData. The layout
 * comes from getLayoutResId, and setDataContext assumes the @BindView fields are already bound.
 */
package com.zebra.app.module.sale.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.zebra.app.R;
import com.zebra.app.module.sale.model.SaleDetailModel;
import com.zebra.app.shopping.domain.model.GoodDetailData;
import com.zebra.app.shopping.screens.gooddetail.CardViewBase;

public class IntroCardView extends CardViewBase {

    @BindView(R.id.tvTitle)
    public TextView tvTitle;

    @BindView(R.id.tvPrice)
    public TextView tvPrice;

    @BindView(R.id.tvPriceOriginal)
    public TextView tvPriceOriginal;

    @BindView(R.id.tvStockInfo)
    public TextView tvStockInfo;

    @BindView(R.id.tvServiceTip)
    public TextView tvServiceTip;


    public IntroCardView(Context context) {
        super(context);
    }

    public IntroCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IntroCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.shopping_card_intro_detail;
    }

    /**
     * Both arguments must be non-null, since each is dereferenced without a check.
     */
    public void setDataContext(SaleDetailModel sale, GoodDetailData good) {
        tvTitle.setText(sale.getTitle());

        // setFlags replaces the paint's existing flags with strike-through plus anti-aliasing, so
        // the original price is always drawn crossed out.
        tvPriceOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        // Each price is the raw value with a yuan sign prefixed, e.g. a sale value of 99 shows as
        // ¥99.
        tvPrice.setText("¥" + good.getSalePriceValue());
        tvPriceOriginal.setText("¥" + good.getOriginalPriceValue());

        // Stock and sold counts are joined with a bar, e.g. stock 5 and sold 12 show as 库存5 |
        // 已售12.
        tvStockInfo.setText("库存" + good.getStock() + " | 已售" + good.getSoldCount());

        String serviceRule = good.getServiceRule();
        // Only null falls back to the fixed default text; an empty rule string is shown as is.
        if(serviceRule == null) {
            serviceRule = "正品保证·假一赔十·闪电发货";
        }
        tvServiceTip.setText(serviceRule);
    }
}
