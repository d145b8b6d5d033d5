/*
 * Bottom bar for an auction sale, with a call label showing the bid count and a booking button.
 * The button's text, enabled state and click behaviour depend on the auction phase. setData works
 * out the phase from the start and end times, the current clock and the deposit flag, then
 * processState applies it. Button clicks are forwarded to the SaleOperationAction given through
 * setAction.
 */
package com.zebra.app.module.sale.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zebra.app.R;
import com.zebra.app.module.sale.model.SaleDetailModel;
import com.zebra.app.shopping.basic.PriceToolkit;
import com.zebra.app.shopping.screens.gooddetail.CardViewBase;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class OperationBarView extends CardViewBase {


    @BindView(R.id.btnCall)
    public TextView btnCall;

    @BindView(R.id.btnBooking)
    public TextView btnBooking;

    /**
     * Receives pay and enter clicks; when null, clicks do nothing.
     */
    SaleOperationAction mAction;
    /**
     * Kept so processState can read the start time, bid count, deposit and max price.
     */
    private SaleDetailModel mData;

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
        return R.layout.sale_main_operbar;
    }

    /**
     * Start and end times are read as epoch milliseconds and compared with the device clock.
     */
    public void setData(SaleDetailModel data) {
        mData = data;
        Calendar sBeginDate = Calendar.getInstance();
        sBeginDate.setTime(new Date(Long.valueOf(data.getStartTime())));
        Calendar sEndDate = Calendar.getInstance();
        sEndDate.setTime(new Date(Long.valueOf(data.getEndTime())));
        Calendar sNowDate = Calendar.getInstance();
        sNowDate.setTime(new Date(System.currentTimeMillis()));
        // before and after are strict, so a time exactly equal to start or end falls into the
        // middle branch. Example: start 1000, end 2000, now 1500 and deposit flag 0 give state 1;
        // the same times with flag 1 give state 2.
        if (sNowDate.before(sBeginDate)) {
            processState(0);
        } else if (sNowDate.after(sEndDate)) {
            processState(3);
        } else {
            processState(data.getIsDepositDone() == 0 ? 1 : 2);
        }
    }

    public void setAction(SaleOperationAction action) {
        mAction = action;
    }

    // 0 未开始
    // 1 有报名 未交保证金
    // 2 有报名 已交保证金
    // 3 拍卖结束
    public void processState(int state) {
        // The call button is shown and booking enabled first, so a state set earlier (0 hides and
        // disables them) does not stay. A listener from an earlier state stays unless the new one
        // overwrites it. States read mData, so setData must run first. Values outside 0 to 3
        // change nothing else.
        btnCall.setVisibility(View.VISIBLE);
        btnBooking.setEnabled(true);
        switch (state) {
            case 0:
                btnCall.setVisibility(View.GONE);
                btnBooking.setEnabled(false);
                // The start time is formatted with the pattern M月d日 HH:mm in the device's default
                // time zone and placed before 准时开拍.
                btnBooking.setText(String.format("%s准时开拍",
                        new SimpleDateFormat("M月d日 HH:mm").format(new Date(Long.valueOf(mData.getStartTime())))));
                break;
            case 1:
                // The bid count is inserted through %s, so it prints its string form whatever its
                // type.
                btnCall.setText(String.format("%s人出价", mData.getBidCount()));
                // The deposit amount is formatted by PriceToolkit.formatMoney before it goes into
                // the label.
                btnBooking.setText(String.format("支付%s元保证金进入拍卖", PriceToolkit.formatMoney(mData.getDepositAmount())));
                // The null check on mAction runs at click time, so setAction may be called before
                // or after processState.
                btnBooking.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mAction != null)
                            mAction.payAction();
                    }
                });
                break;
            case 2:
                btnCall.setText(String.format("%s人出价", mData.getBidCount()));
                btnBooking.setText(String.format("支付%s元进入拍卖大厅", PriceToolkit.formatMoney(mData.getDepositAmount())));
                // This overwrites the text set on the line above, so the button ends up showing
                // the fixed enter-hall label.
                btnBooking.setText("进入出价大厅");
                // Replaces the pay listener from state 1, so a click now goes to comeAction.
                btnBooking.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (mAction != null)
                            mAction.comeAction();
                    }
                });
                break;
            case 3:
                btnCall.setText(String.format("%s人出价", mData.getBidCount()));
                // The final price shown is maxPrice. The button is disabled, so a listener left
                // from an earlier state stays attached but receives no clicks.
                btnBooking.setText(String.format("已结拍：成交价%s元", PriceToolkit.formatMoney(mData.getMaxPrice())));
                btnBooking.setEnabled(false);
                break;
        }
    }

    /**
     * payAction is fired from state 1 and comeAction from state 2.
     */
    public interface SaleOperationAction {
        void payAction();
        void comeAction();
    }
}
