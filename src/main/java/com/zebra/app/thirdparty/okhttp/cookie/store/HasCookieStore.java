/*
 * Marks an object that can hand out the CookieStore it uses.
 */
package com.zebra.app.thirdparty.okhttp.cookie.store;

public interface HasCookieStore
{
     CookieStore getCookieStore();
}
