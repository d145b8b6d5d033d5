/*
 * Shows one ordered good (cover, title, unit price and quantity) taken from the "orderData"
 * argument, and lets the user submit a text review of it. onComponentDidMount reads the argument
 * before binding, so the views see the loaded order. A non-empty review is posted to modifyOrder
 * with the order number and the fixed status "10". On success, RateCallBack.sendAction is called
 * and the page closes.
 */
package com.zebra.app.module.shop.fragment;

import android.text.TextUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zebra.app.R;
import com.zebra.app.base.ConstantsUrlForShopping;
import com.zebra.app.http.ParamBuilder;
import com.zebra.app.module.common.RateCallBack;
import com.zebra.app.shopping.basic.archmvp.EffecitiveWorkFragment;
import com.zebra.app.shopping.domain.model.OrderData;
import com.zebra.app.shopping.domain.model.response.OrderResponse;
import com.zebra.app.thirdparty.utils.GlideUtils;
import com.zebra.app.utils.ToastUtils;

public class RatingOrderFragment extends EffecitiveWorkFragment{

    @Override
    protected int getLayoutId() {
        return R.layout.shop_rating_good;
    }

    @BindView(R.id.shop_rating_good_icon)
    ImageView mImageView;
    @BindView(R.id.shop_rating_good_name)
    TextView mTitleText;
    @BindView(R.id.shop_rating_good_price)
    TextView mPriceText;
    @BindView(R.id.shop_rating_good_num)
    TextView mNumText;
    @BindView(R.id.shop_rating_good_et)
    EditText mEditText;
    @BindView(R.id.shop_rating_good_order)
    TextView mOrderText;


    private OrderData mData;

    @Override
    protected void onComponentDidMount() {
        super.onComponentDidMount();
        initData();
        bindView();
    }

    private void initData() {
        // The order is passed in as a Serializable under "orderData". If it is absent, mData stays
        // null and bindView leaves the views empty.
        mData = (OrderData) getArguments().getSerializable("orderData");
    }

    private void bindView() {
        if (null != mData) {
            GlideUtils.load(getContext(), mImageView, mData.getCoverUrl(), R.mipmap.ic_image_placeholder);
            mTitleText.setText(mData.getTitle());
            // A unit price of 12.5 shows as "￥12.5" and a quantity of 2 as "x2". A null value
            // shows empty text.
            mPriceText.setText((null == mData.getUnitPriceValue()) ? "" : "￥" + mData.getUnitPriceValue());
            mNumText.setText((null == mData.getQuantity()) ? "" : "x" + mData.getQuantity());
        }
    }

    @OnClick(R.id.shop_rating_good_order)
    public void ratingAction() {
        rating();
    }

    private void rating() {
        // An empty review only shows a toast. No request is sent.
        if (TextUtils.isEmpty(mEditText.getText())) {
            ToastUtils.showToast(getContext(), "请填写评价内容");
            return;
        }
        rateOrder();
    }

    @OnClick(R.id.shop_rating_good_back)
    public void backAction() {
        closePage();
    }

    private void rateOrder() {
        ParamBuilder req = ParamBuilder.create();
        req.add("orderNo", mData.getOrderNo());
        // The status is always sent as "10", together with the order number and the review text.
        req.add("orderStatus", "10");
        req.add("content", mEditText.getText().toString());
        loadViaPost(ConstantsUrlForShopping.modifyOrder(), req, OrderResponse.class, new EffectiveCaseCallback<OrderResponse, OrderData>() {
            @Override
            protected void onDataArrived(OrderData orderData) {
                ToastUtils.showToast(getContext(), "评价成功");
                // RateCallBack.sendAction is called before closing, so it runs while this page is
                // still open.
                RateCallBack.sendAction();
                closePage();
            }
        });
    }
}
