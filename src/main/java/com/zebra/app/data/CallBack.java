/*
 * Delivers one result of type T; HttpUtils.postJson uses it for reply text.
 */
package com.zebra.app.data;

public interface CallBack<T> {
    void callBack(T result);
}
