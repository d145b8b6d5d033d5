/*
 * Title bar inflated from ctl_titlebar with a back button, a title, text and image menus on the
 * right, and a bottom divider. Each setup method fills one part, makes it visible and sets its
 * click handler. Each hide method sets one part to GONE.
 */
package com.zebra.app.shopping.basic.controls;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zebra.app.R;

public class TitlebarView extends RelativeLayout {
    @BindView(R.id.back_btn)
    public ImageView back_btn;
    @BindView(R.id.title)
    public TextView tvTitle;
    @BindView(R.id.right_menu)
    public TextView right_menu;
    @BindView(R.id.right_image_menu)
    public ImageView right_image_menu;
    @BindView(R.id.areaBottomDivider)
    public View areaBottomDivider;

    public TitlebarView(Context context) {
        super(context);
        initialize();
    }

    public TitlebarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public TitlebarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    public void setupBackButton(final View.OnClickListener onClicklistener){
        setupBackButton(0, onClicklistener);
    }

    /**
     * @param iconResId 为 0 时保留默认图标
     * @param onClicklistener
     */
    public void setupBackButton(int iconResId, final View.OnClickListener onClicklistener){
        if(iconResId != 0) {
            back_btn.setImageResource(iconResId);
        }
        back_btn.setVisibility(View.VISIBLE);
        // Replaces the default listener set in initialize. Passing null leaves the button visible
        // but doing nothing on click.
        back_btn.setOnClickListener(onClicklistener);
    }

    /**
     * 隐藏“返回”响应菜单
     */
    public void hideBack() {
        back_btn.setVisibility(View.GONE);
    }

    public void setTitle(String text){
        // Forces the title visible on every call as well as setting its text.
        tvTitle.setVisibility(View.VISIBLE);
        tvTitle.setText(text);
    }

    public void setupRightTextMenu(String text, final OnClickListener onClickListener) {
        // Calling again replaces both the text and the handler. hideRightTextMenu hides the menu
        // but keeps the handler.
        right_menu.setText(text);
        right_menu.setVisibility(View.VISIBLE);
        right_menu.setOnClickListener(onClickListener);
    }

    public void setupRightImageMenu(int imgResId, final OnClickListener onClickListener) {
        // Calling again replaces both the image and the handler. hideRightImageMenu hides the menu
        // but keeps the handler.
        right_image_menu.setImageResource(imgResId);
        right_image_menu.setVisibility(View.VISIBLE);
        right_image_menu.setOnClickListener(onClickListener);
    }

    public void hideRightImageMenu(){
        right_image_menu.setVisibility(View.GONE);
    }

    public void hideRightTextMenu() {
        right_menu.setVisibility(View.GONE);
    }

    /**
     * 默认“返回”关闭所在的 Activity
     */
    private void initialize() {
        LayoutInflater.from(getContext()).inflate(R.layout.ctl_titlebar, this);
        ButterKnife.bind(this, this);
        // The cast requires the bar's context to be an Activity. A bar built with any other
        // context type throws ClassCastException when back is tapped.
        back_btn.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                ((Activity)back_btn.getContext()).finish();
            }
        });
    }

    public void hideBottomDivider() {
        // GONE also removes the divider's space from the layout.
        areaBottomDivider.setVisibility(GONE);
    }
}
