/*
 * Collects a certification image and submits it with the real name and id5 values passed in by
 * launch. The user picks camera or album from a dialog. onActivityResult saves the cropped bitmap
 * into the cache directory. uploadFile then gets a "0" sign, uploads the file as a small file,
 * stores the returned access URL in localImgUrl and shows the image. Submit is refused until
 * localImgUrl is set, and a successful post clears it and closes the screen.
 */
package com.zebra.app.ucenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zebra.app.R;
import com.zebra.app.base.BaseActivity;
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
import com.zebra.app.manager.UCenterManager;
import com.zebra.app.thirdparty.dialog.CircleDialog;
import com.zebra.app.thirdparty.dialog.callback.ConfigButton;
import com.zebra.app.thirdparty.dialog.callback.ConfigDialog;
import com.zebra.app.thirdparty.dialog.params.ButtonParams;
import com.zebra.app.thirdparty.dialog.params.DialogParams;
import com.zebra.app.thirdparty.utils.EasyPermissionUtils;
import com.zebra.app.thirdparty.utils.GlideUtils;
import com.zebra.app.txcloud.TxCloudManager;
import com.zebra.app.utils.ImageUtils;
import com.zebra.app.utils.LogUtils;
import com.zebra.app.utils.ToastUtils;
import com.zebra.app.view.CropImage;

import java.io.File;
import java.util.Map;

/**
 * 设计师认证
 */

public class DesignerCertificationActivity extends BaseActivity {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.result)
    ImageView resultImg;
    @BindView(R.id.takePhoto_layout)
    RelativeLayout takePhotoLayout;

    private final String AVATAR_FILE_NAME = "avatar.png";
    /**
     * Intent keys shared by launch, which writes them, and onCreate, which reads them back.
     */
    private static final String EXTRA_PARAMS_MD5 = "extra_params_md5";
    private static final String EXTRA_PARAMS_REALNAME = "extra_params_realname";

    /**
     * Set to the app cache directory in onCreate. Cropped photos are written there before upload.
     */
    private String AVATAR_DIR;
    private CropImage cropImage = null;
    /**
     * Passed unchanged from the launch intent into the submit request. It is null if the extra is
     * absent.
     */
    private String id5Str;
    private String realNameStr;
    /**
     * Holds the remote access URL of the uploaded image, not a local path. It is set only after an
     * upload reports a non-empty URL, it gates submission, and it is cleared after a successful
     * submit.
     */
    private String localImgUrl = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_designer_certification);
        ButterKnife.bind(this);

        title.setText("设计师认证");
        backBtn.setImageResource(R.mipmap.back_btn_dark);
        backBtn.setVisibility(View.VISIBLE);

        AVATAR_DIR = getCacheDir().getAbsolutePath();

        // Camera permission is requested up front, before the user chooses between camera and
        // album.
        EasyPermissionUtils.requestPermissionForCamera(this);
        cropImage = new CropImage(this);

        if (getIntent() != null) {
            id5Str = getIntent().getStringExtra(EXTRA_PARAMS_MD5);
            realNameStr = getIntent().getStringExtra(EXTRA_PARAMS_REALNAME);
        }
    }

    /**
     * Starts the screen with the id5 and realName values that submitData later sends.
     */
    public static void launch(Context mContext, String id5, String realName) {

        Intent intent = createIntent(mContext, DesignerCertificationActivity.class);
        intent.putExtra(EXTRA_PARAMS_MD5, id5);
        intent.putExtra(EXTRA_PARAMS_REALNAME, realName);
        mContext.startActivity(intent);

    }

    @OnClick({R.id.back_btn, R.id.submit, R.id.takePhoto_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;

            case R.id.submit:
                // Picking a photo alone is not enough: localImgUrl is set only in the upload
                // callback, so submit stays blocked until the upload returns a URL.
                if (localImgUrl == null) {
                    ToastUtils.showToast(this, "请选择可以证明身份的证件或者作品");
                    return;
                }
                submitData(localImgUrl);
                break;

            case R.id.takePhoto_layout:
                // Opens the camera/album chooser. The chosen image comes back through
                // onActivityResult.
                changeAvatarDialog();
                break;
        }
    }

    private void submitData(String imgUrl) {
        // Checks the field rather than the imgUrl argument. onClick passes the same value, so the
        // two agree on that path.
        if (localImgUrl == null) {
            ToastUtils.showToast(this, "请选择可以证明身份的证件或者作品");
            return;
        }

        String uid = UCenterManager.getInstance().getUId() + "";
        Map<String, String> params = ParamBuilder.create()
                .add("uid", uid)
                .add("realname", realNameStr)
                .add("id5", id5Str)
                .add("img", imgUrl)
                .generate();
        HttpUtils.post("DesignerCertificationActivity",
                ConstantsUrl.centerficationUrl(),
                params, BaseModel.class, new IHttpCallBack() {
                    @Override
                    public void onHttpEventStart(HttpStartEvent event) {

                    }

                    @Override
                    public void onHttpEventSuccess(HttpEvent event) {
                        if (event != null) {
                            BaseModel model = (BaseModel) event.getResult();
                            // Only a successful model finishes the screen. An unsuccessful model
                            // is ignored without a toast, while failed and errored requests show
                            // the event message.
                            if (model.success()) {
                                ToastUtils.showToast(DesignerCertificationActivity.this, model.getMessage());
                                localImgUrl = null;
                                finish();
                            }
                        }
                    }

                    @Override
                    public void onHttpEventFailed(HttpFailedEvent event) {
                        if (event != null) {
                            ToastUtils.showToast(DesignerCertificationActivity.this, event.getMessage());
                        }
                    }

                    @Override
                    public void onHttpEventError(HttpErrorEvent event) {
                        if (event != null) {
                            ToastUtils.showToast(DesignerCertificationActivity.this, event.getMessage());
                        }
                    }
                });
    }

    /**
     * 拍照或者取相册
     */
    private void changeAvatarDialog() {

        // Order matters: onItemClick opens the camera for position 0 and the album for position 1.
        String[] items = {"拍照", "相册"};

        new CircleDialog.Builder(this)
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {

                        params.animStyle = R.style.dialogWindowAnim;
                    }
                })
                .setItems(items, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (position == 0) {
                            cropImage.openCamera();
                        } else if (position == 1) {
                            cropImage.openAlbums();
                        }
                    }
                })
                .setNegative("取消", null)
                .configNegative(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.textColor = Color.RED;
                    }
                })
                .show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (cropImage != null) {

            // CropImage turns the request and result codes into a bitmap. A null bitmap skips both
            // saving and uploading.
            Bitmap photo = cropImage.onResult(requestCode, resultCode, data);
            if (photo != null) {
                Log.d("PIC", photo.getWidth() + "__" + photo.getHeight());

                System.out.println("====>>>>>" + AVATAR_DIR);
                // The bitmap is written into the cache directory and its absolute path is handed
                // to uploadFile. The upload runs in the background, so localImgUrl stays unset
                // until it reports back.
                File file = ImageUtils.saveBitmap2file(AVATAR_DIR, photo);

                System.out.println("file====>>>>>" + file.getAbsolutePath());

                uploadFile(file.getAbsolutePath());
            }

        }
    }

    private void uploadFile(final String absoluteFile) {
        // Opting for "0" sets up the shared BizService that uploadSmallFile reads, so the upload
        // is chained inside the sign callback rather than started alongside it. If signing fails,
        // this callback never runs and nothing is uploaded.
        TxCloudManager.getInstance().ServiceSign("0", new CallBack<Boolean>() {
            @Override
            public void callBack(Boolean aBoolean) {
                // The Boolean is not inspected; ServiceSign only ever passes true.
                TxCloudManager.getInstance().uploadSmallFile(DesignerCertificationActivity.this, absoluteFile,
                        new CallBack<String>() {
                            @Override
                            public void callBack(String url) {

                                // A null or empty URL, reported on failure or cancellation, leaves
                                // localImgUrl and the preview unchanged.
                                if (!TextUtils.isEmpty(url)) {
                                    LogUtils.d("Access_url", "Access_url->" + url);
                                    localImgUrl = url;
                                    // uploadSmallFile starts the upload from a worker thread, so
                                    // the image view update is posted to the UI thread.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            GlideUtils.load(DesignerCertificationActivity.this, resultImg, localImgUrl, R.drawable.default_transparent_viewholer);
                                        }
                                    });

                                }
                            }
                        });
            }
        });

    }
}
