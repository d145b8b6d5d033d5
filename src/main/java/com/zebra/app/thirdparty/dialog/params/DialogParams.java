package com.zebra.app.thirdparty.dialog.params;

import android.view.Gravity;

/**
 * Window of the dialog: its gravity on screen, its padding (left, top, right, bottom px) and its
 * window animation style (0 keeps the theme's).
 */
public class DialogParams
{
    public int gravity = Gravity.CENTER;
    public int[] mPadding;
    public int animStyle;
    public boolean cancelable = true;
    public boolean canceledOnTouchOutside = true;
}
