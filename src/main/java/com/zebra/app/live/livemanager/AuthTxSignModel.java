/*
 * Holds the upload credentials from the reply. The fields have only getters, so deserialisation is
 * the only way they are filled.
 */
package com.zebra.app.live.livemanager;

import com.zebra.app.http.BaseModel;

/**
 * Reply of /auth/tx/sign: the cloud-storage bucket, appid and upload signature.
 */
public class AuthTxSignModel extends BaseModel {

    /**
     * Null when the reply has no detail object, so check it before reading the credentials.
     */
    private DataEntity detail;

    public DataEntity getDetail() {
        return detail;
    }

    public static class DataEntity {
        private String bucket;
        private String appid;
        private String sign;

        public String getBucket() {
            return bucket;
        }

        public String getAppid() {
            return appid;
        }

        public String getSign() {
            return sign;
        }
    }
}
