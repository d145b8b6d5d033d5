package com.tencent.ilivesdk.view;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Stand-in for one video window of the Tencent iLive SDK's renderer (not served): it shows whose
 * video it holds (by identifier) and passes touches to its gesture listener; no video is drawn.
 */
public class AVVideoView extends View {
    private String identifier;
    private GestureDetector gestures;

    public enum ILiveRenderMode {
        BLACK_TO_FILL
    }

    public AVVideoView(Context context) {
        super(context);
    }

    public String getIdentifier() {
        return identifier;
    }

    void setIdentifier(String identifier) {
        this.identifier = identifier;
        setBackgroundColor(identifier == null ? 0 : 0xFF303030);
    }

    public void setRotate(boolean rotate) {
    }

    public void setDiffDirectionRenderMode(ILiveRenderMode mode) {
    }

    public void setGestureListener(GestureDetector.SimpleOnGestureListener listener) {
        gestures = new GestureDetector(getContext(), listener);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures != null ? gestures.onTouchEvent(event) : super.onTouchEvent(event);
    }
}
