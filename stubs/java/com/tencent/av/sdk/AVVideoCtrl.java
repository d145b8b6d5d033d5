package com.tencent.av.sdk;

/**
 * Stand-in for the Tencent AV SDK's video control (a camera device, not served): no frames are
 * captured, so a local pre-process callback is never called.
 */
public class AVVideoCtrl {
    public interface LocalVideoPreProcessCallback {
    }

    public boolean setLocalVideoPreProcessCallback(LocalVideoPreProcessCallback callback) {
        return true;
    }
}
