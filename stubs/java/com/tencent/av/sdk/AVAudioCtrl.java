package com.tencent.av.sdk;

/**
 * Stand-in for the Tencent AV SDK's audio control (an audio device, not served): no audio is
 * captured, so a registered audio-data callback is never called.
 */
public class AVAudioCtrl {
    public static class AudioFrameWithByteBuffer {
    }

    public interface RegistAudioDataCompleteCallbackWithByteBuffer {
        int onComplete(AudioFrameWithByteBuffer frame, int srcType);
    }

    public int registAudioDataCallbackWithByteBuffer(int srcType, RegistAudioDataCompleteCallbackWithByteBuffer callback) {
        return 0;
    }
}
