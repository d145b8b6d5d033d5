/*
 * Custom control for the editable part of a booking. It shows the delivery fee, holds the quantity
 * counter and the remark field, and rewrites all three from UserBookingFillData whenever a
 * setDataContext overload is called.
 */
package com.zebra.app.shopping.screens.booking;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.zebra.app.R;
import com.zebra.app.shopping.basic.Action;
import com.zebra.app.shopping.basic.controls.CustomControlBase;
import com.zebra.app.shopping.basic.controls.NumberCounter;
import com.zebra.app.shopping.domain.model.GoodDetailData;
import com.zebra.app.shopping.domain.model.UserBookingFillData;

public class BookingFillPanel extends CustomControlBase {

    @BindView(R.id.tvExperssFee)
    public TextView tvExperssFee;

    @BindView(R.id.etRemark)
    public EditText etRemark;

    @BindView(R.id.ctlNumberCounter)
    public NumberCounter ctlNumberCounter;


    public BookingFillPanel(Context context) {
        super(context);
    }

    public BookingFillPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BookingFillPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.shopping_booking_fill;
    }

    /**
     * 设置NumberCounter控制.
     */
    public void setupNumberCounter(int minValue, int maxValue, int defaultValue, final Action<Integer> onNumberChanged){
        // minValue and maxValue bound the counter, and onNumberChanged receives each new value.
        // The booking page passes 1 and the good's stock.
        ctlNumberCounter.setup(minValue, maxValue, defaultValue, onNumberChanged);
    }

    public void setDataContext(GoodDetailData goodData, UserBookingFillData userFillData){
        tvExperssFee.setText("快递 " + goodData.getFreightValue() + "元");
        // The no-callback setter matters because the booking page's counter callback ends in a
        // refresh that calls this method. A setter that fired onNumberChanged would call back into
        // that refresh.
        ctlNumberCounter.setCurrentWithoutCallback(userFillData.userSubmitStock);
        // Every refresh shows userFillData.remark, which the booking page reads from this field
        // before each refresh.
        etRemark.setText(userFillData.remark);
    }

    public void setDataContext(String freightStr, UserBookingFillData userFillData){
        // A null or empty freight string clears the label, while "12" shows as "快递 12元".
        tvExperssFee.setText(TextUtils.isEmpty(freightStr) ? "" : "快递 " + freightStr + "元");
        ctlNumberCounter.setCurrentWithoutCallback(userFillData.userSubmitStock);
        etRemark.setText(userFillData.remark);
    }
}
