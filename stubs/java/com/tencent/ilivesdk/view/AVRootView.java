package com.tencent.ilivesdk.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for the Tencent iLive SDK's video renderer (not served): a main window (index 0) and
 * three small ones placed by the sub-view settings; the room puts each member's video into a
 * window by identifier. Nothing is decoded or drawn.
 */
public class AVRootView extends FrameLayout {
    private final AVVideoView[] views = new AVVideoView[4];
    private int gravity;
    private int subMarginX;
    private int subMarginY;
    private int subPadding;
    private int subWidth = 120;
    private int subHeight = 160;

    public interface onSubViewCreatedListener {
        void onSubViewCreated();
    }

    public AVRootView(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < views.length; i++) {
            views[i] = new AVVideoView(context);
            addView(views[i], i == 0 ? new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
                    : new LayoutParams(subWidth, subHeight));
        }
    }

    /** 2 puts the small windows on the right, anything else on the left. */
    public void setGravity(int gravity) {
        this.gravity = gravity;
        requestLayout();
    }

    public void setSubMarginX(int px) {
        subMarginX = px;
        requestLayout();
    }

    public void setSubMarginY(int px) {
        subMarginY = px;
        requestLayout();
    }

    public void setSubPadding(int px) {
        subPadding = px;
        requestLayout();
    }

    public void setSubWidth(int px) {
        subWidth = px;
        resizeSubViews();
    }

    public void setSubHeight(int px) {
        subHeight = px;
        resizeSubViews();
    }

    private void resizeSubViews() {
        for (int i = 1; i < views.length; i++) {
            views[i].setLayoutParams(new LayoutParams(subWidth, subHeight));
        }
    }

    /** The small windows exist from the start, so the listener runs at once. */
    public void setSubCreatedListener(onSubViewCreatedListener listener) {
        listener.onSubViewCreated();
    }

    public AVVideoView getViewByIndex(int index) {
        return views[index];
    }

    public void swapVideoView(int a, int b) {
        String id = views[a].getIdentifier();
        views[a].setIdentifier(views[b].getIdentifier());
        views[b].setIdentifier(id);
    }

    /** Shows this member's video in the first free window. */
    public void renderVideoView(String identifier) {
        for (AVVideoView view : views) {
            if (view.getIdentifier() == null) {
                view.setIdentifier(identifier);
                return;
            }
        }
    }

    public void closeUserView(String identifier, int srcType, boolean remove) {
        for (AVVideoView view : views) {
            if (identifier != null && identifier.equals(view.getIdentifier())) {
                view.setIdentifier(null);
            }
        }
    }

    public void clearUserView() {
        for (AVVideoView view : views) {
            view.setIdentifier(null);
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        views[0].layout(0, 0, right - left, bottom - top);
        for (int i = 1; i < views.length; i++) {
            int x = gravity == 2 ? right - left - subMarginX - subWidth : subMarginX;
            int y = subMarginY + (i - 1) * (subHeight + subPadding);
            views[i].layout(x, y, x + subWidth, y + subHeight);
        }
    }
}
