/*
 * Contract linking a view to its presenter and exposing its context.
 */
package com.zebra.app.shopping.basic.archmvp;

import android.content.Context;

public interface  BaseView<T extends  IPresenter> {
    Context getContext();
    /**
     * setter
     */
    void setPresenter(T presenter);
}
