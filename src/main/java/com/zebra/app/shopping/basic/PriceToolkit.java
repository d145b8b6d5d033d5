/*
 * Formats an amount given in hundredths as a decimal string.
 */
package com.zebra.app.shopping.basic;

import android.text.TextUtils;

/**
 * 价格
 */
public class PriceToolkit {


    /**
     * Empty text, null or the text "null" give "0.00"; any other non-numeric text makes
     * Long.parseLong throw NumberFormatException.
     */
    public static String formatMoney(String money) {
        if (TextUtils.isEmpty(money) || "null".equals(money)) {
            return "0.00";
        }
        else {
            return formatMoney(Long.parseLong(money));
        }
    }

    public static String formatMoney(long money) {
        // Examples: 1234 gives "12.34", 305 gives "3.05", and 500 gives "5.00".
        long y = (money % 100);
        String ret = "0.00";
        if (y == 10) {
            ret = (money / 100) + ".1";
        }
        else if (y > 9) {
            ret = (money / 100) + "." + y;
        }
        else if (y > 0) {
            ret = (money / 100) + ".0" + y;
        }
        else {
            ret = (money / 100) + ".00";
        }
        return ret;
    }

}
