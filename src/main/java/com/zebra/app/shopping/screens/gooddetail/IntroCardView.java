/*
 * Intro card on the detail page. setDataContext fills it from one GoodDetailData with the title,
 * the current price and the struck-through original price, the stock and sold counts, and a
 * service note.
 */
package com.zebra.app.shopping.screens.gooddetail;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.zebra.app.R;
import com.zebra.app.shopping.domain.model.GoodDetailData;

public class IntroCardView extends CardViewBase {

    @BindView(R.id.tvTitle)
    public TextView tvTitle;
    @BindView(R.id.tvServiceTip)
    public TextView tvServiceTip;
    @BindView(R.id.tvStockInfo)
    public TextView tvStockInfo;
    @BindView(R.id.tvPrice)
    public TextView tvPrice;
    @BindView(R.id.tvPriceOriginal)
    public TextView tvPriceOriginal;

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

    public void setDataContext(GoodDetailData data) {
        tvTitle.setText(data.getMainTitle());

        // strike through the original price
        tvPriceOriginal.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);

        // Both prices are shown as a ¥ sign followed by the getter's preformatted value.
        tvPrice.setText("¥" + data.getSalePriceValue());
        tvPriceOriginal.setText("¥" + data.getOriginalPriceValue());

        // The stock and sold counts share one line, with ' | ' between the two labelled numbers.
        tvStockInfo.setText("库存" + data.getStock() + " | 已售" + data.getSoldCount());

        String serviceRule = data.getServiceRule();
        // A null service rule falls back to a fixed default text, while an empty string is shown
        // as is.
        tvServiceTip.setText(serviceRule == null ? "正品保证·假一赔十·闪电发货" : serviceRule);
    }
}
