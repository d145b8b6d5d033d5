package com.zebra.app.txcloud.options;

import android.content.Context;

/**
 * The cloud-storage service for videos (large files), configured like BizService with a
 * signature of its own.
 */
public class BizVideoService extends BizService {

    private static BizVideoService instance;

    public static BizVideoService instance() {
        if (instance == null) {
            instance = new BizVideoService();
        }
        return instance;
    }

    public void init(Context context, String bucket, String appid) {
        init(context, bucket, appid, "1");
    }
}
