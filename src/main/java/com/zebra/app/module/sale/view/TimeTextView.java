/*
 * Shows an auction's end time and re-checks it once a second until the end has passed, then shows
 * 已结束. setEndTime stores the time and clears any pending refresh. If the auction has not ended, it
 * renders the formatted time and posts message 1 for one second later. The handler answers that
 * message by calling setEndTime again with the stored value, which closes the loop. Attaching to a
 * window restarts the loop from the stored time, and detaching removes the pending message.
 */
package com.zebra.app.module.sale.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.zebra.app.module.common.DateUtil;

/**
 * 拍卖时间的Textview
 */

public class TimeTextView extends AppCompatTextView {
    /**
     * Last end time received; it stays null until setEndTime gets a non-null value.
     */
    private String mEndTime;

    public TimeTextView(Context context) {
        super(context);
    }

    public TimeTextView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeTextView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setEndTime(String endTime) {
        // A null end time is ignored, so the current text and any already scheduled refresh stay
        // unchanged.
        if (endTime != null) {
            if (DateUtil.isBidEnd(endTime)) {
                // 已经结束了
                mEndTime = endTime;
                // 已经结束了，停止Handler的刷新
                handler.removeMessages(1);
                setText("已结束");
            } else {
                // Removing before posting keeps at most one refresh pending, even when outside
                // callers and the handler both call setEndTime.
                mEndTime = endTime;
                // 需要更新的
                handler.removeMessages(1);
                setText(String.format("%s结束拍卖", DateUtil.formatSaleDate(mEndTime)));
                handler.sendEmptyMessageDelayed(1,1000);
            }
        }
    }

    /**
     * Re-renders the end-time text every second through setEndTime, which shows the ended label
     * and stops once the end time has passed. Leaving the window stops it too; coming back starts
     * it again.
     */
    Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            setEndTime(mEndTime);
        }
    };

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Before any end time has been set, mEndTime is null and this call does nothing.
        setEndTime(mEndTime);
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeMessages(1);
        super.onDetachedFromWindow();
    }
}
