/*
 * Inflates a fresh, parentless view from the subclass layout on each getView call and lets the
 * subclass fill it with data; without a context it returns null.
 */
package com.zebra.app.baselist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

public abstract class ViewCreator<T> {
    protected Context context;

    public ViewCreator(Context context) {
        this.context = context;
    }

    /**
     * 获取view
     */
    public View getView(T data) {
        if (context != null) {
            // With a null root, the layout_ attributes of the layout's root view are dropped.
            View rootView = LayoutInflater.from(context).inflate(getLayoutResId(), null, false);
            return getView(rootView, data);
        }
        return null;
    }

    /**
     * 获取布局资源Id
     *
     * @return 布局资源
     */
    protected abstract int getLayoutResId();

    /**
     * 获取view
     *
     * @param data 显示的数据
     * @return 已经被呈现数据的View
     */
    protected abstract View getView(View rootView, T data);
}
