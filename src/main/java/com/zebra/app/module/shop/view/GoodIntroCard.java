/*
 * Booking intro card whose child views are bound by id from the layout this class returns to
 * CustomControlBase. setDataContext fills the name, price, booked quantity and cover image from a
 * bid-list model and the user's booking data.
 */
package com.zebra.app.module.shop.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zebra.app.R;
import com.zebra.app.module.sale.model.MyBidListModel;
import com.zebra.app.shopping.basic.PriceToolkit;
import com.zebra.app.shopping.basic.controls.CustomControlBase;
import com.zebra.app.shopping.domain.model.UserBookingFillData;
import com.zebra.app.thirdparty.utils.GlideUtils;

public class GoodIntroCard extends CustomControlBase {
	@BindView(R.id.ivGoodCover) public ImageView ivGoodCover;
	@BindView(R.id.tvGoodName) public TextView tvGoodName;
	@BindView(R.id.tvPrice) public TextView tvPrice;
	@BindView(R.id.tvProviderAvatar) public ImageView tvProviderAvatar;
	@BindView(R.id.tvProviderName) public TextView tvProviderName;
	@BindView(R.id.tvBookingNum) public TextView tvBookingNum;

	public GoodIntroCard(Context context) {
		super(context);
	}

	public GoodIntroCard(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public GoodIntroCard(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override protected int getLayoutResId() {
		return R.layout.shopping_booking_intro;
	}

	/**
	 * Both arguments must be non-null, and so must model.getAuctionInfo(), since each is
	 * dereferenced. The name is cleared to an empty string, and the provider avatar and name views
	 * are left as they are.
	 */
	public void setDataContext(MyBidListModel model, UserBookingFillData userFillData) {
		tvGoodName.setText("");
		tvPrice.setText(PriceToolkit.formatMoney(model.getAuctionInfo().getMaxPrice()));
		// The quantity gets an "x" prefix, so a userSubmitStock of 3 shows as "x3".
		tvBookingNum.setText("x" + String.valueOf(userFillData.userSubmitStock));
		GlideUtils.load(getContext(), ivGoodCover, model.getBidderHeadImage(), R.mipmap.ic_image_placeholder);
	}
}
