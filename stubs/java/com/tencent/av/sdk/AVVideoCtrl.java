package com.tencent.av.sdk;

/**
 * Stand-in for the Tencent AV SDK's video control (a camera device, not served): keeps the local
 * pre-process callback (null clears it); no frames are captured.
 */
public class AVVideoCtrl {
    private LocalVideoPreProcessCallback preProcessCallback;

    public interface LocalVideoPreProcessCallback {
    }

    public boolean setLocalVideoPreProcessCallback(LocalVideoPreProcessCallback callback) {
        preProcessCallback = callback;
        return true;
    }
}
