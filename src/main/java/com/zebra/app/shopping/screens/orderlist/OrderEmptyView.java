/*
 * A placeholder view shown when an order tab has no orders. It turns a tab's status code into a
 * matching "no orders" message.
 */
package com.zebra.app.shopping.screens.orderlist;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.zebra.app.R;
import com.zebra.app.shopping.basic.controls.CustomControlBase;

public class OrderEmptyView extends CustomControlBase {
    public OrderEmptyView(Context context) {
        super(context);
    }

    public OrderEmptyView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OrderEmptyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    protected int getLayoutResId() {
        return R.layout.shopping_item_order_empty;
    }
    @BindView(R.id.tv_message) public TextView mMessageText;
    /**
     * Does nothing if the text view is not bound or type is null. The null check matters because a
     * switch on a null String throws NullPointerException.
     */
    public void setMessage(String type){
        if (mMessageText != null && type != null)
        mMessageText.setText(coverMessage(type));
    }

    /**
     * Maps the five status codes used by the order tabs, for example "7" to the
     * no-orders-awaiting-receipt text. Any other code returns the empty string.
     */
    private String coverMessage(String type){
        String message = "";
        switch (type){
            case  "1":
                message = "暂无待付款订单";
                break;
            case  "6":
                message = "暂无待发货订单";
                break;
            case  "7":
                message = "暂无待收货订单";
                break;
            case  "8":
                message = "暂无待评价订单";
                break;
            case  "10":
                message = "暂无已完成订单";
                break;
        }
        return message;
    }
}
