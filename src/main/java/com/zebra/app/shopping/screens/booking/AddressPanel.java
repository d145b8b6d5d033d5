/*
 * Custom control that inflates the booking address layout and shows the consignee name, the phone
 * and a combined address line from the booking data.
 */
package com.zebra.app.shopping.screens.booking;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import butterknife.BindView;

import com.zebra.app.R;
import com.zebra.app.shopping.basic.controls.CustomControlBase;
import com.zebra.app.shopping.domain.model.UserAddress;
import com.zebra.app.shopping.domain.model.UserBookingFillData;

public class AddressPanel extends CustomControlBase {

    @BindView(R.id.tvConsignee)
    public TextView tvConsignee;
    @BindView(R.id.tvConsigneePhone)
    public TextView tvConsigneePhone;
    @BindView(R.id.addressText)
    public TextView addressText;

    public AddressPanel(Context context) {
        super(context);
    }

    public AddressPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AddressPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.shopping_booking_address;
    }

    public void setDataContext(UserBookingFillData userFillData){
        UserAddress userAddress = userFillData.userAddress;

        // With no address nothing is written, so the text views keep whatever they showed before,
        // and userFillData itself must be non-null. A zone "X" and an address "Y" display as "X
        // Y".
        if (userAddress != null){
            tvConsignee.setText(userAddress.name);
            tvConsigneePhone.setText(userAddress.phone);
            addressText.setText(userAddress.zone + " " + userAddress.address);
        }
    }
}
