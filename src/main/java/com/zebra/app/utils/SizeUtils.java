/*
 * Converts dp to whole pixels by the screen density, rounding to nearest: 3 dp at density 1.5
 * gives 5.
 */
package com.zebra.app.utils;

import android.content.Context;

public class SizeUtils {

    public static int dp2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
