package com.zebra.app.txcloud.options;

import com.google.common.io.ByteStreams;
import com.zebra.app.utils.LogUtils;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class GetObjectSample {

    /**
     * Downloads the file at url (a URL the cloud storage serves) into savePath, on the calling
     * thread; a failure is only logged.
     */
    public static void getObject(BizService bizService, String url, String savePath) {
        try {
            InputStream in = new URL(url).openStream();
            OutputStream out = new FileOutputStream(savePath);
            ByteStreams.copy(in, out);
            out.close();
            in.close();
        } catch (Exception e) {
            LogUtils.d("GetObjectSample", "download failed: " + e);
        }
    }
}
