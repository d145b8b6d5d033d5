/*
 * All three constructors funnel into one setup routine. A subclass therefore supplies only a
 * layout id and optional mount logic, whether it is built in code or inflated from XML.
 */
package com.zebra.app.shopping.basic.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

/**
 * 自定义控件基类：加载布局、绑定视图后回调 onComponentDidMount
 */
public abstract class CustomControlBase extends RelativeLayout {

    public CustomControlBase(Context context) {
        super(context);
        initialize();
    }

    public CustomControlBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public CustomControlBase(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initialize();
    }

    /**
     * Runs inside the superclass constructor, so subclass field initializers have not run when
     * onComponentDidMount is called. They are applied afterwards and can overwrite values set
     * during mount.
     */
    private void initialize() {
        LayoutInflater.from(getContext()).inflate(getLayoutResId(), this);
        ButterKnife.bind(this, this);
        onComponentDidMount();
    }

    protected abstract int getLayoutResId();

    protected void onComponentDidMount() {
    }
}
