/*
 * Wraps a toolbar found inside a root view, exposing a back button, a title, right text and a
 * right image, and sends clicks on them to one shared listener. Clicks are wired only when a show
 * or set method runs, so setActionClickListener must be called before those methods for the views
 * to respond.
 */
package com.zebra.app.utils;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zebra.app.R;
import com.zebra.app.thirdparty.utils.ViewHelper;

/**
 * 标题帮助类
 */
public class ActionBarHelper {

    public interface OnActionClickListener {
        void onActionClick(View v);
    }

    /**
     * Read when deciding whether to attach the shared click handler, and again each time that
     * handler fires.
     */
    public OnActionClickListener actionClickListener;

    public void setActionClickListener(OnActionClickListener actionClickListener) {
        this.actionClickListener = actionClickListener;
    }

    // 点击时交给 actionClickListener
    private final View.OnClickListener actionClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            actionClickListener.onActionClick(v);
        }
    };

    // 右边的图片
    private ImageView rightImageMenu;

    // 右边的文本
    private TextView textRightTv;

    // 返回按钮
    private View backBtn;

    // 标题文本
    private TextView titleTextTv;

    private View root;
    private View actionView;

    /**
     * If the layout has no R.id.toolbar, every child view field stays null; showTitleLayout and
     * hideTitleLayout check for this themselves.
     */
    public ActionBarHelper(View root) {
        this.root = root;

        this.actionView = this.root.findViewById(R.id.toolbar);

        if (actionView != null) {
            backBtn = actionView.findViewById(R.id.back_btn);

            titleTextTv = (TextView) actionView.findViewById(R.id.title);
            textRightTv = (TextView) actionView.findViewById(R.id.right_menu);
            rightImageMenu = (ImageView) actionView.findViewById(R.id.right_image_menu);
        }
    }

    /**
     * 设置返回按钮
     */
    public void showTitlebarBack() {
        ViewHelper.setVisibility(backBtn, View.VISIBLE);
        if (actionClickListener != null) {
            // Attaches the shared handler, which forwards to actionClickListener; callers tell the
            // views apart by the View passed to onActionClick.
            backBtn.setOnClickListener(actionClick);
        }
    }

    /** 显示Title布局 */
    public void showTitleLayout() {
        if (actionView != null) {
            ViewHelper.setVisibility(actionView, View.VISIBLE);
        }
    }

    /** 隐藏Title布局 */
    public void hideTitleLayout() {
        if (actionView != null) {
            ViewHelper.setVisibility(actionView, View.GONE);
        }
    }

    /**
     * 设置标题栏的title
     */
    public void setTitle(String title) {
        ViewHelper.setText(titleTextTv, title);
    }

    /**
     * 设置标题栏的右边文字按钮
     *
     * @param text
     *            显示文字
     */
    public void setRightText(String text) {
        ViewHelper.setText(textRightTv, text);
        ViewHelper.setVisibility(textRightTv, View.VISIBLE);
        if (actionClickListener != null) {
            textRightTv.setOnClickListener(actionClick);
        }
    }

    /** 设置右边的菜单图片 */
    public void setMenuImg(int imgResId) {
        ViewHelper.setVisibility(rightImageMenu, View.VISIBLE);
        // Shows the image before setting it; like the back button, this view must have been found
        // in the constructor.
        rightImageMenu.setImageResource(imgResId);
        if (actionClickListener != null) {
            rightImageMenu.setOnClickListener(actionClick);
        }
    }
}
