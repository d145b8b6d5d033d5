/*
 * Shows the signed-in user's profile and lets the user edit it. On create and on every resume,
 * getUserInfo posts the current uid, caches a successful response in shared preferences and fills
 * the avatar, name, sex, introduction, real name and occupation views. Row taps go through
 * onClick: they open other activities (the name and verification screens return a result,
 * occupation and introduction do not), show a dialog for sex or the avatar source, or open the
 * designer-certification screen. Sex and avatar changes are posted through changUserInfo. A new
 * avatar arrives via onActivityResult from CropImage, is saved, uploaded through TxCloudManager,
 * and its URL is posted as headImage.
 */
package com.zebra.app.ucenter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.zebra.app.thirdparty.utils.ViewHelper;
import com.zebra.app.txcloud.TxCloudManager;
import com.zebra.app.utils.ImageUtils;
import com.zebra.app.utils.LogUtils;
import com.zebra.app.utils.ToastUtils;
import com.zebra.app.utils.ZebraSharedPrefsUtils;
import com.zebra.app.view.CircleImageView;
import com.zebra.app.view.CropImage;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class UserInfoActivity extends BaseActivity {
    @BindView(R.id.user_avatar)
    CircleImageView avatar;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_menu)
    TextView rightMenu;
    @BindView(R.id.right_image_menu)
    ImageView rightImageMenu;
    @BindView(R.id.user_avatar_layout)
    RelativeLayout userAvatarLayout;
    @BindView(R.id.icon_item_text)
    TextView iconItemText;
    @BindView(R.id.user_name)
    TextView userName;
    @BindView(R.id.user_name_layout)
    RelativeLayout userNameLayout;
    @BindView(R.id.user_sex)
    TextView userSex;
    @BindView(R.id.sex_layout)
    RelativeLayout sexLayout;
    @BindView(R.id.aboutme)
    TextView aboutme;
    @BindView(R.id.aboutme_layout)
    RelativeLayout aboutmeLayout;
    @BindView(R.id.Verified_value)
    TextView VerifiedValue;
    @BindView(R.id.Verified_layout)
    RelativeLayout VerifiedLayout;
    @BindView(R.id.Designer_certification_value)
    TextView DesignerCertificationValue;
    @BindView(R.id.Designer_certification)
    RelativeLayout DesignerCertification;
    @BindView(R.id.activity_user_info)
    LinearLayout activityUserInfo;
    @BindView(R.id.user_career)
    TextView userCareer;
    @BindView(R.id.zhiye_layout)
    View career;

    private final String AVATAR_FILE_NAME = "avatar.png";
    /**
     * Absolute path of the app cache directory, set in onCreate; onActivityResult writes the
     * cropped avatar bitmap there before uploading it.
     */
    private String AVATAR_DIR;
    /**
     * Last user-info response; it stays null until the first successful request, which is why the
     * Verified and Designer certification branches null-check it before reading its detail.
     */
    UserDataModel model;
    /**
     * Created in onCreate; it opens the camera or album and turns activity results with other
     * request codes into a bitmap.
     */
    private CropImage cropImage = null;

    @OnClick(R.id.user_avatar_layout)
    void changeAvatar() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        // Binding must follow setContentView so the layout ids exist; it assigns every @BindView
        // field and attaches the click listeners.
        ButterKnife.bind(this);

        backBtn.setImageResource(R.mipmap.back_btn_dark);

        AVATAR_DIR = this.getCacheDir().getAbsolutePath();

        // Camera permission is requested up front, before the avatar dialog can call
        // cropImage.openCamera.
        EasyPermissionUtils.requestPermissionForCamera(this);
        cropImage = new CropImage(this);
        cropImage.setWidthRatical(true);
        // On a first launch onResume also runs right after onCreate, so the user-info request is
        // posted once from each.
        getUserInfo();
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-fetching on each resume shows changes made in EditOccupationActivity and
        // EditAboutMeActivity, which are started without a result.
        getUserInfo();
    }

    private void getUserInfo() {

        // The uid is turned into a string by concatenation, e.g. uid 42 is sent as "42".
        HttpUtils.post("userInfo",
                ConstantsUrl.getUserInfoByUserId(),
                ParamBuilder.create()
                        .add("uid", "" + UCenterManager.getInstance().getUId())
                        .generate(),
                UserDataModel.class,
                new IHttpCallBack() {
                    @Override
                    public void onHttpEventStart(HttpStartEvent event) {

                    }

                    @Override
                    public void onHttpEventSuccess(HttpEvent event) {
                        if (event != null) {
                            // The result is cast to UserDataModel, the class passed to post above.
                            model = (UserDataModel) event.getResult();

                            // Only a response that reports success and carries a detail is cached
                            // and shown; any other response leaves the views with their current
                            // text.
                            if (model.success() && model.getDetail() != null) {

                                ZebraSharedPrefsUtils.saveUserData(model);

                                updatUserInfo(model.getDetail());
                            }
                        }
                    }

                    @Override
                    public void onHttpEventFailed(HttpFailedEvent event) {
                        if (event != null) {
                            // Failed and error events only toast the event message; model and the
                            // views stay unchanged.
                            ToastUtils.showToast(UserInfoActivity.this, event.getMessage());
                        }
                    }

                    @Override
                    public void onHttpEventError(HttpErrorEvent event) {
                        if (event != null) {
                            ToastUtils.showToast(UserInfoActivity.this, event.getMessage());
                        }
                    }
                });
    }

    /**
     * Fills the profile rows from one detail object; a null detail leaves every view as it was.
     */
    private void updatUserInfo(UserDataModel.DetailBean detail) {
        if (detail != null) {
            GlideUtils.load(
                    this,
                    avatar,
                    detail.getHeadImage(),
                    R.drawable.default_img_viewholer);

            // A sex value of 1 shows "男" and any other value, e.g. 0, shows "女"; changeSex sends
            // "1" and "0" for the same two labels.
            ViewHelper.setText(userSex, detail.getSex() == 1 ? "男" : "女");
            ViewHelper.setText(aboutme, detail.getIntroduce());
            ViewHelper.setText(userName, detail.getNickName());
            ViewHelper.setText(VerifiedValue, detail.getRealname());
            ViewHelper.setText(VerifiedValue, detail.getRealname());
            ViewHelper.setText(userCareer, detail.getOccupation());
        }
    }

    /**
     * One handler for all profile rows. aboutme and aboutme_layout share one branch, so tapping
     * the text or its row opens the same editor.
     */
    @OnClick({
            R.id.back_btn,
            R.id.user_avatar_layout,
            R.id.user_name_layout,
            R.id.zhiye_layout,
            R.id.aboutme,
            R.id.sex_layout,
            R.id.aboutme_layout,
            R.id.Verified_layout,
            R.id.Designer_certification})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            // Verification opens only while the user is unverified; a null model or detail counts
            // as unverified, and once verified the tap does nothing.
            case R.id.Verified_layout:
                //未实名进入实名接口
                if (!(model != null
                        && model.getDetail() != null
                        && model.getDetail().hasVerifiedIdentity())) {
                    startActivityForResult(createIntent(this, VerifiedActivity.class), KEY_RESULT_FOR_VERIFIED_REQUEST);
                }
                break;
            case R.id.user_avatar_layout:
                changeAvatarDialog();
                break;
            // The current name, trimmed, is passed in, and the new name comes back under
            // EXTRA_FOR_CHANGENAME_REQUEST in onActivityResult.
            case R.id.user_name_layout:
                //修改姓名
                Intent intent = createIntent(this, ChangeNameActivity.class);
                intent.putExtra(EXTRA_FOR_NAME_VLUE, userName.getText().toString().trim());
                startActivityForResult(intent, KEY_RESULT_FOR_CHANGENAME_REQUEST);
                break;

            case R.id.sex_layout:
                //修改性别
                changeSex();
                break;
            // Started without a result, so the refresh in onResume is what shows the edited
            // occupation.
            case R.id.zhiye_layout:
                Intent Occupation = createIntent(this, EditOccupationActivity.class);
                Occupation.putExtra("extra_params_key_string", userCareer.getText().toString());
                startActivity(Occupation);
                //修改职业
                break;
            case R.id.aboutme_layout:
            case R.id.aboutme:
                //关于我
                Intent intent2 = createIntent(this, EditAboutMeActivity.class);
                intent2.putExtra("extra_for_about_me_vlue", aboutme.getText().toString());
                startActivity(intent2);
                break;
            // Needs a non-null getId5; with no model yet, or no id5, a toast is shown instead.
            case R.id.Designer_certification:
                //设计师认证-查看认证
                if (model != null
                        && model.getDetail() != null
                        && model.getDetail().getId5() != null) {

                    DesignerCertificationActivity.launch(this, model.getDetail().getId5(), model.getDetail().getRealname());
                } else {
                    ToastUtils.showToast(this, "请先进行实名认证");
                }
                break;
        }
    }

    /**
     * Item 0 opens the camera and item 1 the album; the picked image returns through
     * onActivityResult and cropImage.onResult.
     */
    private void changeAvatarDialog() {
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
                            //拍照
                            cropImage.openCamera();

                        } else if (position == 1) {
                            //相册
                            cropImage.openAlbums();
                        }

                    }
                })
                .setNegative("取消", null)
                .configNegative(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        params.textColor = Color.RED;//字体颜色
                    }
                })
                .show();
    }

    /**
     * Lists the two labels in a centered, cancelable dialog. Position 0 posts sex "1" and position
     * 1 posts "0", matching the display rule in updatUserInfo.
     */
    private void changeSex() {

        List<String> datas = new ArrayList();

        Collections.addAll(datas, new String[]{"男", "女"});
        new CircleDialog.Builder(this)
                .setCanceledOnTouchOutside(true)
                .setCancelable(true)
                .setGravity(Gravity.CENTER)
                .setItems(datas, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        ToastUtils.showToast(UserInfoActivity.this, "position" + position);

                        changUserInfo("sex", position == 0 ? "1" : "0", new CallBack<Boolean>() {
                            @Override
                            public void callBack(Boolean aBoolean) {
                                // The label is changed locally only on success; on failure
                                // callBack receives false and the screen keeps the old value.
                                if (aBoolean) {
                                    ToastUtils.showToast(UserInfoActivity.this, "修改成功");
                                    userSex.setText((position == 0 ? "男" : "女"));

                                }
                            }
                        });

                    }
                }).show();
    }

    /**
     * Intent extra keys. The name extra carries the current name into ChangeNameActivity, and the
     * two request extras are read from the result data for the new name and the verified real
     * name.
     */
    public static final String EXTRA_FOR_NAME_VLUE = "extra_for_name_vlue";
    public static final String EXTRA_FOR_CHANGENAME_REQUEST = "extra_for_changename_request";
    public static final String EXTRA_FOR_VERIFIED_REQUEST = "extra_for_verified_request";

    /**
     * Request codes 21 and 22 are matched in onActivityResult; every other code goes to cropImage.
     */
    private static final int KEY_RESULT_FOR_CHANGENAME_REQUEST = 21;
    private static final int KEY_RESULT_FOR_VERIFIED_REQUEST = 22;


    /**
     * Posts one changed field plus the uid. The key headImage, in any letter case, goes to the
     * avatar endpoint and every other key to the general user-info endpoint. callBack gets true
     * only for a success response and false on failed or error events; it is not called for a
     * non-success response or a null event.
     */
    private void changUserInfo(String changeKey, String changeValue, CallBack<Boolean> callBack) {
        Map<String, String> params = ParamBuilder.create()
                .add(changeKey, changeValue)
                .add("uid", "" + UCenterManager.getInstance().getUId())
                .generate();

        HttpUtils.post("changeUserInfo",
                changeKey.equalsIgnoreCase("headImage") ? ConstantsUrl.changeAvatar() : ConstantsUrl.changeUserInfo(),
                params,
                BaseModel.class,
                new IHttpCallBack() {
                    @Override
                    public void onHttpEventStart(HttpStartEvent event) {

                    }

                    @Override
                    public void onHttpEventSuccess(HttpEvent event) {
                        if (event != null) {
                            BaseModel model = (BaseModel) event.getResult();

                            if (model.success() && callBack != null) {
                                callBack.callBack(true);
                            }
                        }
                    }

                    @Override
                    public void onHttpEventFailed(HttpFailedEvent event) {
                        if (callBack != null)
                            callBack.callBack(false);
                    }

                    @Override
                    public void onHttpEventError(HttpErrorEvent event) {
                        if (callBack != null)
                            callBack.callBack(false);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any request code other than the two handled here is passed to
        // cropImage, which returns the cropped bitmap or null.
        if (requestCode == KEY_RESULT_FOR_CHANGENAME_REQUEST
                && RESULT_OK == resultCode) {
            //解析修改结果
            String changeedName = data.getStringExtra(EXTRA_FOR_CHANGENAME_REQUEST);
            userName.setText(changeedName);
        } else if (requestCode == KEY_RESULT_FOR_VERIFIED_REQUEST
                && RESULT_OK == resultCode) {
            //解析 实名认证结果
            String realName = data.getStringExtra(EXTRA_FOR_VERIFIED_REQUEST);

            VerifiedValue.setText(realName);

        } else if (cropImage != null) {
            // This branch also gets codes 21 and 22 when the result is not RESULT_OK, because
            // those branches require both conditions.
            Bitmap bitmap = cropImage.onResult(requestCode, resultCode, data);
            if (bitmap != null) {
                Log.d("PIC", bitmap.getWidth() + "__" + bitmap.getHeight());

                System.out.println("====>>>>>" + AVATAR_DIR);
                // The bitmap is written under AVATAR_DIR, and that file's absolute path is what
                // gets uploaded.
                File file = ImageUtils.saveBitmap2file(AVATAR_DIR, bitmap);
                System.out.println("file====>>>>>" + file.getAbsolutePath());
                //上传文件
                uploadFile(file.getAbsolutePath());
            }
        }
    }

    /**
     * Chains three asynchronous steps: ServiceSign, then uploadSmallFile with the local path, then
     * changUserInfo with the returned URL. The avatar view is reloaded from that URL only after
     * the server accepts it, and an empty URL ends the chain with no message.
     */
    private void uploadFile(final String absoluteFile) {
        TxCloudManager.getInstance()
                .ServiceSign("0", new CallBack<Boolean>() {
                    @Override
                    public void callBack(Boolean aBoolean) {

                        TxCloudManager.getInstance().uploadSmallFile(
                                UserInfoActivity.this,
                                absoluteFile,
                                new CallBack<String>() {
                                    @Override
                                    public void callBack(final String url) {
                                        if (!TextUtils.isEmpty(url)) {
                                            LogUtils.d("Access_url", "Access_url->" + url);

                                            changUserInfo("headImage", url, new CallBack<Boolean>() {
                                                @Override
                                                public void callBack(Boolean aBoolean) {
                                                    if (aBoolean) {
                                                        ToastUtils.showToast(UserInfoActivity.this, "头像修改成功");
                                                        GlideUtils.load(
                                                                UserInfoActivity.this,
                                                                avatar,
                                                                url,
                                                                R.drawable.default_img_viewholer);
                                                    } else {
                                                        ToastUtils.showToast(UserInfoActivity.this, "头像修改失败");
                                                    }
                                                }
                                            });

                                        }
                                    }
                                });
                    }
                });


    }

    /**
     * Starts this screen without a result from any Context, using the static createIntent
     * available through BaseActivity.
     */
    public static void launch(Context context) {
        Intent intent = createIntent(context, UserInfoActivity.class);
        context.startActivity(intent);
    }
}
