/*
 * Sends content as the whole POST body with mediaType as its content type; OtherRequest sends the
 * body made here unchanged.
 */
package com.zebra.app.thirdparty.okhttp.builder;

import com.zebra.app.thirdparty.okhttp.request.OtherRequest;
import com.zebra.app.thirdparty.okhttp.request.RequestCall;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * POST of one string body of the given media type.
 */
public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder>
{
    private String content;
    private MediaType mediaType;

    public PostStringBuilder content(String content)
    {
        this.content = content;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType)
    {
        this.mediaType = mediaType;
        return this;
    }

    @Override
    public RequestCall build()
    {
        // content must be non-null before build; OkHttp adds charset utf-8 to a media type that
        // names none.
        return new OtherRequest(RequestBody.create(mediaType, content), null, "POST", url, tag, params, headers, id).build();
    }
}
