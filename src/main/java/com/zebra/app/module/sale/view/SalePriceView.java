/*
 * Bid panel for an auction. It shows the start price, an end-time text from
 * DateUtil.formatSaleDate that is refreshed once a second, and a proposed bid that the user raises
 * or lowers in fixed steps. setData stores the model and starts the once-a-second handler loop.
 * The minus, add and buy handlers, wired by SalePriceView_ViewBinding, adjust the proposed price
 * or submit it through BidAction. The loop keeps going until onDestory sets the stop flag.
 */
package com.zebra.app.module.sale.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zebra.app.R;
import com.zebra.app.module.common.DateUtil;
import com.zebra.app.module.sale.model.SaleDetailModel;
import com.zebra.app.shopping.basic.PriceToolkit;
import com.zebra.app.shopping.screens.gooddetail.CardViewBase;

public class SalePriceView extends CardViewBase {

    @BindView(R.id.sale_detail_price_title)
    TextView mTitleText;
    @BindView(R.id.sale_detail_price_price)
    TextView mPriceText;
    @BindView(R.id.sale_detail_price_time)
    TextView mTimeText;
    @BindView(R.id.sale_detail_price_minus)
    TextView mMinusText;
    @BindView(R.id.sale_detail_price_buy)
    TextView mBuyText;

    private SaleDetailModel mModel;
    /**
     * Start price; buyAction measures the plus amount from it.
     */
    private long mStaPrice;
    /**
     * Highest bid when the model was loaded; the proposed price never goes below it.
     */
    private long mMaxPrice;
    /**
     * Proposed bid; it starts equal to mMaxPrice.
     */
    private long mNowPrice;
    /**
     * Step added or removed by each add or minus press.
     */
    private long mDivPrice;
    /**
     * When true, the next pending message does nothing and posts no more, which ends the loop.
     */
    private boolean isDestory = false;
    /**
     * Each message refreshes the time text and posts another one a second later, so a single
     * message keeps the loop alive. The no-argument Handler uses the looper of the thread that
     * builds the view.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (!isDestory) {
                refresh();
                handler.sendEmptyMessageDelayed(1, 1000);
            }
        }
    };
    BidAction mAction;

    public SalePriceView(Context context) {
        super(context);
    }

    public SalePriceView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SalePriceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.sale_detail_price;
    }

    public void setData(SaleDetailModel model) {
        mModel = model;
        update();
    }

    private void update() {
        if (mModel != null) {
            isDestory = false;
            // refresh reads only mModel's end time, so it can run before the prices are parsed
            // below.
            refresh();
            handler.sendEmptyMessageDelayed(1, 1000);
            mTitleText.setText(Html.fromHtml(String.format("该产品<font color='#ff0000'>%s</font>起拍",
                    PriceToolkit.formatMoney(mModel.getStartPrice()))));
            // Prices are parsed as longs. The proposed price starts at the max price, so minus
            // stays disabled until add is pressed.
            mStaPrice = Long.valueOf(mModel.getStartPrice());
            mMaxPrice = Long.valueOf(mModel.getMaxPrice());
            mNowPrice = Long.valueOf(mModel.getMaxPrice());
            mDivPrice = Long.valueOf(mModel.getAddPrice());
            bindBtn();
        }
    }

    public void onDestory() {
        isDestory = true;
    }

    private void refresh() {
        mTimeText.setText(DateUtil.formatSaleDate(mModel.getEndTime()));
    }

    @OnClick(R.id.sale_detail_price_minus)
    public void minusAction() {
        // Lowers only while above the max. With max 100 and step 10, two presses take 120 down to
        // 100 and a third does nothing.
        if (mNowPrice > mMaxPrice) {
            mNowPrice -= mDivPrice;
            bindBtn();
        }
    }

    @OnClick(R.id.sale_detail_price_add)
    public void addAction() {
        // There is no upper limit; each press adds one step, e.g. 100 becomes 110 with step 10.
        mNowPrice += mDivPrice;
        bindBtn();
    }

    @OnClick(R.id.sale_detail_price_buy)
    public void buyAction() {
        // A bid is sent only when it exceeds the max price and a listener is set. plus is measured
        // from the start price, not the max: start 50, max 100 and proposed 120 send plus 70 and
        // tender 120.
        if (mNowPrice > mMaxPrice && mAction != null) {
            long plus = mNowPrice - mStaPrice;
            mAction.bid(String.valueOf(plus), String.valueOf(mNowPrice));
        }
    }

    private void bindBtn() {
        // Minus is enabled only while the proposed price is above the max.
        mMinusText.setEnabled(mNowPrice > mMaxPrice);
        mPriceText.setText(PriceToolkit.formatMoney(mNowPrice));
    }

    public void setAction(BidAction action) {
        mAction = action;
    }

    /**
     * Receives the plus amount and the full tender price, both as decimal strings.
     */
    public interface BidAction {
        void bid(String plusPrice, String tenderPrice);
    }
}
