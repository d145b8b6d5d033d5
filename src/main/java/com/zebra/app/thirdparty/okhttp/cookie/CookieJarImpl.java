/*
 * Adapts a CookieStore to OkHttp's CookieJar: the client hands each response's cookies to
 * saveFromResponse and asks loadForRequest before each request, and both go straight to the store.
 */
package com.zebra.app.thirdparty.okhttp.cookie;

import com.zebra.app.thirdparty.okhttp.cookie.store.CookieStore;
import com.zebra.app.thirdparty.okhttp.cookie.store.HasCookieStore;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

/**
 * Keeps the cookies the server sets in the given store and sends them back with later requests.
 */
public class CookieJarImpl implements CookieJar, HasCookieStore
{
    private final CookieStore cookieStore;

    public CookieJarImpl(CookieStore cookieStore)
    {
        this.cookieStore = cookieStore;
    }

    /**
     * Synchronized on the jar, so a save and a load through it never overlap.
     */
    @Override
    public synchronized void saveFromResponse(HttpUrl url, List<Cookie> cookies)
    {
        cookieStore.add(url, cookies);
    }

    @Override
    public synchronized List<Cookie> loadForRequest(HttpUrl url)
    {
        return cookieStore.get(url);
    }

    @Override
    public CookieStore getCookieStore()
    {
        return cookieStore;
    }
}
