/*
 * Keeps cookies by URL: add saves a list for a URL, get reads them back for a URL, getCookies
 * returns every stored cookie, and both remove methods report success as a boolean.
 */
package com.zebra.app.thirdparty.okhttp.cookie.store;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public interface CookieStore
{
    void add(HttpUrl uri, List<Cookie> cookie);

    List<Cookie> get(HttpUrl uri);

    List<Cookie> getCookies();

    boolean remove(HttpUrl uri, Cookie cookie);

    boolean removeAll();
}
