/*
 * Stepper that keeps an integer between min and max, changed by the plus and minus buttons or by
 * setup. Every change goes through one private method. That method clamps the value, updates the
 * text, icon and button states, and reports the result to the action given to setup.
 */
package com.zebra.app.shopping.basic.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.zebra.app.R;
import com.zebra.app.shopping.basic.Action;

public class NumberCounter extends CustomControlBase {
    @BindView(R.id.ivMinus)
    public ImageView ivMinus;
    @BindView(R.id.ivAdd)
    public View ivAdd;
    @BindView(R.id.tvNumber)
    public TextView tvNumber;
    private Action<Integer> onNumberChanged;
    /**
     * Last value after clamping. Button taps step from it.
     */
    private int currentValue;
    private int min = 0;
    private int max = 10;

    public NumberCounter(Context context) {
        super(context);
    }

    public NumberCounter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberCounter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.shopping_ctl_numbercounter;
    }

    @Override
    protected void onComponentDidMount() {
        ivAdd.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onNumberChanged(currentValue + 1);
            }
        });
        ivMinus.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onNumberChanged(currentValue - 1);
            }
        });
    }

    /**
     * Must run before either button is tapped, since every change calls the action given here. It
     * also clamps defaultValue and fires the action once right away.
     */
    public void setup(int min, int max, int defaultValue, Action<Integer> onNumberChanged) {
        this.onNumberChanged = onNumberChanged;
        this.min = min;
        this.max = max;
        this.currentValue = defaultValue;
        onNumberChanged(currentValue);
    }

    /**
     * 把数值限制在 [min, max] 内，刷新显示与按钮状态后回调
     */
    private void onNumberChanged(int currentNacked) {
        // Example: with min 1, max 5 and value 5, tapping plus gives 6, which is clamped to 5.
        // Plus is then disabled, and the action still fires with 5.
        if (currentNacked > max) {
            currentNacked = max;
        } else if (currentNacked < min) {
            currentNacked = min;
        }
        // At min, minus gets the disabled icon as well as being disabled below.
        int icId = R.mipmap.ic_minus;
        if (currentNacked <= min) {
            icId = R.mipmap.ic_minus_disable;
        }
        ivMinus.setImageResource(icId);
        this.currentValue = currentNacked;
        tvNumber.setText(String.valueOf(currentNacked));
        ivMinus.setEnabled(currentNacked > min);
        ivAdd.setEnabled(currentNacked < max);
        onNumberChanged.execute(currentNacked);
    }

    /**
     * Changes only the shown text, with no clamping. currentValue is untouched, so the next tap
     * steps from the previous value.
     */
    public void setCurrentWithoutCallback(int userSubmitStock) {
        tvNumber.setText(String.valueOf(userSubmitStock));
    }
}
