/*
 * Gathers the URL, headers and params of a GET and passes them, with no body and no content, to
 * OtherRequest, whose generateRequest turns each param into a query parameter.
 */
package com.zebra.app.thirdparty.okhttp.builder;

import com.zebra.app.thirdparty.okhttp.request.OtherRequest;
import com.zebra.app.thirdparty.okhttp.request.RequestCall;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * GET request; the params go into the query string.
 */
public class GetBuilder extends OkHttpRequestBuilder<GetBuilder> implements HasParamsable
{
    @Override
    public RequestCall build()
    {
        return new OtherRequest(null, null, "GET", url, tag, params, headers, id).build();
    }

    @Override
    public GetBuilder params(Map<String, String> params)
    {
        // Keeps the caller's own map, so a later addParams writes into it.
        this.params = params;
        return this;
    }

    @Override
    public GetBuilder addParams(String key, String val)
    {
        if (this.params == null)
        {
            // Made on first use; LinkedHashMap keeps params in the order added.
            params = new LinkedHashMap<>();
        }
        params.put(key, val);
        return this;
    }
}
