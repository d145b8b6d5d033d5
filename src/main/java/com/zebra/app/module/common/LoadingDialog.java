/*
 * Shows a single app-wide progress dialog with a message, either in a centered style or as a
 * full-width panel at the bottom of the screen. The static mBox holds the current instance. Each
 * show call dismisses any visible dialog, builds a new one through the chained setters, and shows
 * it. dismissDialog closes it and clears the reference. Setters must run before build, because
 * createDialog reads them only once.
 */
package com.zebra.app.module.common;

import android.app.Dialog;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zebra.app.R;

/**
 * Loading框
 */

public class LoadingDialog {
    private Dialog mDialog;
    private Context mContext;
    private String mMessage;
    private TextView mMsgText;
    /**
     * The only instance reachable from the static methods, and it keeps its Context until
     * dismissDialog clears it.
     */
    private static LoadingDialog mBox = null;
    private boolean isBottom = false;
    private int mScreenWidth;

    /**
     * Screen width is captured here because the bottom variant sizes its window to it.
     */
    private LoadingDialog(Context context) {
        mContext = context;
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics dm = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(dm);
        mScreenWidth = dm.widthPixels;
    }

    public static void showDialog(Context context, String message) {
        if (context == null) return;
        // A dialog that was built but is not showing gets replaced without dismiss being called.
        if (mBox != null && mBox.isShowing()) mBox.dismiss();
        mBox = new LoadingDialog(context).setMessage(message).build();
        mBox.show();
    }

    public static void showBDialog(Context context, String message) {
        if (context == null) return;
        if (mBox != null && mBox.isShowing()) mBox.dismiss();
        mBox = new LoadingDialog(context).setMessage(message).setBottom(true).build();
        mBox.show();
    }

    // 关闭对话框
    public static void dismissDialog() {
        if (mBox != null) {
            mBox.dismiss();
            // Nulling the field makes a repeated dismissDialog call do nothing.
            mBox = null;
        }
    }

    private LoadingDialog build() {
        createDialog();
        return this;
    }

    private void createDialog() {
        if (isBottom) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_bottom, null);
            mMsgText = view.findViewById(R.id.tv_message_dialog);
            mMsgText.setText(mMessage);
            mDialog = new Dialog(mContext, R.style.BottomDialog);
            mDialog.setContentView(view);
            // The dialog cannot be cancelled by the user, so only dismissDialog closes it.
            mDialog.setCancelable(false);
            Window window = mDialog.getWindow();
            // Left gravity with x=0, y=0 and the full screen width pins the panel flush along the
            // bottom edge.
            window.setGravity(Gravity.BOTTOM | Gravity.LEFT);
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            layoutParams.x = 0;
            layoutParams.y = 0;
            layoutParams.width = mScreenWidth;
            window.setAttributes(layoutParams);
        } else {
            View view = LayoutInflater.from(mContext).inflate(R.layout.layout_loading, null);
            mMsgText = view.findViewById(R.id.tv_msg);
            mMsgText.setText(mMessage);
            mDialog = new Dialog(mContext, R.style.LoadingDialog);
            mDialog.setContentView(view);
            mDialog.setCancelable(false);
        }
    }

    private LoadingDialog setMessage(String message) {
        this.mMessage = message;
        return this;
    }

    /**
     * Public, but it only has an effect before build runs createDialog.
     */
    public LoadingDialog setBottom(boolean bottom) {
        isBottom = bottom;
        return this;
    }

    private boolean isShowing() {
        return mDialog != null && mDialog.isShowing();
    }

    private void show() {
        if (mDialog != null)
            mDialog.show();
    }

    private void dismiss() {
        if (mDialog != null)
            mDialog.dismiss();
    }
}
