/*
 * Runs the screen for writing and publishing a moment. The intent extra picks text-with-pictures
 * mode (0) or video mode (1). Picked media goes to TxCloudManager in stages: sign, then upload. An
 * image's returned URL is put into the editor, and the URL of the first image (or of a video's
 * thumbnail) becomes the cover in firstPath. The category list is fetched from the server, and the
 * rightMenu click checks the fields before posting them. The back button and back key save a draft
 * to shared preferences, and the next open reads it back through initData.
 */
package com.zebra.app.moment.momenttab.publish;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.media.MediaMetadataRetriever;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;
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
import com.zebra.app.manager.UploadTxDataModel;
import com.zebra.app.module.common.LoadingDialog;
import com.zebra.app.moment.momenttab.MomentTabModel;
import com.zebra.app.thirdparty.dialog.CircleDialog;
import com.zebra.app.thirdparty.dialog.callback.ConfigButton;
import com.zebra.app.thirdparty.dialog.callback.ConfigDialog;
import com.zebra.app.thirdparty.dialog.params.ButtonParams;
import com.zebra.app.thirdparty.dialog.params.DialogParams;
import com.zebra.app.thirdparty.utils.EasyPermissionUtils;
import com.zebra.app.thirdparty.utils.ViewHelper;
import com.zebra.app.txcloud.TxCloudManager;
import com.zebra.app.utils.ImageUtils;
import com.zebra.app.utils.ToastUtils;
import com.zebra.app.utils.ZebraSharedPrefsUtils;
import com.zebra.app.view.ChooseImage;
import com.zebra.app.view.PictureAndTextEditorView;

import java.util.List;
import java.util.Map;

/**
 * Keeps the draft state in fields (firstPath, videoUrl, columnId, beanList) that async upload and
 * HTTP callbacks fill in. The publish checks in onClick read those fields.
 */
public class PublishActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.right_menu)
    TextView rightMenu;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.pubilsh_add_pic_img)
    ImageView pubilsh_add_pic_img;
    @BindView(R.id.pubilsh_add_keyboard_img)
    ImageView pubilsh_add_keyboard_img;
    @BindView(R.id.pubilsh_content_tx)
    PictureAndTextEditorView pubilsh_content_tx;
    @BindView(R.id.pubilsh_title_tx)
    EditText pubilsh_title_tx;
    @BindView(R.id.pubilsh_send_tx)
    TextView pubilsh_send_tx;
    @BindView(R.id.pubilsh_bottom_rv)
    View pubilsh_bottom_rv;

    @BindView(R.id.pubilsh_video_fv)
    View pubilsh_video_fv;

    @BindView(R.id.pubilsh_video_img)
    ImageView pubilsh_video_img;

    @BindView(R.id.pubilsh_video_tips_tx)
    TextView pubilsh_video_tips_tx;

    @BindView(R.id.video_layout)
    View video_layout;

    @BindView(R.id.videoView)
    UniversalVideoView mVideoView;

    @BindView(R.id.media_controller)
    UniversalMediaController mMediaController;

    @BindView(R.id.play_btn)
    ImageView playImageView;

    /**
     * Extra key used both by launch and by onCreate to pass the publish mode.
     */
    private static final String INTENT_TAG = "type";
    /**
     * 0 is text-with-pictures mode, 1 is video mode; onCreate and the publish checks compare
     * against these two values.
     */
    private int publishType;

    /**
     * Stays empty until a large-file upload returns a source URL. Publishing in video mode is
     * refused while it is empty.
     */
    private String videoUrl="";

    InputMethodManager imm;

    /**
     * Opens the camera, album and video pickers, and turns the result in onActivityResult into a
     * file path.
     */
    private ChooseImage chooseImage = null;

    /**
     * Null until getTabInfo succeeds with a list. Clicks on the category label do nothing while it
     * is null.
     */
    private List<MomentTabModel.DetailBean.ListBean>  beanList;

    /**
     * -1 means no category has been chosen. Publishing is blocked on -1, and a draft only replaces
     * it with a value other than -1.
     */
    private int columnId =-1;//分类

    /**
     * Cover image URL. In video mode it is the thumbnail URL. In picture mode it is the first
     * uploaded image's URL, set while the editor holds no img tag yet. It can also come back from
     * a saved draft.
     */
    private  String firstPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams
                .FLAG_TRANSLUCENT_NAVIGATION);//设置透明导航栏
        setContentView(R.layout.activity_publish);
        ButterKnife.bind(this);
        backBtn.setImageResource(R.mipmap.back_btn_dark);
        rightMenu.setVisibility(View.VISIBLE);
        // A missing extra gives 0, so the screen falls back to picture mode.
        publishType=getIntent().getIntExtra(INTENT_TAG, 0);

        rightMenu.setText("发布");
        rightMenu.setTextColor(getResources().getColor(R.color.color_black));
        title.setText("发布图文");
        if(publishType==1) {
            title.setText("发布视频");
            pubilsh_video_fv.setVisibility(View.VISIBLE);
        }
        EasyPermissionUtils.requestPermissionForCamera(this);
        chooseImage = new ChooseImage(this);
        imm= (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        initListener();
        // The draft is restored before the category request is sent, so a saved category label and
        // id show at once.
        initData();
        getTabInfo();

    }

    private void initListener(){
        pubilsh_add_pic_img.setOnClickListener(this);
        pubilsh_add_keyboard_img.setOnClickListener(this);
        pubilsh_send_tx.setOnClickListener(this);
        rightMenu.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        pubilsh_video_fv.setOnClickListener(this);
    }
    private void initData() {
        // Null when no draft has been saved; each field is then restored only when the draft holds
        // a value for it.
        PublishData publishData=ZebraSharedPrefsUtils.getPublishData();
        if(publishData!=null){
            // The saved label is the whole text of the category view, prefix included, as written
            // by savePulishData, so it is shown back unchanged.
            if(!TextUtils.isEmpty(publishData.getCname())) {
                pubilsh_send_tx.setText(publishData.getCname());
            }
            if(!TextUtils.isEmpty(publishData.getTitle())){
                pubilsh_title_tx.setText(publishData.getTitle());
            }
            if(!TextUtils.isEmpty(publishData.getContent())){
                pubilsh_content_tx.setText(publishData.getContent());
                pubilsh_content_tx.init();
            }

            // A draft only holds a cover when its content had an img tag at save time.
            if(!TextUtils.isEmpty(publishData.getCoverImg())){
                firstPath=publishData.getCoverImg();
            }
            if(publishData.getCid()!=-1) {
                columnId = publishData.getCid();
            }
        }
    }



    /**
     * Shows a two-item sheet where position 0 opens the camera and position 1 opens the album.
     */
    private void chooseDialog() {
        String[] items = {
                "拍照",
                "相册"
        };
        new CircleDialog.Builder(this)
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        // 动画
                        params.animStyle = R.style.dialogWindowAnim;
                    }
                })
                .setItems(items, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        if (position == 0){
                            // Results come back through onActivityResult, and chooseImage turns them
                            // into a file path.
                            chooseImage.openCamera();
                        } else if (position ==1 ){
                            chooseImage.openAlbums();
                        }

                    }
                })
                .setNegative("取消",null)
                .configNegative(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        // 取消按钮字体颜色
                        params.textColor = Color.RED;
                    }
                }).show();
    }

    @Override
    protected void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored. Only RESULT_OK results reach ChooseImage.
        if (chooseImage != null && resultCode == Activity.RESULT_OK) {
            final String filePath = chooseImage.onResult(requestCode, resultCode,data);
            if (!TextUtils.isEmpty(filePath)) {

                // Results that contain the text VIDEO_ are treated as videos. Every occurrence is
                // stripped, so "/sdcard/VIDEO_a.mp4" becomes "/sdcard/a.mp4" before it is read and
                // uploaded.
                if(filePath.contains("VIDEO_")){
                     final String newFilePath = filePath.replaceAll("VIDEO_", "");
                      // Empty means the clip is under the minimum length, or its thumbnail could
                      // not be made. Nothing is uploaded in that case.
                      final String picFilePath=getVideoInfo(newFilePath);
                        if (TextUtils.isEmpty(picFilePath)){
                            ToastUtils.showToast(PublishActivity.this,"视频长度小于10毫秒，请重新选择！");
                            return;
                        }
                        // onActivityResult already runs on the main thread, so runOnUiThread runs
                        // the preview at once, before the upload starts.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showVideoPreview(newFilePath);
                            }
                        });
                        // This dialog stays up through both the video upload and the thumbnail
                        // upload. It is closed only in uploadImgFile's callback.
                        LoadingDialog.showDialog(this, "上传中...");
                        uploadAVFile(newFilePath,picFilePath);
                   } else {
                    LoadingDialog.showDialog(this, "上传中...");
                    // true makes the uploaded image appear inside the editor content.
                    uploadImgFile(filePath,true);
                }
            }
        }
    }

    private void uploadFile(final String absoluteFile,final String type) {

        Log.i("pic",absoluteFile);
        TxCloudManager.getInstance().ServiceSign(type, new CallBack<Boolean>() {
            @Override
            public void callBack(Boolean aboolean) {
                if("0".equals(type)) {
                    TxCloudManager.getInstance().uploadSmallFile(PublishActivity.this, absoluteFile, new CallBack<String>() {
                        @Override
                        public void callBack(final String url) {
                            LoadingDialog.dismissDialog();
                            if (!TextUtils.isEmpty(url)) {
                                if(publishType==1) {
                                    firstPath = url;
                                }else {
                                    if (!pubilsh_content_tx.getText().toString().contains("<img src=\"")) {
                                        firstPath = url;
                                    }
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            pubilsh_content_tx.insertUrlPic(url);
                                        }
                                    });
                                }
                            }
                        }
                    });
                }else {
                    TxCloudManager.getInstance().uploadLargeFile(PublishActivity.this, absoluteFile, new CallBack<UploadTxDataModel>() {
                        @Override
                        public void callBack(final UploadTxDataModel uploadTxDataModel) {
                            LoadingDialog.dismissDialog();
                            if (uploadTxDataModel != null && uploadTxDataModel.getData() != null) {
                                videoUrl = uploadTxDataModel.getData().getSource_url();
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Asks for an upload signature of type "0" and then uploads the image as a small file. The
     * callback closes the loading dialog whether a URL came back or not.
     */
    private void uploadImgFile(final String absoluteFile,final boolean insert) {
        TxCloudManager.getInstance().ServiceSign("0", new CallBack<Boolean>() {
            @Override
            public void callBack(Boolean aboolean) {

                TxCloudManager.getInstance().uploadSmallFile(PublishActivity.this, absoluteFile, new CallBack<String>() {
                    @Override
                    public void callBack(final String   url) {
                        LoadingDialog.dismissDialog();
                        // An empty URL leaves the cover and the content unchanged; only the dialog
                        // is closed.
                        if(!TextUtils.isEmpty(url)) {
                            if(publishType==1) {
                                firstPath = url;
                            }else {
                                // The check runs before the new image is inserted, so only the
                                // first image becomes the cover. Example: the editor is empty, A
                                // uploads, firstPath=A and A is inserted; then B uploads, the
                                // content now holds an img tag, and firstPath stays A.
                                if (!pubilsh_content_tx.getText().toString().contains("<img src=\"")) {
                                    firstPath = url;
                                }
                            }
                            // Video thumbnails pass false, so they set the cover without showing
                            // up in the text.
                            if(insert) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        pubilsh_content_tx.insertUrlPic(url);
                                    }
                                });
                            }

                        }
                    }
                });
            }
        });

    }

    /**
     * Chains the video and thumbnail uploads: it signs as type "1", uploads the video as a large
     * file, stores its source URL, and then uploads the thumbnail.
     */
    private void uploadAVFile(final String absoluteFile,final String img) {
        TxCloudManager.getInstance().ServiceSign("1", new CallBack<Boolean>() {
            @Override
            public void callBack(Boolean aboolean) {

                TxCloudManager.getInstance().uploadLargeFile(PublishActivity.this, absoluteFile, new CallBack<UploadTxDataModel>() {
                    @Override
                    public void callBack(final UploadTxDataModel   uploadTxDataModel) {
                        // If the result has no data, videoUrl keeps its earlier value, and the
                        // thumbnail upload still runs.
                        if (uploadTxDataModel != null && uploadTxDataModel.getData() != null) {
                            videoUrl = uploadTxDataModel.getData().getSource_url();
                        }
                     // Runs after the video callback, so the cover and the closing of the dialog
                     // come after videoUrl is set.
                     uploadImgFile(img,false);
                    }
                });
            }
        });
    }

    /**
     * Swaps the "pick a video" frame for the player, which is then set up to play the local file.
     */
    private void  showVideoPreview(String filePath){
        pubilsh_video_fv.setVisibility(View.GONE);
        video_layout.setVisibility(View.VISIBLE);
        initVedioWedgets(filePath);
    }


    /**
     * Loads the category list with no parameters. Only a successful, non-empty reply fills
     * beanList.
     */
    private void getTabInfo() {
        HttpUtils.post("tabInfo",ConstantsUrl.getMomentType() ,
                ParamBuilder.create()
                        .generate(), MomentTabModel.class, new IHttpCallBack() {
                    @Override
                    public void onHttpEventStart(HttpStartEvent startEvent) {

                    }

                    @Override
                    public void onHttpEventSuccess(HttpEvent event) {
                        if (null != event){
                            // If detail or list is null, beanList keeps its old value, so the
                            // category dialog may never open.
                            MomentTabModel momentTabModel =  (MomentTabModel)event.getResult();
                            if(momentTabModel.getDetail()!=null) {
                                if(momentTabModel.getDetail().getList()!=null) {
                                    beanList =momentTabModel.getDetail().getList();
                                }
                            }


                        }
                    }

                    @Override
                    public void onHttpEventFailed(HttpFailedEvent event) {
                        // Failures and errors are only shown as a toast; there is no retry.
                        if (null != event){
                            ToastUtils.showToast(PublishActivity.this,event.getMessage());
                        }
                    }

                    @Override
                    public void onHttpEventError(HttpErrorEvent event) {
                        if (null != event){
                            ToastUtils.showToast(PublishActivity.this,event.getMessage());
                        }
                    }
                });
    }



    /**
     * Sends all draft fields. status and type come from the caller; onClick passes status 1 and
     * the current mode. The uid is turned into a string before it is added.
     */
    private void publishDraftData(int status,final int type) {


        Map<String, String> mapParams = ParamBuilder.create()
                .add("coverImg", firstPath)
                .add("title", pubilsh_title_tx.getText().toString())
                .add("content", pubilsh_content_tx.getContentData())
                .add("html", pubilsh_content_tx.getHtmlStr())
                .add("status", status)
                .add("type", type)
                .add("videoUrl", videoUrl)
                .add("columnId", columnId)
                .add("uid", UCenterManager.getInstance().getUId() + "")

                .generate();


        HttpUtils.post("publishDraftData", ConstantsUrl.publishDraftUlr(), mapParams, BaseModel.class, new IHttpCallBack() {
            @Override
            public void onHttpEventStart(HttpStartEvent startEvent) {
            }

            @Override
            public void onHttpEventSuccess(HttpEvent event) {
                // The dialog is closed in the success, failed and error callbacks. When
                // model.success() is false, the screen stays open and shows no message.
                LoadingDialog.dismissDialog();
                if (event != null) {
                    BaseModel model = (BaseModel) event.getResult();
                    if (model.success()) {
                        // The draft is cleared before finish, so the next open starts empty and
                        // does not restore a post that was already published.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToast(PublishActivity.this, "发布成功！");
                                ZebraSharedPrefsUtils.clearPublishData();
                                finish();
                            }
                        });
                    }
                }
            }

            @Override
            public void onHttpEventFailed(HttpFailedEvent event) {
                LoadingDialog.dismissDialog();

            }

            @Override
            public void onHttpEventError(HttpErrorEvent event) {
                LoadingDialog.dismissDialog();

            }
        });
    }

    /**
     * Builds the names in the same order as beanList, so the tapped position indexes both. It is
     * only called after the null check in onClick.
     */
    private void showMonmentDialog(){
        final String[] items = new String[beanList.size()];
        for (int i=0;i<beanList.size();i++){
            items[i] = beanList.get(i).getName();
        }
        new CircleDialog.Builder(this)
                .configDialog(new ConfigDialog() {
                    @Override
                    public void onConfig(DialogParams params) {
                        // 动画
                        params.animStyle = R.style.dialogWindowAnim;
                    }
                })
                .setItems(items, new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        // The label text set here, with its prefix, is what savePulishData stores
                        // as the draft's category name.
                        columnId=beanList.get(position).getId();//取分类数据
                        pubilsh_send_tx.setText("发布至："+beanList.get(position).getName());
                    }
                })
                .setNegative("取消",null)
                .configNegative(new ConfigButton() {
                    @Override
                    public void onConfig(ButtonParams params) {
                        // 取消按钮字体颜色
                        params.textColor = Color.RED;
                    }
                }).show();
    }


    /**
     * Starts the screen; type 0 is picture mode and 1 is video mode, as read in onCreate.
     */
    public static void launch(Context context, int type) {
        Intent intent = createIntent(context, PublishActivity.class);
        intent.putExtra(INTENT_TAG, type);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View view) {

        // The first if/else chain handles the picture, keyboard and category buttons. The second
        // chain, checked separately, handles the video frame, back and publish. Each view id
        // matches at most one branch.
        if(view.getId()==R.id.pubilsh_add_pic_img){
            chooseDialog();
        }else if(view.getId()==R.id.pubilsh_add_keyboard_img){
            pubilsh_content_tx.requestFocus();
            // SHOW_FORCED asks the keyboard to open even without a direct user tap on the field.
            imm.showSoftInput(pubilsh_content_tx, InputMethodManager.SHOW_FORCED);
        }else if(view.getId()==R.id.pubilsh_send_tx){

            if(beanList!=null){
                showMonmentDialog();
            }

        }
        if(view.getId()==R.id.pubilsh_video_fv){

            chooseImage.openVideoAlbums();

        }else if(view==backBtn){
           savePulishData();

        }else if(view==rightMenu){
            // Checks run in order: category, title, content, and then the checks for the current
            // mode. The first one that fails shows a toast and stops the publish.
            if(columnId==-1){
                ToastUtils.showToast(PublishActivity.this, "请选择一个分类！");
                return;
            }

            if(TextUtils.isEmpty(pubilsh_title_tx.getText().toString())){

                ToastUtils.showToast(PublishActivity.this, "请输入一个标题！");
                return;
            }

            if(TextUtils.isEmpty(pubilsh_content_tx.getText().toString())){

                ToastUtils.showToast(PublishActivity.this, "请输入内容！");
                return;
            }

           if(publishType==0) {
               // Picture mode needs both a cover URL and an img tag in the editor text. Deleting
               // every image after an upload therefore blocks publishing, even though firstPath is
               // still set.
               if (TextUtils.isEmpty(firstPath) || !pubilsh_content_tx.getText().toString().contains("<img src=\"")) {

                   ToastUtils.showToast(PublishActivity.this, "请选择至少一张照片！");
                   return;
               }
               // length() counts every character of the editor text, and that text includes the
               // img tag markup.
               if (pubilsh_content_tx != null && pubilsh_content_tx.length() < 140) {
                   ToastUtils.showToast(PublishActivity.this, "请至少输入140个字！");
                   return;
               }
           }


            // Video mode needs the uploaded video's URL; an uploaded thumbnail alone is not enough.
            if(publishType==1&&TextUtils.isEmpty(videoUrl)){

                ToastUtils.showToast(PublishActivity.this, "请上传视频！");
                return;
            }

            Log.i("html",pubilsh_content_tx.getHtmlStr());

            // Shown before the async post; publishDraftData's callbacks close it.
            LoadingDialog.showDialog(PublishActivity.this, "发布中...");

            // Status 1 is the only status sent from this screen.
            publishDraftData(1,publishType);
        }
    }



    /**
     * Saves category id, label, content and title, plus the cover only when the content holds an
     * img tag. It then always finishes the activity. videoUrl and the mode are not stored.
     */
    private void savePulishData(){
        PublishData publishData = new PublishData();
        publishData.setCid(columnId);
        publishData.setCname(pubilsh_send_tx.getText().toString());
        publishData.setContent(pubilsh_content_tx.getText().toString());
        if (publishData.getContent().contains("<img src=\"")) {
            publishData.setCoverImg( firstPath);
        }
        publishData.setTitle(pubilsh_title_tx.getText().toString());
        ZebraSharedPrefsUtils.savePublishData(publishData);

        PublishActivity.this.finish();
    }
    /**
     * 监听返回键
     * @param keyCode
     * @param event
     * @return
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back saves the draft and finishes here. super.onKeyDown is not called for this key.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
           savePulishData();
            return false;

        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * 播放视频插件
     */
    private final long MIN_VIEDIO_DURTION = 10;//最小视频长度
    /**
     * getFrameAtTime takes microseconds, so the thumbnail is the frame near 10 µs, at the very
     * start of the clip.
     */
    private final long COM_VIEDIO_DURTION = 10;
    private int mSeekPosition;

    /**
     * Wires the controller to the player and sizes the area. The play button hides itself and then
     * starts playback; the player callbacks do nothing.
     */
    private void initVedioWedgets(final String  url) {


        mVideoView.setMediaController(mMediaController);
        setVideoAreaSize(url);
        mVideoView.setVideoViewCallback(new UniversalVideoView.VideoViewCallback() {
            @Override
            public void onScaleChange(boolean isFullscreen) {

            }

            @Override
            public void onPause(MediaPlayer mediaPlayer) {

            }

            @Override
            public void onStart(MediaPlayer mediaPlayer) {
            }

            @Override
            public void onBufferingStart(MediaPlayer mediaPlayer) {

            }

            @Override
            public void onBufferingEnd(MediaPlayer mediaPlayer) {
            }
        });

        playImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewHelper.setVisibility(playImageView, View.GONE);
                // The text passed here becomes the controller's title.
                startPlay("视频");
            }
        });


        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.d("pay","onCompletion ");
            }
        });

    }

    /**
     * Starts playback, first seeking when a stored position above 0 is set.
     */
    public void startPlay(String title) {
        if (mSeekPosition > 0) {
            mVideoView.seekTo(mSeekPosition);
        }
        mVideoView.start();
        mMediaController.setTitle(title);
    }

    // Size the video area to a 4:3 ratio of its width
    private void setVideoAreaSize(final  String videoUrl) {

        // Posting delays the work until after layout, when getWidth is known. Example: width 1080
        // gives height 810.
        video_layout.post(new Runnable() {
            @Override
            public void run() {
                int width = video_layout.getWidth();
                int height = (int) (width * 3f / 4f);
                ViewGroup.LayoutParams videoLayoutParams = video_layout.getLayoutParams();
                // The width is set back to MATCH_PARENT; only the height is fixed.
                videoLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                videoLayoutParams.height = height;
                video_layout.setLayoutParams(videoLayoutParams);
                // The path is set only after the area is sized, so playback setup follows the new
                // layout.
                mVideoView.setVideoPath(videoUrl);
                mVideoView.requestFocus();

            }
        });


    }
    /**
     * Returns the path of a thumbnail saved under external storage, or null. Null comes back when
     * the duration in milliseconds is under 10 (a 5 ms clip gives null) or when anything throws,
     * such as a missing duration failing parseLong.
     */
    private String getVideoInfo( String filePath) {
        String file = null;
        try {
            MediaMetadataRetriever media = new MediaMetadataRetriever();
            media.setDataSource(filePath);
            // 获得视频时长
            String duration = media.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            if (Long.parseLong(duration) >= MIN_VIEDIO_DURTION) {
                Bitmap bitmap = media.getFrameAtTime(COM_VIEDIO_DURTION);
                BitmapFactory.decodeResource(getResources(), mBitmapLogoRes);
                // The thumbnail file is written to the root of external storage, and its absolute
                // path is what gets uploaded as the cover.
                String path = Environment.getExternalStorageDirectory().getPath();
                file = ImageUtils.saveBitmap2file(path, bitmap).getAbsolutePath();
            }
            media.release();
        } catch (Exception e) {
            file = null;
            e.printStackTrace();

        }
        // 返回视频缩略图路径
        return file;
    }

    private final int mBitmapLogoRes = R.mipmap.video_play;


}
