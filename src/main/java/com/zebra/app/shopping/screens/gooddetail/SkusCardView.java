/*
 * Shows a product's specification card: the layout id is handed to CardViewBase, and
 * setDataContext fills five bound text views from one GoodDetailData, each with a fixed label
 * prefix and a placeholder when the field is null.
 */
package com.zebra.app.shopping.screens.gooddetail;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.zebra.app.R;
import com.zebra.app.shopping.domain.model.GoodDetailData;

public class SkusCardView extends CardViewBase {
    @BindView(R.id.tvWeight)
    public TextView tvWeight;

    @BindView(R.id.tvLevel)
    public TextView tvLevel;

    @BindView(R.id.tvMadein)
    public TextView tvMadein;

    @BindView(R.id.tvMetal)
    public TextView tvMetal;

    @BindView(R.id.tvObjectSize)
    public TextView tvObjectSize;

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
     * The views must already be bound and data must be non-null. Every getter result is checked
     * for null, so a missing field prints the placeholder instead of the text null.
     */
    public void setDataContext(GoodDetailData data) {
        tvLevel.setText(String.format("等级：%s", data.getLevel() == null ? "无" : data.getLevel()));
        tvMadein.setText(String.format("产地：%s", data.getMadeIn() == null ? "无" : data.getMadeIn()));
        tvMetal.setText(String.format("材质：%s", data.getMaterial() == null ? "无" : data.getMaterial()));
        // Size combines two fields: both null gives the placeholder, one null gives the other, and
        // both present are joined with no separator, so 30 and cm become 30cm.
        tvObjectSize.setText(String.format("尺寸：%s", data.getObjectSize() == null ? (data.getSizeDesc() == null ? "无" : data.getSizeDesc()) : (data.getSizeDesc() == null ? data.getObjectSize() : data.getObjectSize() + data.getSizeDesc())));
        // The gram unit is appended only when a weight is present, so 5 prints as 5克.
        tvWeight.setText(String.format("重量：%s", data.getWeight() == null ? "无" : (data.getWeight() + "克")));
    }
}
