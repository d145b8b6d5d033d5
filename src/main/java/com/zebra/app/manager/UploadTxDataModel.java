/*
 * Holds the outcome of a file upload to cloud storage. data carries the stored file's URLs and
 * path and is filled through setters. Only source_url can be read back through this class.
 */
package com.zebra.app.manager;

import com.zebra.app.http.BaseModel;

/**
 * Result of a cloud upload: the code, and on success the URLs of the stored file.
 */
public class UploadTxDataModel extends BaseModel {
    /**
     * Null until setData is called or the reply supplies it, so check before calling
     * getSource_url().
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        private String access_url;
        private String preview_url;
        private String resource_path;
        private String source_url;
        private String url;

        public void setAccess_url(String access_url) {
            this.access_url = access_url;
        }

        public void setPreview_url(String preview_url) {
            this.preview_url = preview_url;
        }

        public void setResource_path(String resource_path) {
            this.resource_path = resource_path;
        }

        /**
         * The only URL this class hands back to callers.
         */
        public String getSource_url() {
            return source_url;
        }

        public void setSource_url(String source_url) {
            this.source_url = source_url;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
