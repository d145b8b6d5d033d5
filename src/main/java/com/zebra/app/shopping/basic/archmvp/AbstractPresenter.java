/*
 * Gives IPresenter's five lifecycle callbacks empty bodies, so subclasses override only the steps
 * they need.
 */
package com.zebra.app.shopping.basic.archmvp;

/**
 * Presenter 基类，生命周期各步默认不做事
 */
public abstract class AbstractPresenter implements IPresenter {
    @Override
    public void onStart() {
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onStop() {
    }

    @Override
    public void onDestroy() {
    }
}
