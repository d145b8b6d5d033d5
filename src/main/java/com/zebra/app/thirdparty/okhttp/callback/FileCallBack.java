/*
 * Saves a download to disk: on the network thread parseNetworkResponse makes the folder if needed,
 * streams the body into the named file and returns that File, which then reaches onResponse.
 */
package com.zebra.app.thirdparty.okhttp.callback;

import com.google.common.io.ByteStreams;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Response;

/**
 * Writes the reply body to destFileDir/destFileName (the folder is made if missing) and hands over
 * that file.
 */
public abstract class FileCallBack extends Callback<File>
{
    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName)
    {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response, int id) throws IOException
    {
        File dir = new File(destFileDir);
        if (!dir.exists())
        {
            dir.mkdirs();
        }
        // An existing file of that name is overwritten.
        File file = new File(dir, destFileName);
        InputStream in = response.body().byteStream();
        OutputStream out = new FileOutputStream(file);
        try
        {
            ByteStreams.copy(in, out);
        }
        finally
        {
            // Both streams are closed even when the copy throws, and the exception still leaves
            // the method.
            out.close();
            in.close();
        }
        return file;
    }
}
