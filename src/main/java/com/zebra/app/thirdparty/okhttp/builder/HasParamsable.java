/*
 * Lets a request builder take parameters, either as a whole map or as one key and value at a time.
 * Both forms return the builder.
 */
package com.zebra.app.thirdparty.okhttp.builder;

import java.util.Map;

public interface HasParamsable
{
    public abstract OkHttpRequestBuilder params(Map<String, String> params);

    public abstract OkHttpRequestBuilder addParams(String key, String val);
}
