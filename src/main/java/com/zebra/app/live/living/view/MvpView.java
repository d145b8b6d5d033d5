/*
 * Base view interface for LiveView; it declares no methods.
 */
package com.zebra.app.live.living.view;

public interface MvpView {

    //这里我们可以定义一些公共的视图操作
}
