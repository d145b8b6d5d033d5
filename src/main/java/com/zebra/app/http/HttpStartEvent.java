/*
 * HttpUtils fires this before a post or upload is sent, carrying the request tag and whether the
 * listener should show progress.
 */
package com.zebra.app.http;

public class HttpStartEvent {
    private Object mTag;

    public Object tag() {
        return mTag;
    }

    public HttpStartEvent(Object tag, boolean isShowProgress) {
        this.mTag = tag;
        this.mShowProgress = isShowProgress;
    }

    private boolean mShowProgress;

    public boolean isShowProgress() {
        return mShowProgress;
    }
}
