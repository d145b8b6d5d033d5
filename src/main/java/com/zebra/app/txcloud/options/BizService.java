package com.zebra.app.txcloud.options;

import android.content.Context;

import com.tencent.cos.COSClient;

/**
 * The cloud-storage service for pictures: one shared COS client plus the bucket and signature
 * TxCloudManager fetches through /auth/tx/sign before each upload.
 */
public class BizService {

    private static BizService instance;

    public COSClient cosClient;
    public String appid;
    public String bucket;
    public String sign;

    public static BizService instance() {
        if (instance == null) {
            instance = new BizService();
        }
        return instance;
    }

    /**
     * Points the service at the bucket; the client is made anew only when the appid changes.
     */
    public void init(Context context, String bucket, String appid, String opType) {
        if (cosClient == null || !appid.equals(this.appid)) {
            cosClient = new COSClient(appid);
        }
        this.appid = appid;
        this.bucket = bucket;
    }
}
