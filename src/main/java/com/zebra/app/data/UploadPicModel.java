package com.zebra.app.data;

import com.zebra.app.http.BaseModel;

/**
 * Reply of a picture upload; detail is the picture's URL. uploadSuccess tells the caller how the
 * upload ended.
 */
public class UploadPicModel extends BaseModel {
    private String detail;
    private boolean uploadSuccess;

    public String getDetail() {
        return detail;
    }

    public boolean isUploadSuccess() {
        return uploadSuccess;
    }

    public void setUploadSuccess(boolean uploadSuccess) {
        this.uploadSuccess = uploadSuccess;
    }
}
