/*
 * Shows a captured cover photo full screen and lets the user either discard it or upload it. The
 * photo arrives as a URI string in the FILE_PATH_ARG extra. setupView turns it into an absolute
 * path, keeps it in previewFilePath and draws the file as the image view's background. Retake and
 * back delete that file. Confirm signs with the cloud manager, uploads the file and passes the
 * returned URL on to the theme screen. The progress and loading hooks required by the base
 * activity do nothing here.
 */
package com.zebra.app.live.createlive;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zebra.app.R;
import com.zebra.app.data.CallBack;
import com.zebra.app.live.createlive.presenter.SettingCoverPresenter;
import com.zebra.app.mvp.BaseMvpActivity;
import com.zebra.app.txcloud.TxCloudManager;
import com.zebra.app.utils.LogUtils;
import com.zebra.app.utils.ToastUtils;

import java.io.File;

/**
 * @description 开播计情况下封面照相
 */
public class CoverPhotoSettingActivity extends BaseMvpActivity {
    /**
     * Intent extra key for the photo as a URI string. LiveCoverTakePhotoActivity puts it and
     * setupView reads it.
     */
    public static final String FILE_PATH_ARG = "file_path_arg";
    private final static String MEDIA_ACTION_ARG = "media_action_arg";

    @BindView(R.id.container)
    FrameLayout photoPreView;

    @BindView(R.id.preView)
    ImageView preViewImg;
    SettingCoverPresenter presenter;

    /**
     * Absolute path of the shown photo. Both the upload and deleteMediaFile read it, so they act
     * on the same file.
     */
    private String previewFilePath;

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    protected void setupView() {
        ButterKnife.bind(this);
        // The presenter is registered with the base activity and then given this view.
        // getPresenter returns the same instance both times.
        addPresenter(getPresenter());
        getPresenter().bindView(this);
        String uriStr = getIntent().getExtras().getString(FILE_PATH_ARG);
        Uri uri = Uri.parse(uriStr);
        File file = new File(uri.getPath());
        previewFilePath = file.getAbsolutePath();

        if (previewFilePath != null) {
            Drawable drawable = Drawable.createFromPath(previewFilePath);
            preViewImg.setBackground(drawable);
        }
    }

    @Override
    protected boolean showFullScreenNotitle() {
        return true;
    }

    @Override
    public void showProgressDialog() {

    }

    @Override
    public void showProgressDialog(boolean cancelable) {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showInnerFrameLoadLoading() {

    }

    @Override
    public void showInnerFrameLoadContent() {

    }

    @Override
    public void showInnerFrameLoadEmpty(String msg) {

    }

    @Override
    public void showInnerFrameLoadError(String msg) {

    }

    /**
     * Creates the presenter on first call, so every caller shares one instance.
     */
    public SettingCoverPresenter getPresenter() {
        if (presenter == null) {
            presenter = new SettingCoverPresenter();
        }
        return presenter;
    }

    @OnClick(R.id.re_take)
    void reTakePhoto() {
        // The photo is deleted before closing, so a discarded shot does not stay in the cache
        // directory where the camera screen saved it.
        deleteMediaFile();
        finish();
    }

    /**
     * The steps are: sign, upload, then open the theme screen only for a non-empty URL. RESULT_OK
     * is set then, so the camera screen that started this one for a result also finishes. With an
     * empty URL this screen stays open, and retake or back still leave the camera screen open.
     */
    @OnClick(R.id.take_ok)
    void takeConform() {
        TxCloudManager.getInstance().ServiceSign("0", new CallBack<Boolean>() {
            @Override
            public void callBack(Boolean aBoolean) {
                // The Boolean from the sign call is not read. The toast and the upload follow
                // whenever this callback runs.
                ToastUtils.showToast(CoverPhotoSettingActivity.this,"签名成功");

                // Uploads the file at previewFilePath. The URL handed to the callback becomes the
                // cover URL for SettingLiveThemeActivity.
                TxCloudManager.getInstance().uploadSmallFile(CoverPhotoSettingActivity.this, previewFilePath, new CallBack<String>() {
                    @Override
                    public void callBack(String url) {
                        if (!TextUtils.isEmpty(url)) {
                            LogUtils.d("Access_url","Access_url->"+url);
                            setResult(  RESULT_OK);
                            SettingLiveThemeActivity.launch(CoverPhotoSettingActivity.this,url);
                            finish();
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Back behaves like retake: the screen starts closing, then the photo file is removed.
        deleteMediaFile();
    }

    /**
     * 删除对应的文件
     *
     * @return 如果成功，返回true
     */
    private boolean deleteMediaFile() {
        // Returns true when there is no path to delete. Otherwise it returns File.delete's result,
        // which is false if the file is missing or could not be removed.
        boolean result = true;
        if (previewFilePath != null && previewFilePath.length() > 0) {
            File mediaFile = new File(previewFilePath);
            result = mediaFile.delete();
        }
        return result;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_cover_photo_setting;
    }
}
