/*
 * Compact product summary card for the booking screen, showing seller avatar and name, cover
 * image, title, price and the chosen quantity. getLayoutResId names the layout this control is
 * built from, and the @BindView fields refer to views in it. Callers push data through one of two
 * setDataContext overloads, one for a regular good and one for a bid-list entry. Both overloads
 * read the quantity from the user's booking fill data.
 */
package com.zebra.app.shopping.screens.booking;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zebra.app.R;
import com.zebra.app.module.sale.model.MyBidListModel;
import com.zebra.app.shopping.basic.PriceToolkit;
import com.zebra.app.shopping.basic.controls.CustomControlBase;
import com.zebra.app.shopping.domain.model.GoodDetailData;
import com.zebra.app.shopping.domain.model.SellerInfo;
import com.zebra.app.shopping.domain.model.UserBookingFillData;
import com.zebra.app.thirdparty.utils.GlideUtils;

public class GoodIntroCard extends CustomControlBase {
    @BindView(R.id.tvProviderAvatar)
    public ImageView tvProviderAvatar;
    @BindView(R.id.tvProviderName)
    public TextView tvProviderName;
    @BindView(R.id.ivGoodCover)
    public ImageView ivGoodCover;
    @BindView(R.id.tvGoodName)
    public TextView tvGoodName;
    @BindView(R.id.tvPrice)
    public TextView tvPrice;
    @BindView(R.id.tvBookingNum)
    public TextView tvBookingNum;

    public GoodIntroCard(Context context) {
        super(context);
    }

    public GoodIntroCard(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GoodIntroCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.shopping_booking_intro;
    }

    /**
     * Seller fields are written only when the detail carries seller info; otherwise the avatar and
     * name keep whatever they showed before. The price uses the detail's preformatted sale price
     * value, and the cover image is loaded through GlideUtils with a placeholder.
     */
    public void setDataContext(GoodDetailData goodData, UserBookingFillData userFillData) {
        SellerInfo sellerInfo = goodData.getSellerInfo();

        if (sellerInfo != null) {
            tvProviderName.setText(sellerInfo.getNickName());

            GlideUtils.load(getContext(), tvProviderAvatar, sellerInfo.getHeadImage(), R.mipmap.ic_image_placeholder);
        }

        tvGoodName.setText(goodData.getMainTitle());
        tvPrice.setText(goodData.getSalePriceValue());

        // The quantity is prefixed with x, so a userSubmitStock of 3 shows as x3.
        tvBookingNum.setText("x" + String.valueOf(userFillData.userSubmitStock));

        GlideUtils.load(this.getContext(), ivGoodCover, goodData.getCoverUrl(), R.mipmap.ic_image_placeholder);
    }

    /**
     * Bid-list variant: the title is blanked, the price comes from the auction's max price
     * formatted by PriceToolkit.formatMoney, and the cover slot shows the bidder head image. The
     * seller views are not touched here.
     */
    public void setDataContext(MyBidListModel model, UserBookingFillData userFillData) {
        tvGoodName.setText("");
        tvPrice.setText(PriceToolkit.formatMoney(model.getAuctionInfo().getMaxPrice()));
        tvBookingNum.setText("x" + String.valueOf(userFillData.userSubmitStock));

        GlideUtils.load(this.getContext(), ivGoodCover, model.getBidderHeadImage(), R.mipmap.ic_image_placeholder);
    }
}
