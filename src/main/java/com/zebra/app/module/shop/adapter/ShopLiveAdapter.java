/*
 * Lists live-sale goods using ABaseAdapter's paging and loading footer. Each row shows a title,
 * the stock count, a price prefixed with ￥ and a buy button. Only the buy text has a click
 * listener: it opens LiveBuyFragment with the good's id under "goodsId", and tapping elsewhere on
 * the row does nothing here.
 */
package com.zebra.app.module.shop.adapter;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zebra.app.R;
import com.zebra.app.module.shop.fragment.LiveBuyFragment;
import com.zebra.app.module.shop.model.ShopLiveModel;
import com.zebra.app.shopping.basic.GenericFragmentHostPage;

/**
 * 商场内容-直播
 */
public class ShopLiveAdapter extends ABaseAdapter<ShopLiveModel> {

    @Override
    public LiveViewHolder getItemViewHolder(Context context, ViewGroup parent) {
        return new LiveViewHolder(LayoutInflater.from(context).inflate(getItemLayoutId(), parent, false));
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.shop_live_item;
    }

    public class LiveViewHolder extends ABaseAdapter<ShopLiveModel>.ItemViewAdapter {
        /**
         * 标题
         */
        @BindView(R.id.shop_live_item_title)
        TextView mTitleText;
        /**
         * 数量
         */
        @BindView(R.id.shop_live_item_num)
        TextView mNumText;
        /**
         * 价格
         */
        @BindView(R.id.shop_live_item_price)
        TextView mPriceText;
        /**
         * 购买
         */
        @BindView(R.id.shop_live_item_buy)
        TextView mBuyText;

        LiveViewHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView(final ShopLiveModel good) {
            mTitleText.setText(good.getMainTitle());
            // The stock goes into 库存%s个, so a stock of 12 reads 库存12个; a null stock prints as
            // null.
            mNumText.setText(String.format("库存%s个", good.getStock()));
            // %s takes the sale price value as given, so a value of 99 reads ￥99.
            mPriceText.setText(String.format("￥%s", good.getSalePriceValue()));


            // The listener is set again on every bind, so a recycled row's buy button always uses
            // the id of the good it currently shows.
            mBuyText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Bundle targetBundle = new Bundle();
                    targetBundle.putString("goodsId",good.getId());
                    GenericFragmentHostPage.navigateToFragment(mContext, LiveBuyFragment.class, targetBundle);
                }
            });
        }
    }
}
