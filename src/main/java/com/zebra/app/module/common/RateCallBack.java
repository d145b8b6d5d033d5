package com.zebra.app.module.common;

import java.lang.ref.WeakReference;

public class RateCallBack {
    /**
     * Only one listener is held, and weakly, so registering doesn't keep it alive. Calling
     * register again replaces it.
     */
    private static WeakReference<BAction> mData = null;

    public static void register(BAction data) {
        mData = null;
        mData = new WeakReference<>(data);
    }

    public static void sendAction() {
        // Does nothing when no listener is registered or it has been collected.
        if (mData != null && mData.get() != null) mData.get().onAction();
    }

    public interface BAction {
        void onAction();
    }
}
