/*
 * Callback with two channels: a typed result, or a plain message string.
 */
package com.zebra.app.data;

public interface CallBackWithMessage<T> {
    void callBack(T result);

    void callBackMessage(String message);
}
