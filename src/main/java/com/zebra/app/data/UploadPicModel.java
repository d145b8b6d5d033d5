package com.zebra.app.data;

import com.zebra.app.http.BaseModel;

/**
 * Reply of a picture upload; UploadManager records in uploadSuccess how the upload ended.
 */
public class UploadPicModel extends BaseModel {
    private boolean uploadSuccess;

    public void setUploadSuccess(boolean uploadSuccess) {
        this.uploadSuccess = uploadSuccess;
    }
}
