/*
 * Receives request stages: start, transport error, reply with a failing code, or success.
 */
package com.zebra.app.http;

public interface IHttpCallBack {

    void onHttpEventError(HttpErrorEvent eventData);

    void onHttpEventFailed(HttpFailedEvent eventData);

    void onHttpEventStart(HttpStartEvent eventData);

    void onHttpEventSuccess(HttpEvent eventData);

}
