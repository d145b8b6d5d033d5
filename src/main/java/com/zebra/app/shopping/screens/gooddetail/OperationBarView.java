/*
 * Bottom bar on the detail page with a call button and a booking button. It holds no state and
 * only forwards click listeners, which the page sets through setOnPhoneCallListener and
 * setMagorActionListener once construction has bound both buttons.
 */
package com.zebra.app.shopping.screens.gooddetail;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;

import com.zebra.app.R;

public class OperationBarView extends CardViewBase {
    @BindView(R.id.btnCall)
    public View btnCall;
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
        return R.layout.shopping_ctl_detail_operbar;
    }

    /**
     * Replaces any earlier listener on the call button, since a View keeps only one click
     * listener.
     */
    public void setOnPhoneCallListener(OnClickListener onClickListener) {
        btnCall.setOnClickListener(onClickListener);
    }

    public void setMagorActionListener(OnClickListener onClickListener) {
        btnBooking.setOnClickListener(onClickListener);
    }
}
