/*
 * Fills a goods attribute card with five labelled lines: level, origin, material, size and weight,
 * each read from a GoodDetailData. When a value is null, the line shows 无 in its place.
 * CardViewBase gets the layout from getLayoutResId. setDataContext writes straight into the
 * @BindView fields, so it may only run after those fields are bound to the inflated layout.
 */
package com.zebra.app.module.sale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.zebra.app.R;
import com.zebra.app.module.sale.model.SaleDetailModel;
import com.zebra.app.shopping.domain.model.GoodDetailData;
import com.zebra.app.shopping.screens.gooddetail.CardViewBase;

public class SkusCardView extends CardViewBase {

    @BindView(R.id.tvMadein)
    public TextView tvMadein;
    @BindView(R.id.tvMetal)
    public TextView tvMetal;
    @BindView(R.id.tvObjectSize)
    public TextView tvObjectSize;
    @BindView(R.id.tvLevel)
    public TextView tvLevel;
    @BindView(R.id.tvWeight)
    public TextView tvWeight;

    public SkusCardView(Context context) {
        super(context);
    }

    public SkusCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SkusCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.shopping_card_skus_detail;
    }

    /**
     * The SaleDetailModel argument is never read; only good is used, and a null good throws on the
     * first getter.
     */
    public void setDataContext(SaleDetailModel data, GoodDetailData good) {
        tvLevel.setText(String.format("等级：%s", good.getLevel() == null ? "无" : good.getLevel()));
        tvMadein.setText(String.format("产地：%s", good.getMadeIn() == null ? "无" : good.getMadeIn()));
        tvMetal.setText(String.format("材质：%s",
                good.getMaterial() == null ? "无" : good.getMaterial()));
        // objectSize and sizeDesc are joined with no separator, so "20" and "cm" give 尺寸：20cm.
        // Either value alone is shown by itself, and 无 appears only when both are null.
        tvObjectSize.setText(String.format("尺寸：%s", good.getObjectSize() == null ?
                (good.getSizeDesc() == null ? "无" : good.getSizeDesc()) :
                (good.getSizeDesc() == null ?
                        good.getObjectSize() : good.getObjectSize() + good.getSizeDesc())));
        // The 克 suffix is added only when a weight exists, so a weight of 5 reads 重量：5克 and a null
        // weight reads 重量：无.
        tvWeight.setText(String.format("重量：%s", good.getWeight() == null ? "无" : good.getWeight() + "克"));
    }

}
