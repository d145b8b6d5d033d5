/*
 * List adapter that shows bids, one row per BidListModel, and reuses row views through a holder
 * stored in each view's tag. On each bind the holder loads the bidder avatar and fills in the
 * time, nickname, price and state text. It marks the first row as the top bid.
 */
package com.zebra.app.module.sale.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zebra.app.R;
import com.zebra.app.module.common.DateUtil;
import com.zebra.app.module.sale.model.BidListModel;
import com.zebra.app.shopping.basic.PriceToolkit;
import com.zebra.app.thirdparty.utils.GlideUtils;

import java.util.List;

/**
 * 出价列表Adapter
 */

public class BidListAapter extends BaseAdapter {

    private Context mContext;
    private List<BidListModel> mData;

    public BidListAapter(Context context, List<BidListModel> data) {
        mContext = context;
        mData = data;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the list shows no rows instead of failing.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder itemHolder;
        // A new row is inflated only when no recycled view is offered; the holder rides in the
        // view tag so reuse skips the id lookups.
        if (convertView == null){
            convertView = LayoutInflater.from(mContext).inflate(R.layout.sale_detail_price_item, parent ,false);
            itemHolder = new ViewHolder(convertView);

            convertView.setTag(itemHolder);
        }else {
            itemHolder = (ViewHolder) convertView.getTag();
        }
        itemHolder.bindView(position ,mData.get(position));
        return convertView;
    }



    static class ViewHolder {

        @BindView(R.id.sale_detail_price_item_time)
        TextView mTimeText;

        @BindView(R.id.sale_detail_price_item_icon)
        ImageView mIconView;

        @BindView(R.id.sale_detail_price_item_name)
        TextView mNameText;

        @BindView(R.id.sale_detail_price_item_price)
        TextView mPriceText;

        @BindView(R.id.sale_detail_price_item_state)
        TextView mStateText;

        Context mContext;


        public  ViewHolder(View view){
            mContext = view.getContext();

            ButterKnife.bind(this , view);
        }
        public void bindView(int position , BidListModel item) {

            GlideUtils.load(mContext ,mIconView ,item.getBidderHeadImage(),R.mipmap.ic_image_placeholder);
            // Colors are set on both branches because recycled rows keep the color from their last
            // bind; position 0 is treated as the highest bid, so the data must arrive sorted with
            // the leading bid first.
            if (position == 0){
                mTimeText.setTextColor(Color.RED);
                mNameText.setTextColor(Color.RED);
                mPriceText.setTextColor(Color.RED);
                mStateText.setTextColor(Color.RED);
            }else {
                mTimeText.setTextColor(Color.GRAY);
                mNameText.setTextColor(Color.GRAY);
                mPriceText.setTextColor(Color.GRAY);
                mStateText.setTextColor(Color.GRAY);
            }

            mTimeText.setText(DateUtil.formatDate(item.getBidTime()));
            mNameText.setText(item.getNickName());
            // Prefixes the formatted tender price with the fullwidth yuan sign.
            mPriceText.setText(String.format("\uFFE5%s" , PriceToolkit.formatMoney(item.getTenderPrice())));
            // Row 0 gets the top-bid label and every other row gets the outbid label, matching the
            // red and gray coloring above.
            mStateText.setText(position == 0 ? "最高出价" : "出局");
        }
    }


}
