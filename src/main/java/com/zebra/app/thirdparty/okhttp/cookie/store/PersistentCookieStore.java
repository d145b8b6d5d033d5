/*
 * Keeps cookies at two levels: the in-memory map holds every cookie by host and then by name,
 * domain and path, while shared preferences hold each host's persistent cookies as text lines. The
 * constructor fills the map from preferences; add and remove change the map and then rewrite that
 * host's entry; get filters the map by expiry and URL.
 */
package com.zebra.app.thirdparty.okhttp.cookie.store;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Cookies by host, in memory; the persistent ones are also written to shared preferences (one
 * entry per host, one Set-Cookie line per cookie) and read back when the store is made.
 */
public class PersistentCookieStore implements CookieStore
{
    private static final String COOKIE_PREFS = "CookiePrefsFile";

    private final Map<String, Map<String, Cookie>> cookies = new LinkedHashMap<>();
    private final SharedPreferences cookiePrefs;

    public PersistentCookieStore(Context context)
    {
        cookiePrefs = context.getSharedPreferences(COOKIE_PREFS, Context.MODE_PRIVATE);
        for (Map.Entry<String, ?> entry : cookiePrefs.getAll().entrySet())
        {
            // Each stored key is a host, so a URL is rebuilt from it to give Cookie.parse a
            // context; a key that doesn't parse leaves an empty map for that host.
            HttpUrl url = HttpUrl.parse("http://" + entry.getKey() + "/");
            Map<String, Cookie> hostCookies = new LinkedHashMap<>();
            // split drops the empty piece after the final newline that save writes.
            for (String line : String.valueOf(entry.getValue()).split("\n"))
            {
                Cookie cookie = url != null ? Cookie.parse(url, line) : null;
                if (cookie != null)
                {
                    hostCookies.put(cookieKey(cookie), cookie);
                }
            }
            cookies.put(entry.getKey(), hostCookies);
        }
    }

    private static String cookieKey(Cookie cookie)
    {
        // Cookies with the same name, domain and path share a key, so a newer one replaces the
        // older; name sid, domain d, path /p gives "sid@d/p".
        return cookie.name() + "@" + cookie.domain() + cookie.path();
    }

    private Map<String, Cookie> hostCookies(String host)
    {
        // Asking about an unseen host, even from get, leaves an empty map for it.
        Map<String, Cookie> hostCookies = cookies.get(host);
        if (hostCookies == null)
        {
            hostCookies = new LinkedHashMap<>();
            cookies.put(host, hostCookies);
        }
        return hostCookies;
    }

    private void save(String host)
    {
        StringBuilder lines = new StringBuilder();
        for (Cookie cookie : hostCookies(host).values())
        {
            if (cookie.persistent())
            {
                // Cookie.toString gives the Set-Cookie form that the constructor parses back;
                // session cookies stay in memory only.
                lines.append(cookie).append('\n');
            }
        }
        // The host's whole entry is replaced, so removals reach storage too.
        cookiePrefs.edit().putString(host, lines.toString()).apply();
    }

    /**
     * A cookie that has already expired deletes the stored one of the same name.
     */
    @Override
    public synchronized void add(HttpUrl uri, List<Cookie> cookieList)
    {
        Map<String, Cookie> hostCookies = hostCookies(uri.host());
        for (Cookie cookie : cookieList)
        {
            // The match is on the full key, name plus domain and path.
            if (cookie.expiresAt() < System.currentTimeMillis())
            {
                hostCookies.remove(cookieKey(cookie));
            }
            else
            {
                hostCookies.put(cookieKey(cookie), cookie);
            }
        }
        save(uri.host());
    }

    @Override
    public synchronized List<Cookie> get(HttpUrl uri)
    {
        List<Cookie> result = new ArrayList<>();
        for (Cookie cookie : hostCookies(uri.host()).values())
        {
            // Expired cookies stay in the map but are left out; matches checks domain, path and
            // the secure flag against the URL.
            if (cookie.expiresAt() >= System.currentTimeMillis() && cookie.matches(uri))
            {
                result.add(cookie);
            }
        }
        return result;
    }

    @Override
    public synchronized List<Cookie> getCookies()
    {
        List<Cookie> result = new ArrayList<>();
        for (Map<String, Cookie> hostCookies : cookies.values())
        {
            result.addAll(hostCookies.values());
        }
        return result;
    }

    @Override
    public synchronized boolean remove(HttpUrl uri, Cookie cookie)
    {
        boolean removed = hostCookies(uri.host()).remove(cookieKey(cookie)) != null;
        save(uri.host());
        return removed;
    }

    @Override
    public synchronized boolean removeAll()
    {
        cookies.clear();
        // commit writes at once and returns success, unlike the apply used in save.
        return cookiePrefs.edit().clear().commit();
    }
}
