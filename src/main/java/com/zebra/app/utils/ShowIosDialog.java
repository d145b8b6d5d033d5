/*
 * Shows an AlertView alert with a title, a message and the buttons "取消" and "确定", passing clicks
 * to the given listener.
 */
package com.zebra.app.utils;

import android.content.Context;

import com.bigkoo.alertview.AlertView;
import com.bigkoo.alertview.OnItemClickListener;

public class ShowIosDialog {

    public static void showDialog(Context context,String title,String message,OnItemClickListener onItemClickListener) {
        new AlertView(title,message, null, new String[]{"取消", "确定"}, null, context, AlertView.Style.Alert, onItemClickListener).show();
    }

}
