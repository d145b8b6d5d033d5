/*
 * Adapter for the auction item list, built on ABaseAdapter, which supplies the row layout id and
 * creates one SaleViewHolder per inflated row. Each bind fills in the cover image, title, bid
 * count and start price. It also makes the whole row open the sale detail screen for that item.
 */
package com.zebra.app.module.sale.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zebra.app.R;
import com.zebra.app.module.sale.fragment.SaleMainFragment;
import com.zebra.app.module.shop.adapter.ABaseAdapter;
import com.zebra.app.module.shop.model.SaleModel;
import com.zebra.app.shopping.basic.GenericFragmentHostPage;
import com.zebra.app.shopping.basic.PriceToolkit;
import com.zebra.app.thirdparty.utils.GlideUtils;

/**
 * 拍卖商品的展示
 */

public class SaleAdapter extends ABaseAdapter<SaleModel> {
    @Override
    public int getItemLayoutId() {
        return R.layout.sale_list_item;
    }

    @Override
    public SaleViewHolder getItemViewHolder(Context context, ViewGroup parent) {
        // Inflated with the parent for its layout params but not attached, since an AdapterView
        // does not accept children added directly.
        return new SaleViewHolder(LayoutInflater.from(context).inflate(getItemLayoutId(),parent,false));
    }

    public class SaleViewHolder extends ItemViewAdapter{


        @BindView(R.id.shop_main_shop_iv)
        ImageView mImageView;

        @BindView(R.id.shop_main_shop_title)
        TextView mTitleText;

        @BindView(R.id.shop_main_shop_des)
        TextView mDescText;

        @BindView(R.id.shop_main_shop_price)
        TextView mPriceText;


        SaleViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView(final SaleModel sale) {
            GlideUtils.load(mContext, mImageView, sale.getCoverUrl(), R.mipmap.ic_image_placeholder);
            mTitleText.setText(sale.getTitle());
            // The description shows the bid count with a "people bid" suffix; the price shows the
            // start price rather than a current bid.
            mDescText.setText(String.format("%s人出价" , sale.getBidCount()));
            mPriceText.setText(String.format("￥%s", PriceToolkit.formatMoney(sale.getStartPrice())));

            // The listener is replaced on every bind, so a recycled row always opens the sale it
            // currently shows, passing its id as dataId.
            mRootView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle targetBundle = new Bundle();
                    targetBundle.putString("dataId" , sale.getId());
                    GenericFragmentHostPage.navigateToFragment(mContext, SaleMainFragment.class ,targetBundle);
                }
            });
        }
    }
}
