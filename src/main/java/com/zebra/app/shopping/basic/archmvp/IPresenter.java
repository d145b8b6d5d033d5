/*
 * Five callbacks a host forwards to a presenter, start through destroy.
 */
package com.zebra.app.shopping.basic.archmvp;

/**
 * Presenter的生命周期接口
 */
public interface IPresenter {
    void onStart();
    void onResume();
    void onPause();
    void onStop();
    void onDestroy();
}
