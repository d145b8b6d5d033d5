package com.zebra.app.thirdparty.dialog.params;

import android.view.Gravity;

/**
 * padding: left, top, right, bottom px; null keeps the layout's.
 */
public class TextParams
{
    public String text;
    public int gravity = Gravity.CENTER;
    public int[] padding;
}
