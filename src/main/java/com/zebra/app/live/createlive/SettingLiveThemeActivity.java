/*
 * Lets the host enter a live theme over a camera preview and then opens a live room. The cover URL
 * comes in through launch as an extra. startLive sends it with the trimmed theme to the presenter,
 * which answers in onCreateLiveRoom. For a non-null room, the live status is set through
 * LiveManager. On success, room, host and camera-facing details are stored in CurLiveInfo, then
 * LivingActivity starts and this screen closes. The preview runs between onResume and onPause.
 */
package com.zebra.app.live.createlive;

import android.content.Context;
import android.content.Intent;
import android.hardware.Camera;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.EditText;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.cameraview.CameraView;
import com.zebra.app.R;
import com.zebra.app.data.CallBack;
import com.zebra.app.live.createlive.model.CreateLiveRoomMOdel;
import com.zebra.app.live.createlive.presenter.SettingLiveThemePresenter;
import com.zebra.app.live.livemanager.LiveManager;
import com.zebra.app.live.living.LivingActivity;
import com.zebra.app.live.living.model.CurLiveInfo;
import com.zebra.app.mvp.BaseMvpActivity;
import com.zebra.app.utils.LogUtils;
import com.zebra.app.utils.ToastUtils;

import java.util.List;

/**
 * @description 这里主要是为开播时设置主题
 */
public class SettingLiveThemeActivity extends BaseMvpActivity implements SettingLiveThemePresenter.IHandleView{

    private final String TAG = getClass().getSimpleName();
    @BindView(R.id.theme_input)
    EditText inputThemeStr;
    @BindView(R.id.container)
    FrameLayout container;
    private CameraView mCameraView;

    private boolean inPreview = false;

    private static final String EXTRA_KEY_COVER_URL="extra_key_cover_url";
    private Camera camera = null;
    private boolean cameraBack = false;
    /**
     * Cover URL read from the launching intent. It is passed unchanged to createLiveRoom.
     */
    private String picUrl;
    private SettingLiveThemePresenter mPresenter;

    @OnClick(R.id.close_btn)
    void closeView() {
        finish();
    }

    @Override
    protected boolean showFullScreenNotitle() {
        return true;
    }

    @OnClick(R.id.switch_camera)
    void switchCamera() {
        if (mCameraView != null) {
            // Front switches to back, and any other facing switches to front.
            int facing = mCameraView.getFacing();
            mCameraView.setFacing(facing == CameraView.FACING_FRONT ?
                    CameraView.FACING_BACK : CameraView.FACING_FRONT);
        }
    }

    /**
     * Stores the URL under EXTRA_KEY_COVER_URL for setupView to read.
     */
    public static void launch(Context context,String picUrl){
        Intent intent = createIntent(context,SettingLiveThemeActivity.class);
        intent.putExtra(EXTRA_KEY_COVER_URL,picUrl);
        context.startActivity(intent);
    }
    @OnClick(R.id.start_live)
    void startLive() {
        // The input is trimmed, so text of only spaces counts as empty and shows the prompt
        // instead of creating a room.
        String themeString = inputThemeStr.getText().toString().trim();
        if(TextUtils.isEmpty(themeString)){
            ToastUtils.showToast(this, "请输入主题");
        }else {
            getPresenter().createLiveRoom(picUrl,themeString);
            // The title is stored right after the request is sent, before the presenter replies,
            // so it is set even when creation fails.
            CurLiveInfo.setLiveThemeTitle(themeString);
            LogUtils.d("BeforeLive", "picUrl----->" + picUrl);
            LogUtils.d("BeforeLive", "input----->" + inputThemeStr.getText());
        }
    }


    @Override
    protected void setupView() {
        ButterKnife.bind(this);
        addPresenter(getPresenter());
        getPresenter().bindView(this);
        if (getIntent() != null){
            picUrl =  getIntent().getStringExtra(EXTRA_KEY_COVER_URL);
        }
        mCameraView = (CameraView) findViewById(R.id.camera);
        if (mCameraView != null) {
            // The callbacks only log. The preview itself starts in onResume.
            mCameraView.addCallback(mCallback);
        }
        inputThemeStr.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The warning shows on every change while the length is 15 or more. The text is
                // not cut here.
                if(s.length() >=15){
                    ToastUtils.showToast(SettingLiveThemeActivity.this,"主题设置不能超过15个字");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Starts the preview each time the screen resumes. onPause stops it, so the camera is not
        // held while the screen is paused.
        mCameraView.start();
    }

    @Override
    protected void onPause() {
        mCameraView.stop();
        super.onPause();
    }


    private CameraView.Callback mCallback = new CameraView.Callback() {

        @Override
        public void onCameraOpened(CameraView cameraView) {
            Log.d(TAG, "onCameraOpened");
        }

        @Override
        public void onCameraClosed(CameraView cameraView) {
            Log.d(TAG, "onCameraClosed");
        }

        @Override
        public void onPictureTaken(CameraView cameraView, byte[] data) {
            Log.d(TAG, "onPictureTaken " + data.length);
        }

    };

    /**
     * Created on first use, so setupView and startLive share one presenter.
     */
    public SettingLiveThemePresenter getPresenter() {
        if (mPresenter == null) {
            mPresenter = new SettingLiveThemePresenter();
        }
        return mPresenter;
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_setting_live_theme;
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
    public void onCreateLiveRoom(CreateLiveRoomMOdel model) {
        // A null model shows the retry toast and leaves the user on this screen.
        if(model ==null){
            ToastUtils.showToast(this, "创建失败,请重试");
        }else {
            // The room id is sent as a string. Nothing else happens until the status call reports
            // back, and only true moves on to the live screen.
            LiveManager.getInstance().setStartLiveStatus(""+model.getDetailX().getId(), "-1", new CallBack<Boolean>() {
            @Override
            public void callBack(Boolean aBoolean) {
                if(aBoolean){
                Intent intent = createIntent(SettingLiveThemeActivity.this, LivingActivity.class);
                // CurLiveInfo is filled before the live screen starts. The creation time is stored
                // in seconds, for example 12345678 ms becomes 12345.
                CurLiveInfo.setCreateTime(System.currentTimeMillis()/1000);
                CurLiveInfo.setIdStatus(1);
                CurLiveInfo.setHostID(model.getDetailX().getUid() + "");
                CurLiveInfo.setHostAvator(model.getDetailX().getHeadImage());
                CurLiveInfo.setHostName(model.getDetailX().getNickName());
                CurLiveInfo.setRoomNum(model.getDetailX().getId());
                CurLiveInfo.setJoinRoomWay(true);
                // Records whether the preview ended on the back camera, so the choice made here is
                // kept in CurLiveInfo.
                cameraBack =mCameraView.getFacing()==CameraView.FACING_BACK? true:false;
                CurLiveInfo.setIsCameraBack(cameraBack);
                startActivity(intent);
                // finish runs after startActivity, so going back from the live screen does not
                // return here.
                finish();}
                else {
                    ToastUtils.showToast(SettingLiveThemeActivity.this, "创建失败请重试");
                }
            }
        });
        }
    }

    @Override
    public void onDataRefreshed(List items) {

    }

    @Override
    public void onMoreDataLoaded(List items) {

    }

    @Override
    public void showRefreshError() {

    }

    @Override
    public void onNoMoreData() {

    }
}
