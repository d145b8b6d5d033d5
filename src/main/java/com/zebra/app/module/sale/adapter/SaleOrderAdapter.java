/*
 * Shows the user's auction bids as list rows and sends taps on each row's button to the payment
 * page or the auction-detail page. The adapter supplies the row layout and a LiveViewHolder.
 * bindView fills the holder's bound views from one MyBidListModel, reading nearly everything from
 * its auction info. The button's label and click target depend on whether the auction has ended
 * and on the model's buyer and knocked-out flags. The two listener classes capture the context and
 * the model at bind time and navigate through GenericFragmentHostPage.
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
import com.zebra.app.module.common.DateUtil;
import com.zebra.app.module.sale.fragment.SaleBuyFragment;
import com.zebra.app.module.sale.fragment.SaleDetailFragment;
import com.zebra.app.module.sale.model.MyBidListModel;
import com.zebra.app.module.sale.view.TimeTextView;
import com.zebra.app.module.shop.adapter.ABaseAdapter;
import com.zebra.app.shopping.basic.GenericFragmentHostPage;
import com.zebra.app.shopping.basic.PriceToolkit;
import com.zebra.app.thirdparty.utils.GlideUtils;

public class SaleOrderAdapter extends ABaseAdapter<MyBidListModel> {

    @Override
    public int getItemLayoutId() {
        return R.layout.sale_order_item;
    }

    @Override
    public LiveViewHolder getItemViewHolder(Context context, ViewGroup parent) {
        // Inflated with attachToRoot false, so the list itself attaches the row.
        return new LiveViewHolder(LayoutInflater.from(context).inflate(getItemLayoutId(), parent, false));
    }

    public class LiveViewHolder extends ItemViewAdapter {

        @BindView(R.id.sale_order_item_icon)
        ImageView mIconView;
        @BindView(R.id.sale_order_item_title)
        TextView mTitleText;
        @BindView(R.id.sale_order_item_num)
        TextView mNumText;
        @BindView(R.id.sale_order_item_price)
        TextView mPriceText;
        @BindView(R.id.sale_order_item_time)
        TimeTextView mTimeText;
        @BindView(R.id.sale_order_item_btn)
        TextView mBtnText;

        Context mContext;

        LiveViewHolder(View itemView) {
            super(itemView);
            // The row's own context is kept for image loading and for the button's navigation.
            mContext = itemView.getContext();
        }


        /**
         * Rows are reused, so each branch below sets the label, and every branch that should act
         * sets a fresh listener for the current model.
         */
        @Override
        public void bindView(final MyBidListModel model) {

            // Passes a placeholder resource along with the auction's head image.
            GlideUtils.load(mContext, mIconView, model.getAuctionInfo().getHeadImage(), R.mipmap.ic_image_placeholder);

            mTitleText.setText(model.getAuctionInfo().getNickName());
            mNumText.setText(String.format("%s个出价", model.getAuctionInfo().getBidCount()));
            // The max price is formatted by PriceToolkit before it is placed after the currency
            // sign.
            mPriceText.setText(String.format("当前价：￥ %s", PriceToolkit.formatMoney(model.getAuctionInfo().getMaxPrice())));

            // If the auction has ended, a buyer flag of 1 leads to final payment and any other
            // value gets a label with no listener. If it is still live, the label follows the
            // knocked-out flag, but both labels open the detail page. Example: ended with isBuyer
            // 0 gives no action; live with isKnockOut 1 shows the knocked-out label yet still
            // navigates to detail.
            if(DateUtil.isBidEnd(model.getAuctionInfo().getEndTime())){
                if(1 == model.getIsBuyer()){
                    mBtnText.setText("支付尾款");
                    mBtnText.setOnClickListener(new PaylAction(mContext, model));
                }else{
                    mBtnText.setText("已出局");
                    // Clears any listener that a recycled row may still carry.
                    mBtnText.setOnClickListener(null);
                }
            }else {
                if(model.getIsKnockOut() == 1){
                    mBtnText.setText("已出局");
                }else {
                    mBtnText.setText("去竞拍");
                }
                mBtnText.setOnClickListener(new SaleDetailAction(mContext, model));
            }

            // The time view gets the same end time that chose the branch above.
            mTimeText.setEndTime(model.getAuctionInfo().getEndTime());
        }
    }

    /**
     * Opens SaleBuyFragment with the whole model serialized under "model", the key that fragment
     * reads back.
     */
    static class PaylAction implements View.OnClickListener{

        private Context mContext;
        private MyBidListModel model;

        public PaylAction(Context context, MyBidListModel mModel){
            mContext = context;
            model = mModel;
        }
        @Override
        public void onClick(View view) {
            Bundle targetBundle = new Bundle();
            targetBundle.putSerializable("model", model);
            GenericFragmentHostPage.navigateToFragment(mContext, SaleBuyFragment.class, targetBundle);
        }
    }

    /**
     * Opens SaleDetailFragment with only the auction id, under "dataId".
     */
    static class SaleDetailAction implements View.OnClickListener{

        private Context mContext;
        private MyBidListModel model;

        public SaleDetailAction(Context context, MyBidListModel mModel){
            mContext = context;
            model = mModel;
        }
        @Override
        public void onClick(View view) {
            Bundle targetBundle = new Bundle();
            targetBundle.putString("dataId", model.getAuctionInfo().getId());
            GenericFragmentHostPage.navigateToFragment(mContext, SaleDetailFragment.class, targetBundle);
        }
    }
}
