/*
 * Factory methods for three pop-ups: a quit confirmation, a choice between posting an image or a
 * video moment, and an update prompt. Each turns a button press into a Boolean passed to the
 * caller's CallBack. Each returns the built object without showing it, so the caller decides when
 * to display it.
 */
package com.zebra.app.utils;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.afollestad.materialdialogs.MaterialDialog;
import com.zebra.app.R;
import com.zebra.app.data.CallBack;
import com.zebra.app.thirdparty.dialog.CircleDialog;
import com.zebra.app.thirdparty.utils.ApplicationUtils;

/**
 * Dialog管理类
 */

public class DialogUtils {
    /**
     * The custom layout must contain R.id.cancel and R.id.btn_sure. Cancel reports false and
     * confirm reports true, and both dismiss the dialog after the callback, whether or not a
     * callback was given.
     */
    public static MaterialDialog conformQuite(Context context, final CallBack<Boolean> callBack) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(context)
                .customView(R.layout.conform_quite_layout, false);
        final MaterialDialog dialog = builder.build();
        View view = dialog.getCustomView();
        TextView cancel = (TextView) view.findViewById(R.id.cancel);
        TextView sureOk = (TextView) view.findViewById(R.id.btn_sure);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != callBack) {
                    callBack.callBack(false);
                }
                dialog.dismiss();
            }
        });
        sureOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != callBack) {
                    callBack.callBack(true);
                }
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * 发布朋友圈弹出框
     */
    public static PopupWindow sendMomentChoose(Context context, final CallBack<Boolean> callBack){
        View view= LayoutInflater.from(context).inflate(R.layout.choose_send_momment_type,null);
        // The final true makes the window focusable; the width matches the parent while the height
        // follows the content.
        final PopupWindow popupWindow=new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,true);
        //设置监听，使用户实现点击弹框外PopupWindow可以消失
        popupWindow.setOutsideTouchable(true);
        View img=view.findViewById(R.id.choose_img);
        View btn=view.findViewById(R.id.close_btn);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        View vedio=view.findViewById(R.id.choose_vedio);
        // Image choice reports true and video choice reports false. These two buttons dismiss the
        // window only inside the null check, whereas the close button always dismisses it.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null!=callBack){
                    callBack.callBack(true);
                    popupWindow.dismiss();
                }
            }
        });
        // The background color is looked up from the application's resources, not from the passed
        // context.
        popupWindow.setBackgroundDrawable(new ColorDrawable(ApplicationUtils.getApplication().getResources().getColor(R.color.color_white_transparent)));
        vedio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null!=callBack){
                    callBack.callBack(false);
                    popupWindow.dismiss();
                }
            }
        });
        return popupWindow;
    }

    /**
     * Returns a builder configured with setCancelable(false) and setCanceledOnTouchOutside(false).
     * The negative "取消" button reports false and the positive "确定" button reports true.
     */
    public static CircleDialog.Builder updateDialog(FragmentActivity context,String title,String text,final CallBack<Boolean> chooseCallBack){
        return new CircleDialog.Builder(context).setCanceledOnTouchOutside(false)
                .setCancelable(false).setTitle(title)
                .setText(text)
                .setNegative("取消", new View.OnClickListener() { @Override public void onClick(View v) {
                        if(null!=chooseCallBack){
                            chooseCallBack.callBack(false);
                        }
                    } })
                .setPositive("确定", new View.OnClickListener() { @Override public void onClick(View v) {
                        if (null!=chooseCallBack){
                            chooseCallBack.callBack(true);
                        }
                    } });
    }
}
