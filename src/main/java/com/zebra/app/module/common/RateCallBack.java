/*
 * Keeps one weakly held listener, and each register replaces the previous one.
 */
package com.zebra.app.module.common;

import java.lang.ref.WeakReference;

public class RateCallBack {
    private static WeakReference<BAction> mListener = null;

    public static void register(BAction listener) {
        mListener = null;
        mListener = new WeakReference<>(listener);
    }

    /**
     * Does nothing if no listener is registered or it has been collected.
     */
    public static void sendAction() {
        if (mListener != null && mListener.get() != null) mListener.get().onAction();
    }

    public interface BAction {
        void onAction();
    }
}
