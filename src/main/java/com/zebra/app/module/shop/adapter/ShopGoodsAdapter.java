/*
 * Lists shop goods using ABaseAdapter's paging and loading footer. Each row shows a cover image,
 * main title, subtitle and sale price. GoodsViewHolder's view fields are bound in the
 * ItemViewAdapter constructor, and bindView then fills them from a MainShopModel. Tapping a row
 * opens the goods detail Fragment with the good's id under "dataId".
 */
package com.zebra.app.module.shop.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zebra.app.R;
import com.zebra.app.module.shop.model.main.MainShopModel;
import com.zebra.app.shopping.basic.GenericFragmentHostPage;
import com.zebra.app.shopping.screens.gooddetail.Fragment;
import com.zebra.app.thirdparty.utils.GlideUtils;

/**
 *
 * 商城内容-商品
 */

public class ShopGoodsAdapter extends ABaseAdapter<MainShopModel> {

    @Override
    public GoodsViewHolder getItemViewHolder(Context context, ViewGroup parent) {
        // The parent is passed so the row gets its layout params. attachToRoot is false because
        // RecyclerView attaches rows itself.
        return new GoodsViewHolder(LayoutInflater.from(context).inflate(getItemLayoutId(), parent, false));
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.shop_main_shop;
    }

    public class GoodsViewHolder extends ItemViewAdapter {

        /**
         * 图片
         */
        @BindView(R.id.shop_main_shop_iv)
        ImageView mImageView;
        /**
         * 标题
         */
        @BindView(R.id.shop_main_shop_title)
        TextView mTitleText;
        /**
         * 描述信息
         */
        @BindView(R.id.shop_main_shop_des)
        TextView mDescText;
        /**
         * 价格
         */
        @BindView(R.id.shop_main_shop_price)
        TextView mPriceText;

        GoodsViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView(MainShopModel good) {
            GlideUtils.load(mContext,mImageView,good.getCoverUrl(),R.mipmap.ic_image_placeholder);
            mTitleText.setText(good.getMainTitle());
            mDescText.setText(good.getSubTitle());
            // The price text is shown exactly as getSalePriceValue returns it, with no currency
            // sign added here.
            mPriceText.setText(good.getSalePriceValue());
            // The listener is replaced on every bind, so a recycled row always opens the good it
            // currently shows.
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle targetBundle = new Bundle();
                    targetBundle.putString("dataId",good.getId());
                    GenericFragmentHostPage.navigateToFragment(mContext,Fragment.class,targetBundle);
                }
            });
        }
    }
}
