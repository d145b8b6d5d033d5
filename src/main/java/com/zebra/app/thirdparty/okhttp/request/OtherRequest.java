/*
 * Holds what one request needs and turns it into an OkHttp Request on demand: the builders pass
 * their fields to the constructor, build wraps the object in a RequestCall, and generateRequest,
 * called when that call executes, copies the headers and places the params by method.
 */
package com.zebra.app.thirdparty.okhttp.request;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.RequestBody;

/**
 * One request of any method. GET and HEAD carry the params in the query string; other methods send
 * requestBody, else content as plain text, else the params as a form.
 */
public class OtherRequest
{
    private static final MediaType MEDIA_TYPE_PLAIN = MediaType.parse("text/plain;charset=utf-8");

    private final RequestBody requestBody;
    private final String content;
    private final String method;
    private final String url;
    private final Object tag;
    private final Map<String, String> params;
    private final Map<String, String> headers;
    private final int id;

    public OtherRequest(RequestBody requestBody, String content, String method, String url, Object tag,
                        Map<String, String> params, Map<String, String> headers, int id)
    {
        this.requestBody = requestBody;
        this.content = content;
        this.method = method;
        this.url = url;
        this.tag = tag;
        this.params = params;
        this.headers = headers;
        this.id = id;
    }

    public RequestCall build()
    {
        return new RequestCall(this);
    }

    public int getId()
    {
        return id;
    }

    public Request generateRequest()
    {
        Request.Builder builder = new Request.Builder().tag(tag);
        if (headers != null)
        {
            for (Map.Entry<String, String> entry : headers.entrySet())
            {
                builder.addHeader(entry.getKey(), entry.getValue());
            }
        }
        // The match is case-sensitive, so only "GET" and "HEAD" take this branch, and they get no
        // body.
        if ("GET".equals(method) || "HEAD".equals(method))
        {
            // HttpUrl.get throws IllegalArgumentException for a URL it can't parse; params are
            // appended after any query the URL already has.
            HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
            if (params != null)
            {
                for (Map.Entry<String, String> entry : params.entrySet())
                {
                    urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
                }
            }
            return builder.url(urlBuilder.build()).method(method, null).build();
        }
        // Body order: requestBody, then content as UTF-8 plain text, then params as a form.
        // PostStringBuilder passes a body, so no params are sent; PostFormBuilder without files
        // passes null, so its params become the form.
        RequestBody body = requestBody;
        if (body == null && content != null)
        {
            body = RequestBody.create(MEDIA_TYPE_PLAIN, content);
        }
        if (body == null)
        {
            FormBody.Builder form = new FormBody.Builder();
            if (params != null)
            {
                for (Map.Entry<String, String> entry : params.entrySet())
                {
                    form.add(entry.getKey(), entry.getValue());
                }
            }
            // With no params the form is empty, so a POST still has the body OkHttp requires.
            body = form.build();
        }
        return builder.url(url).method(method, body).build();
    }
}
