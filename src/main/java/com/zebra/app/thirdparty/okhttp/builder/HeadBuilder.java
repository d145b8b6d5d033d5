/*
 * Turns the URL, tag, params, headers and id gathered by the inherited GET builder into a HEAD
 * request. Construction is handed to OtherRequest with the method "HEAD", and the RequestCall it
 * builds is returned.
 */
package com.zebra.app.thirdparty.okhttp.builder;

import com.zebra.app.thirdparty.okhttp.request.OtherRequest;
import com.zebra.app.thirdparty.okhttp.request.RequestCall;

public class HeadBuilder extends GetBuilder
{

    @Override
    public RequestCall build()
    {
        return new OtherRequest(null, null, "HEAD", url, tag, params, headers, id).build();
    }
}
