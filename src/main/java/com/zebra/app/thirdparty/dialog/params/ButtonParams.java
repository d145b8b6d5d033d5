package com.zebra.app.thirdparty.dialog.params;

import android.view.View;

/**
 * textColor 0 keeps the layout's colour.
 */
public class ButtonParams
{
    public String text;
    public int textColor;
    public View.OnClickListener listener;
}
