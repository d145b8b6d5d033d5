/*
 * Payment sheet with a price label, a close button and a pay button. The owner supplies the price
 * text and both click handlers after construction.
 */
package com.zebra.app.shopping.basic.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zebra.app.R;

public class PayPanel extends CustomControlBase {
    @BindView(R.id.btnClose)
    public View btnClose;
    @BindView(R.id.btnBooking)
    public View btnBooking;
    @BindView(R.id.tvPrice)
    public TextView tvPrice;

    public PayPanel(Context context) {
        super(context);
    }

    public PayPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PayPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.shopping_ctl_paypanel;
    }

    /**
     * Overrides the base hook with nothing, so the panel sets up no listeners of its own.
     */
    @Override
    public void onComponentDidMount() {
    }

    /**
     * The wrapper forwards every pay click to the given listener, which must be non-null by the
     * time the button is tapped.
     */
    public void setOnPayActionListener(final OnClickListener onPayActionListener) {
        btnBooking.setOnClickListener(new OnClickListener() {

            @Override
            public void onClick(View v) {
                onPayActionListener.onClick(v);

            }
        });
    }

    public void setOnCloseClicked(final OnClickListener onCloseClicked) {
        btnClose.setOnClickListener(onCloseClicked);
    }

    /**
     * The text is shown exactly as passed, with no formatting.
     */
    public void setOrderPrice(String orderPrice) {
        tvPrice.setText(orderPrice);
    }
}
