/*
 * Builds and submits COS put requests for a local file. Bucket and sign are copied from the given
 * service object, and each request is marked insert-only and sliced into 1048576-byte (1 MiB)
 * parts. The outcome reaches the caller only through the listener.
 */
package com.zebra.app.txcloud.options;

import com.tencent.cos.model.PutObjectRequest;
import com.tencent.cos.task.listener.IUploadTaskListener;
import com.tencent.cos.utils.SHA1Utils;

public class PutObjectSample {

    public static void putObjectForSamllFile(BizService bizService, String cosPath, String localPath, IUploadTaskListener uploadTaskListener) {
        PutObjectRequest putObjectRequest = new PutObjectRequest();
        putObjectRequest.setBucket(bizService.bucket);
        putObjectRequest.setCosPath(cosPath);
        putObjectRequest.setSrcPath(localPath);
        putObjectRequest.setInsertOnly("1");
        putObjectRequest.setSign(bizService.sign);
        putObjectRequest.setSliceFlag(true);
        putObjectRequest.setSlice_size(1048576);
        // The small-file request asks itself for the hash after its source path is set. The
        // large-file request below instead hashes the local file directly with SHA1Utils.
        putObjectRequest.setSha(putObjectRequest.getsha());
        putObjectRequest.setListener(uploadTaskListener);
        bizService.cosClient.putObject(putObjectRequest);

    }

    /**
     * Builds the same request as the small-file variant but takes BizVideoService, whose bucket
     * and sign ServiceSign sets for an opType other than "0".
     */
    public static void putObjectForLargeFile(BizVideoService bizService, String cosPath, String localPath, IUploadTaskListener uploadTaskListener) {
        PutObjectRequest putObjectRequest = new PutObjectRequest();
        putObjectRequest.setBucket(bizService.bucket);
        putObjectRequest.setCosPath(cosPath);
        putObjectRequest.setSrcPath(localPath);
        putObjectRequest.setInsertOnly("1");
        putObjectRequest.setSign(bizService.sign);
        putObjectRequest.setSliceFlag(true);
        putObjectRequest.setSlice_size(1048576);
        putObjectRequest.setSha(SHA1Utils.getFileSha1(localPath));
        putObjectRequest.setListener(uploadTaskListener);
        bizService.cosClient.putObject(putObjectRequest);
    }

}
