/*
 * Base of the chainable builders: each setter stores one value and returns the builder typed as
 * the subclass, so a chain such as url(...).addHeader(...).build() keeps the subclass methods, and
 * build reads the fields.
 */
package com.zebra.app.thirdparty.okhttp.builder;

import com.zebra.app.thirdparty.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Chainable request settings shared by the builders; build() turns them into a RequestCall.
 */
public abstract class OkHttpRequestBuilder<T extends OkHttpRequestBuilder>
{
    protected String url;
    protected Object tag;
    protected Map<String, String> headers;
    protected Map<String, String> params;
    protected int id;

    public T url(String url)
    {
        this.url = url;
        // Unchecked cast; it holds because each subclass names itself as T.
        return (T) this;
    }

    public T tag(Object tag)
    {
        this.tag = tag;
        return (T) this;
    }

    public T headers(Map<String, String> headers)
    {
        // Keeps the caller's map itself, so a later addHeader adds to that map.
        this.headers = headers;
        return (T) this;
    }

    public T addHeader(String key, String val)
    {
        if (this.headers == null)
        {
            // Made on first use; LinkedHashMap keeps headers in the order added.
            headers = new LinkedHashMap<>();
        }
        headers.put(key, val);
        return (T) this;
    }

    public abstract RequestCall build();
}
