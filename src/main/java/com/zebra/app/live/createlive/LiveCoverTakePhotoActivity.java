/*
 * Camera screen for taking a live cover photo. setupView creates the CropImage helper, sets the
 * save directory to the app cache and asks for camera permission if it is missing. The shutter
 * button opens the camera through CropImage. When a bitmap comes back in onActivityResult, it is
 * saved to a cache file and CoverPhotoSettingActivity is started for a result with that file's
 * URI. A RESULT_OK reply to that request closes this screen too.
 */
package com.zebra.app.live.createlive;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zebra.app.R;
import com.zebra.app.mvp.BaseMvpActivity;
import com.zebra.app.thirdparty.utils.EasyPermissionUtils;
import com.zebra.app.utils.ImageUtils;
import com.zebra.app.view.CropImage;

import java.io.File;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * @description 开播计情况下封面照相
 */
public class LiveCoverTakePhotoActivity extends BaseMvpActivity implements EasyPermissions.PermissionCallbacks {

    /**
     * Request code for the CoverPhotoSettingActivity launch. RESULT_OK under this code means the
     * cover was uploaded.
     */
    private static final int ACTIVITY_RESULT_FINISH = 9;
    @BindView(R.id.container)
    FrameLayout container;
    @BindView(R.id.take_photo_iamgebutton)
    ImageView takePhotoBtn;
    /**
     * Cache directory path, set in setupView. Saved photos are written here.
     */
    private String AVATAR_DIR;
    private CropImage cropImage = null;

    @OnClick(R.id.take_photo_iamgebutton)
    void openCamrea() {
        // cropImage is set in setupView right after binding, on the same thread, so a click cannot
        // arrive before it exists.
        cropImage.openCamera();
    }

    @OnClick(R.id.close_btn)
    void closeThis() {
        finish();
    }

    @Override
    protected boolean showFullScreenNotitle() {
        return true;
    }

    @Override
    protected void setupView() {
        ButterKnife.bind(this);
        cropImage = new CropImage(this);
        AVATAR_DIR = getCacheDir().getAbsolutePath();
        // Asks only when the camera permission is missing. The answer comes back through
        // onRequestPermissionsResult below.
        if(!EasyPermissionUtils.hasPermissions(this,EasyPermissionUtils.CAMERA_PERMISSION)){
            EasyPermissionUtils.requestPermissionForCamera(this);
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_live_cover_take_photo;
    }

    public static  void launch(Context context){
        Intent intent = createIntent(context,LiveCoverTakePhotoActivity.class);
        context.startActivity(intent);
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

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system result to the EasyPermissions helper, which calls back
        // onPermissionsGranted or onPermissionsDenied on this activity.
        EasyPermissionUtils.onRequestPermissionsResult(requestCode,permissions,grantResults,this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        Toast.makeText(this, "onPermissionsGranted", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        Toast.makeText(this, "onPermissionsDenied", Toast.LENGTH_SHORT).show();
        // Once the prompt is permanently blocked, only the system settings page can grant the
        // permission, so a dialog leads there.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this, "去设置页面打开").build().show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A non-null bitmap starts the save-and-preview path. A null one skips it and leaves only
        // the finish check below.
        Bitmap bitmap = cropImage.onResult(requestCode, resultCode, data);
        if (bitmap != null) {
            System.out.println("====>>>>>" + AVATAR_DIR);
            File file = ImageUtils.saveBitmap2file(AVATAR_DIR, bitmap);
            System.out.println("file====>>>>>" + file.getAbsolutePath());

            final Intent intent = new Intent(this, CoverPhotoSettingActivity.class);
            // The file goes across as a file URI string, which CoverPhotoSettingActivity parses
            // back to a path.
            intent.putExtra(CoverPhotoSettingActivity.FILE_PATH_ARG, Uri.fromFile(file).toString());
            startActivityForResult(intent, ACTIVITY_RESULT_FINISH);
        }
        // This is checked separately from the bitmap branch. CoverPhotoSettingActivity sets
        // RESULT_OK just before opening the theme screen, so its success also ends this screen.
        if(resultCode ==RESULT_OK && requestCode ==ACTIVITY_RESULT_FINISH){
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
