/*
 * Callback contract whose single method returns a WxAuthModel for a login.
 */
package com.zebra.app.login;

public interface LoginAuthEvent {
    WxAuthModel responseEvent();
}
