package com.tencent.av.sdk;

/**
 * Stand-in for the Tencent AV SDK's audio control (an audio device, not served): keeps the
 * registered audio-data callback; no audio is captured, so it is never called.
 */
public class AVAudioCtrl {
    private RegistAudioDataCompleteCallbackWithByteBuffer callback;

    public static class AudioFrameWithByteBuffer {
    }

    public interface RegistAudioDataCompleteCallbackWithByteBuffer {
        int onComplete(AudioFrameWithByteBuffer frame, int srcType);
    }

    public int registAudioDataCallbackWithByteBuffer(int srcType, RegistAudioDataCompleteCallbackWithByteBuffer callback) {
        this.callback = callback;
        return 0;
    }
}
