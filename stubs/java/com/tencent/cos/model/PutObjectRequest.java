package com.tencent.cos.model;

import com.tencent.cos.task.listener.IUploadTaskListener;
import com.tencent.cos.utils.SHA1Utils;

/** Stand-in for the Tencent COS SDK's upload request: where a local file goes, its signature and listener. */
public class PutObjectRequest extends COSRequest {
    private String bucket;
    private String cosPath;
    private String srcPath;
    private String sign;
    private boolean sliceFlag;
    private int slice_size;
    private String sha;
    private IUploadTaskListener listener;

    public String getBucket() {
        return bucket;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public String getCosPath() {
        return cosPath;
    }

    public void setCosPath(String cosPath) {
        this.cosPath = cosPath;
    }

    public String getSrcPath() {
        return srcPath;
    }

    public void setSrcPath(String srcPath) {
        this.srcPath = srcPath;
    }

    /**
     * The value is ignored in this stub; in the SDK it decides whether an existing object at the
     * same path may be overwritten.
     */
    public void setInsertOnly(String insertOnly) {
    }

    public String getSign() {
        return sign;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public boolean isSliceFlag() {
        return sliceFlag;
    }

    public void setSliceFlag(boolean sliceFlag) {
        this.sliceFlag = sliceFlag;
    }

    public int getSlice_size() {
        return slice_size;
    }

    public void setSlice_size(int slice_size) {
        this.slice_size = slice_size;
    }

    public String getSha() {
        return sha;
    }

    /** The SHA-1 set, or else the source file's. */
    public String getsha() {
        return sha != null ? sha : SHA1Utils.getFileSha1(srcPath);
    }

    public void setSha(String sha) {
        this.sha = sha;
    }

    public IUploadTaskListener getListener() {
        return listener;
    }

    public void setListener(IUploadTaskListener listener) {
        this.listener = listener;
    }
}
