/*
 * Shows a short toast for a message, silently skipping a null message.
 */
package com.zebra.app.utils;

import android.content.Context;
import android.widget.Toast;

public class ToastUtils {

    public static void showToast(Context context,String msg){
        if (null!=msg){
            Toast.makeText(context,msg,Toast.LENGTH_SHORT).show();
        }

    }
}
