/*
 * Sharing panel that overlays its parent: it inflates share_view, slides the line1 container up
 * when shown and down when hidden, and reports which of its two share icons was tapped. Every
 * click path, including a tap on the area around the icons, ends in hideView, which animates line1
 * off and only then sets the whole view GONE. The item listener is optional, and clicks still hide
 * the panel when none is set.
 */
package com.zebra.app.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.zebra.app.R;

public class ShareView extends RelativeLayout {
    private OnItemClickListener listener;
    /**
     * Slide distance in pixels and duration in milliseconds shared by the show and hide
     * animations.
     */
    private static final int height = 400;
    private static final int time = 300;
    private LinearLayout line1;

    /**
     * With a null context nothing is inflated and line1 stays null, so showView only changes
     * visibility and hideView does nothing.
     */
    private void init(Context context) {
        if (context != null) {
            View.inflate(context, R.layout.share_view, this);
            ImageView weChatFriend = (ImageView) findViewById(R.id.weChatFriend);
            ImageView weChat = (ImageView) findViewById(R.id.weChat);
            line1 = (LinearLayout) findViewById(R.id.line1);
            // Clicks on the panel root act as a tap outside the icons and dismiss the panel.
            setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    hideView();
                }
            });
            weChatFriend.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        // Position 0 is reported for the weChatFriend icon and 1 for the weChat
                        // icon.
                        listener.onItemClick(0);
                    }
                    hideView();
                }
            });
            weChat.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onItemClick(1);
                    }
                    hideView();
                }
            });
        }
    }

    public ShareView(Context context) {
        super(context);
        init(context);
    }

    public ShareView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public ShareView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @SuppressLint("NewApi")
    public ShareView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Visibility is set before animating so the slide from 400 px below up to its place can be
     * seen.
     */
    public void showView() {
        setVisibility(View.VISIBLE);
        if (line1 != null) {
            moveAnimation(line1, height, 0, true, null);
        }

    }

    public void hideView() {
        // The default hide waits for the slide-down to finish before setting GONE, so the panel
        // leaves after the animation instead of cutting it off.
        hideView(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
    }

    /**
     * A caller-supplied listener replaces the GONE step, so the view stays VISIBLE after the slide
     * unless that listener hides it.
     */
    public void hideView(Animation.AnimationListener hideAnimationListener) {
        if (line1 != null) {
            moveAnimation(line1, height, 0, false, hideAnimationListener);
        }

    }

    private void moveAnimation(View view, int fromY, int toY, boolean flag, Animation.AnimationListener listener) {
        if (view != null) {
            // Cancels any running slide so a quick show followed by hide starts fresh instead of
            // overlapping.
            view.clearAnimation();
            Animation animationMove;
            // flag true slides from fromY to toY for showing; false runs the same path backwards
            // for hiding.
            if (flag) {
                animationMove = new TranslateAnimation(0, 0, fromY, toY);
            } else {
                animationMove = new TranslateAnimation(0, 0, toY, fromY);
            }
            animationMove.setDuration(time);//设置时间
            // Fill-after holds line1 at its end offset; without it the panel would snap back into
            // place before GONE is applied.
            animationMove.setFillAfter(true);
            if (listener != null) {
                animationMove.setAnimationListener(listener);
            }
            view.startAnimation(animationMove);
        }
    }

}
