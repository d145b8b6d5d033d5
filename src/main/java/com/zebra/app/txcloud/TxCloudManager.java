/*
 * Gets upload signatures from the app server and uses them to set up and run COS uploads, plus one
 * sample download. ServiceSign and upLoadVideo call getAuthTxSign, which posts a one-hour signing
 * request and hands back the response detail. They then initialise either the shared BizService or
 * the BizVideoService instance and copy sign, appid and bucket into its public fields.
 * uploadSmallFile reads those fields from BizService and uploadLargeFile reads them from
 * BizVideoService, so the matching sign request must finish before an upload starts. Both uploads
 * run on a new thread and report only through CallBack objects.
 */
package com.zebra.app.txcloud;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.cos.model.COSRequest;
import com.tencent.cos.model.COSResult;
import com.tencent.cos.model.PutObjectResult;
import com.tencent.cos.task.listener.IUploadTaskListener;
import com.tencent.cos.utils.FileUtils;
import com.zebra.app.base.ConstantsUrl;
import com.zebra.app.data.CallBack;
import com.zebra.app.http.BaseModel;
import com.zebra.app.http.HttpErrorEvent;
import com.zebra.app.http.HttpEvent;
import com.zebra.app.http.HttpFailedEvent;
import com.zebra.app.http.HttpStartEvent;
import com.zebra.app.http.HttpUtils;
import com.zebra.app.http.IHttpCallBack;
import com.zebra.app.http.ParamBuilder;
import com.zebra.app.live.livemanager.AuthTxSignModel;
import com.zebra.app.manager.UploadTxDataModel;
import com.zebra.app.thirdparty.utils.ApplicationUtils;
import com.zebra.app.txcloud.options.BizService;
import com.zebra.app.txcloud.options.BizVideoService;
import com.zebra.app.txcloud.options.GetObjectSample;
import com.zebra.app.txcloud.options.PutObjectSample;
import com.zebra.app.utils.LogUtils;
import com.zebra.app.utils.ToastUtils;

import java.io.File;

/**
 * 腾讯云管理
 */

public class TxCloudManager {

    /**
     * Created lazily by getInstance. The class has no instance fields, so every instance method
     * works on the static services below.
     */
    public static TxCloudManager mInstance;

    /**
     * Shared service read by uploadSmallFile and downloadOption through getBizService. ServiceSign
     * with opType "0" and upLoadVideo write its sign, appid and bucket.
     */
    public static BizService bizService;

    /**
     * Calls BizService.instance() only while the field is still null. Later calls return that same
     * cached object.
     */
    public static BizService getBizService() {
        if (bizService == null) {
            bizService = BizService.instance();
        }
        return bizService;
    }

    /**
     * Requests a sign for opType and routes it by value. "0" sets up the shared BizService used by
     * uploadSmallFile; any other value sets up BizVideoService, used by uploadLargeFile. callBack
     * only ever receives true, and only after the server returns a detail. On a failed or errored
     * request getAuthTxSign shows a toast instead and callBack is never invoked, so callers get no
     * false.
     */
    public void ServiceSign(final String opType, final CallBack<Boolean> callBack) {
        getAuthTxSign(ApplicationUtils.getApplication(), opType, new CallBack<AuthTxSignModel.DataEntity>() {
            @Override
            public void callBack(AuthTxSignModel.DataEntity signModel) {
                if (signModel != null) {
                    if ("0".equalsIgnoreCase(opType)) {
                        // The public fields are assigned after init, so the values from this
                        // response are the ones PutObjectSample copies into each request, whatever
                        // init leaves in them.
                        getBizService().init(ApplicationUtils.getApplication(),
                                signModel.getBucket(),
                                signModel.getAppid(), opType);
                        getBizService().sign = signModel.getSign();
                        getBizService().appid = signModel.getAppid();
                        getBizService().bucket = signModel.getBucket();

                        if (callBack != null) {
                            callBack.callBack(true);
                        }
                    } else {
                        // Any opType other than "0" lands here, for example "1". The bucket and
                        // sign set on this instance are what putObjectForLargeFile puts into the
                        // large-file request.
                        BizVideoService.instance().init(ApplicationUtils.getApplication(),
                                signModel.getBucket(),
                                signModel.getAppid());
                        BizVideoService.instance().sign = signModel.getSign();
                        BizVideoService.instance().appid = signModel.getAppid();
                        BizVideoService.instance().bucket = signModel.getBucket();
                        if (callBack != null) {
                            callBack.callBack(true);
                        }
                    }

                }
            }
        });
    }

    /**
     * Requests a sign for opType but always sets up the shared BizService, never BizVideoService,
     * whatever opType is. opType itself is passed on to init. callBack gets true only on success
     * and is not called on failure.
     */
    public static void upLoadVideo(final String opType, final CallBack<Boolean> callBack) {
        getAuthTxSign(ApplicationUtils.getApplication(), opType, new CallBack<AuthTxSignModel.DataEntity>() {
            @Override
            public void callBack(AuthTxSignModel.DataEntity signModel) {
                if (signModel != null) {
                    getBizService().init(ApplicationUtils.getApplication(),
                            signModel.getBucket(),
                            signModel.getAppid(), opType);
                    getBizService().sign = signModel.getSign();
                    getBizService().appid = signModel.getAppid();
                    getBizService().bucket = signModel.getBucket();
                    if (callBack != null) {
                        callBack.callBack(true);
                    }
                }
            }
        });
    }

    /**
     * The parameters carry the current time in whole seconds and an expiry one hour later, plus a
     * fixed type "1" and the caller's opType. For example, a clock reading of 1000 s sends
     * timeStamp 1000 and expireTime 4600. callBack runs only when the event, the model and its
     * detail are all non-null. Failed and errored requests show the event message as a toast, and
     * a success without a detail is dropped silently.
     */
    private static void getAuthTxSign(final Context context, String opType, final CallBack<AuthTxSignModel.DataEntity> callBack) {
        final long currentTimeSecond = System.currentTimeMillis() / 1000;
        long expiretime = currentTimeSecond + 3600;
        ParamBuilder builder = ParamBuilder.create().add("expireTime", expiretime + "")
                .add("timeStamp", currentTimeSecond + "")
                .add("type", "1")
                .add("opType", opType);
        HttpUtils.post("AuthTxSign",
                ConstantsUrl.authTxSign(),
                builder.generate(), AuthTxSignModel.class, new IHttpCallBack() {
                    @Override
                    public void onHttpEventStart(HttpStartEvent event) {

                    }

                    @Override
                    public void onHttpEventSuccess(HttpEvent event) {
                        if (event != null) {
                            AuthTxSignModel model = (AuthTxSignModel) event.getResult();
                            if (model != null) {
                                if (model.getDetail() != null) {
                                    if (callBack != null) callBack.callBack(model.getDetail());
                                }
                            }
                        }
                    }

                    @Override
                    public void onHttpEventFailed(HttpFailedEvent event) {
                        if (event != null)
                            ToastUtils.showToast(ApplicationUtils.getApplication(), event.getMessage());
                    }

                    @Override
                    public void onHttpEventError(HttpErrorEvent event) {
                        if (event != null)
                            ToastUtils.showToast(ApplicationUtils.getApplication(), event.getMessage());
                    }
                });
    }

    /**
     * Creates the manager on the first call and returns that same object afterwards.
     */
    public static TxCloudManager getInstance() {
        if (mInstance == null) {
            mInstance = new TxCloudManager();
        }
        return mInstance;
    }

    /**
     * Prefix for image object paths. uploadSmallFile builds cosPath as this value, a slash, and
     * the file name that FileUtils.getFileName extracts.
     */
    private static final String UPLOAD_URL_PIC_COMMON = "pic-bucket.example";// 文件上传的目的路径
    /**
     * Prefix for video object paths, joined the same way by uploadLargeFile.
     */
    private static final String UPLOAD_URL_VIDEO = "video-bucket.example"; // 文件上传的目的路径

    public interface OnUpLoadListener {
        void onStartUpload();

        void onEndUpload();
    }

    /**
     * get操作，下载文件
     */
    public void downloadOption() {
        // The downloaded file is written to a fixed test_download path under the external storage
        // root.
        final String savePath = Environment.getExternalStorageDirectory().getAbsolutePath()
                + File.separator + "test_download";
        // The fetch runs on its own thread, and nothing reports completion or failure back to the
        // caller.
        new Thread(new Runnable() {
            @Override
            public void run() {
                GetObjectSample.getObject(
                        getBizService(),
                        "http://download-bucket.example/www.jpg",
                        savePath);
            }
        }).start();
    }

    /**
     * 上传视频(大文件)
     */
    public void uploadLargeFile(Context context, final String currentPath, final CallBack<UploadTxDataModel> callback) {
        // A null or empty path shows a toast and returns before any thread starts. callback is
        // never invoked in that case.
        if (TextUtils.isEmpty(currentPath)) {
            Toast.makeText(context, "请选择文件", Toast.LENGTH_SHORT).show();
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {

                final String filename = FileUtils.getFileName(currentPath);
                // Two local files with the same name get the same object key under the video
                // prefix.
                String cosPath = UPLOAD_URL_VIDEO + "/" + filename;
                // Uses BizVideoService, whose bucket and sign come from ServiceSign with an opType
                // other than "0". If that call has not completed, the request is built from
                // whatever those fields hold.
                PutObjectSample.putObjectForLargeFile(BizVideoService.instance(), cosPath, currentPath,
                        new IUploadTaskListener() {
                            @Override
                            public void onSuccess(COSRequest request, COSResult result) {
                                //上传成功
                                if (callback != null) {
                                    UploadTxDataModel model = new UploadTxDataModel();
                                    UploadTxDataModel.DataBean data = new UploadTxDataModel.DataBean();
                                    PutObjectResult putObjectResult = (PutObjectResult) result;
                                    data.setAccess_url(putObjectResult.access_url);
                                    data.setPreview_url(putObjectResult.preview_url);
                                    data.setResource_path(putObjectResult.resource_path);
                                    data.setSource_url(putObjectResult.source_url);
                                    data.setUrl(putObjectResult.url);
                                    model.setData(data);
                                    // Success is signalled through the model's code. The five URL
                                    // fields are copied straight from the upload result.
                                    model.setCode(BaseModel.ERROR_SUCCESS);
                                    callback.callBack(model);
                                }
                            }

                            @Override
                            public void onFailed(COSRequest request, COSResult result) {
                                //上传失败
                                if (callback != null) {
                                    UploadTxDataModel model = new UploadTxDataModel();
                                    // Failure and cancellation build the same model: ERROR_FAILED
                                    // code and no data, so callers cannot tell them apart.
                                    model.setCode(BaseModel.ERROR_FAILED);
                                    callback.callBack(model);
                                }
                            }

                            @Override
                            public void onProgress(COSRequest request, long currentSize, long totalSize) {
                                //上传进度
                                LogUtils.d("response", "onProgress--->" + currentSize + "================>" + totalSize);
                                // Integer division floors to whole mebibytes, while totalSize
                                // stays in bytes. For example, 3500000 bytes logs 3.
                                LogUtils.d("response", "onProgress--->" + (currentSize / (1024 * 1024)) + "================>" + totalSize);
                            }

                            @Override
                            public void onCancel(COSRequest cosRequest, COSResult cosResult) {
                                //上传失败
                                if (callback != null) {
                                    UploadTxDataModel model = new UploadTxDataModel();
                                    model.setCode(BaseModel.ERROR_FAILED);
                                    callback.callBack(model);
                                }
                            }
                        });
            }
        }).start();
    }

    /**
     * 上传小文件(图片)
     */
    public void uploadSmallFile(Context context, final String currentPath, final CallBack<String> callback) {
        // Same empty-path guard as uploadLargeFile: a toast, a return and no callback.
        if (TextUtils.isEmpty(currentPath)) {
            Toast.makeText(context, "请选择文件", Toast.LENGTH_SHORT).show();
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {

                final String filename = FileUtils.getFileName(currentPath);
                // Goes through the shared BizService, so ServiceSign("0") must have configured it
                // first, as DesignerCertificationActivity does.
                String cosPath = UPLOAD_URL_PIC_COMMON + "/" + filename;
                PutObjectSample.putObjectForSamllFile(getBizService(), cosPath, currentPath, new IUploadTaskListener() {
                    @Override
                    public void onSuccess(COSRequest cosRequest, COSResult cosResult) {
                        if (callback != null) {
                            PutObjectResult putObjectResult = (PutObjectResult) cosResult;
                            // Only the access URL is passed on. A null result gives null, the same
                            // value that failure and cancellation report, so callers treat null or
                            // empty as no upload.
                            callback.callBack(putObjectResult == null ? null : putObjectResult.access_url);
                        }
                    }

                    @Override
                    public void onFailed(COSRequest cosRequest, COSResult cosResult) {
                        if (callback != null) callback.callBack(null);
                    }

                    @Override
                    public void onProgress(COSRequest cosRequest, long currentSize, long totalSize) {

                    }

                    @Override
                    public void onCancel(COSRequest cosRequest, COSResult cosResult) {
                        //上传失败
                        if (callback != null) callback.callBack(null);
                    }
                });
            }
        }).start();
    }


}
