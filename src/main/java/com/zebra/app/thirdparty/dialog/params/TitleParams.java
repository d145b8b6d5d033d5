/*
 * Holds title text and gravity; null text hides the title, and gravity defaults to centre.
 */
package com.zebra.app.thirdparty.dialog.params;

import android.view.Gravity;

public class TitleParams
{
    public String text;
    public int gravity = Gravity.CENTER;
}
