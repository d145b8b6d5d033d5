/*
 * Builds a POST from params and optional files. With no files it passes a null body and no
 * content, so OtherRequest encodes the params as a URL-encoded form. With files it builds a
 * multipart form here, params first and then one part per file, and passes that as the body.
 */
package com.zebra.app.thirdparty.okhttp.builder;

import com.zebra.app.thirdparty.okhttp.request.OtherRequest;
import com.zebra.app.thirdparty.okhttp.request.RequestCall;

import java.io.File;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * POST of the params as a form; with files added it becomes a multipart form carrying the params
 * and the files.
 */
public class PostFormBuilder extends OkHttpRequestBuilder<PostFormBuilder> implements HasParamsable
{
    /**
     * Files in the order added; one name may appear more than once, and each entry gives its own
     * part.
     */
    private final List<FileInput> files = new ArrayList<>();

    @Override
    public RequestCall build()
    {
        RequestBody body = null;
        if (!files.isEmpty())
        {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            // Params may be null when only files were added.
            if (params != null)
            {
                for (Map.Entry<String, String> entry : params.entrySet())
                {
                    multipart.addFormDataPart(entry.getKey(), entry.getValue());
                }
            }
            for (FileInput input : files)
            {
                // The type comes from the file name through the platform's file-name map; a name
                // the map doesn't list, such as "data.xyz", gets application/octet-stream.
                String type = URLConnection.getFileNameMap().getContentTypeFor(input.filename);
                RequestBody fileBody = RequestBody.create(MediaType.parse(type != null ? type : "application/octet-stream"), input.file);
                // The file's bytes are read when the body is written at send time, not here.
                multipart.addFormDataPart(input.key, input.filename, fileBody);
            }
            body = multipart.build();
        }
        // Params are still passed, but with a non-null body OtherRequest does not use them.
        return new OtherRequest(body, null, "POST", url, tag, params, headers, id).build();
    }

    public PostFormBuilder addFile(String name, String filename, File file)
    {
        files.add(new FileInput(name, filename, file));
        return this;
    }

    @Override
    public PostFormBuilder params(Map<String, String> params)
    {
        this.params = params;
        return this;
    }

    @Override
    public PostFormBuilder addParams(String key, String val)
    {
        if (this.params == null)
        {
            params = new LinkedHashMap<>();
        }
        params.put(key, val);
        return this;
    }

    private static class FileInput
    {
        final String key;
        final String filename;
        final File file;

        FileInput(String key, String filename, File file)
        {
            this.key = key;
            this.filename = filename;
            this.file = file;
        }
    }
}
