/*
 * Horizontal scroll view that passes each scroll change to one optional handler after the base
 * class has handled it. Only the constructor that takes an attribute set exists, which is the one
 * layout inflation calls, so the view must come from XML rather than code.
 */
package com.zebra.app.shopping.basic.controls.tabbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.HorizontalScrollView;

public class HorizontalScrollViewEx extends HorizontalScrollView{

    public static interface ScrollChangedEventHandler{
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    public HorizontalScrollViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    /**
     * Holds at most one handler: setting another replaces it, and setting null stops forwarding.
     */
    private ScrollChangedEventHandler scrollChangedHandler;
    public void setOnScrollChangedHandler(ScrollChangedEventHandler handler){
        scrollChangedHandler = handler;
    }

    private void initialize(){

    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The base call comes first, so the handler runs after the view has updated its scroll
        // position.
        super.onScrollChanged(l, t, oldl, oldt);
        if(scrollChangedHandler != null)
            scrollChangedHandler.onScrollChanged(l, t, oldl, oldt);
    }

}
