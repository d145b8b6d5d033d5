/*
 * Bottom bar on the booking screen, showing the total to pay and a booking button. The host
 * attaches the button's click handler through setMagorActionListener. It pushes totals through one
 * of two setDataContext overloads, each of which computes an integer amount and formats it with
 * PriceToolkit.formatMoney.
 */
package com.zebra.app.shopping.screens.booking;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zebra.app.R;
import com.zebra.app.shopping.basic.PriceToolkit;
import com.zebra.app.shopping.domain.model.GoodDetailData;
import com.zebra.app.shopping.domain.model.UserBookingFillData;
import com.zebra.app.shopping.screens.gooddetail.CardViewBase;

public class OperationBarView extends CardViewBase {
    @BindView(R.id.tvPrice)
    public TextView tvPrice;
    @BindView(R.id.tvPriceTip)
    public TextView tvPriceTip;
    @BindView(R.id.btnBooking)
    public View btnBooking;

    public OperationBarView(Context context) {
        super(context);
    }

    public OperationBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OperationBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.shopping_ctl_booking_operbar;
    }

    public void setMagorActionListener(OnClickListener onClickListener) {
        btnBooking.setOnClickListener(onClickListener);
    }

    /**
     * The total is quantity times sale price plus freight, all parsed as integers. For example, 2
     * units at a sale price of 1500 with freight 1000 give 2*1500+1000 = 4000. Integer.parseInt
     * throws NumberFormatException if either string is not a whole number.
     */
    public void setDataContext(GoodDetailData goodData, UserBookingFillData userFillData) {
        int price = (userFillData.userSubmitStock * Integer.parseInt(goodData.getSalePrice()) +
                Integer.parseInt(goodData.getFreight()));
        tvPrice.setText(PriceToolkit.formatMoney(price));

        // The tip text embeds the value from getFreightValue, a separate getter from the
        // getFreight string parsed above.
        tvPriceTip.setText("（含运费" + goodData.getFreightValue() + "元）");
    }

    /**
     * Auction variant: the total is quantity times maxPrice with no freight added, and the tip
     * line is cleared.
     */
    public void setDataContext(String maxPrice, UserBookingFillData userFillData) {
        int price = (userFillData.userSubmitStock * Integer.parseInt(maxPrice));

        tvPrice.setText(PriceToolkit.formatMoney(price));
        tvPriceTip.setText("");
    }
}
