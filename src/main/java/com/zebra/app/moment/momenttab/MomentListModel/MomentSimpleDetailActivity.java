/*
 * Shows one moment's detail and its comments, and lets the user like, favourite, follow, share,
 * play an attached video and post comments or replies. setupView reads the moment id from the
 * intent and asks the presenter for the detail and the comment list. The results come back through
 * onDataLoaded and onCommentDataLoaded, which fill the views and keep mData and mCommentList as
 * the shared state that every later action reads. Comment and reply taps arrive as Handler
 * messages from the adapters and switch the input box into reply mode through isReply and the two
 * position fields. Video playback keeps a seek position across pause and instance-state restore,
 * and toggles a fullscreen layout that hides the surrounding detail views.
 */
package com.zebra.app.moment.momenttab.MomentListModel;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.universalvideoview.UniversalMediaController;
import com.universalvideoview.UniversalVideoView;
import com.zebra.app.R;
import com.zebra.app.base.ConstantsUrl;
import com.zebra.app.data.CallBackWithMessage;
import com.zebra.app.data.LikeBean;
import com.zebra.app.http.HttpErrorEvent;
import com.zebra.app.http.HttpEvent;
import com.zebra.app.http.HttpFailedEvent;
import com.zebra.app.http.HttpStartEvent;
import com.zebra.app.http.HttpUtils;
import com.zebra.app.http.IHttpCallBack;
import com.zebra.app.http.ParamBuilder;
import com.zebra.app.manager.CommentManager;
import com.zebra.app.manager.FavortManager;
import com.zebra.app.manager.FollowManager;
import com.zebra.app.manager.UCenterManager;
import com.zebra.app.moment.momenttab.comment.CommentAdapter;
import com.zebra.app.moment.momenttab.comment.NoScrollListView;
import com.zebra.app.moment.momenttab.comment.ReplyAdapter;
import com.zebra.app.mvp.BaseMvpActivity;
import com.zebra.app.thirdparty.utils.GlideUtils;
import com.zebra.app.thirdparty.utils.SafeCast;
import com.zebra.app.thirdparty.utils.ViewHelper;
import com.zebra.app.utils.ImageUtils;
import com.zebra.app.utils.ToastUtils;
import com.zebra.app.view.CircleImageView;
import com.zebra.app.view.ShareView;
import com.zebra.app.wxapi.model.ShareModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 详情界面内容
 */
public class MomentSimpleDetailActivity extends BaseMvpActivity implements MomentSimplePresent.HandleDetailData, UniversalVideoView.VideoViewCallback {
    /**
     * Static, so it is shared by every instance; startPlay overwrites it with each URL that is
     * played.
     */
    private static String VIDEO_URL = "http://clips.vorwaerts-gmbh.de/big_buck_bunny.mp4";
    @BindView(R.id.videoView)
    UniversalVideoView mVideoView;
    @BindView(R.id.video_layout)
    View mVideoLayout;
    /**
     * Holds the last non-null detail from onDataLoaded and stays null until then, so the like,
     * favourite and share paths check it before reading counts.
     */
    private MomentDetailDataModel mData;
    @BindView(R.id.webview)
    WebView contentWebView;
    @BindView(R.id.media_controller)
    UniversalMediaController mMediaController;
    @BindView(R.id.play_btn)
    ImageView playImageView;
    private static final String TAG = "MainActivity";
    @BindView(R.id.detail_layout)
    View detailView;
    @BindView(R.id.time_format)
    TextView timeFormatTv;
    @BindView(R.id.pv_count)
    TextView pvCountTv;
    @BindView(R.id.detail_title)
    TextView detailTitleTv;
    @BindView(R.id.user_avatar)
    CircleImageView userAvatar;
    @BindView(R.id.user_name)
    TextView userNmaeTv;
    @BindView(R.id.user_profit)
    TextView userProfitTv;
    @BindView(R.id.follow)
    TextView followTv;
    @BindView(R.id.comment_layout)
    View commentLayout;
    @BindView(R.id.comment_container_layout)
    LinearLayout commentContainerLayout;
    @BindView(R.id.comment_num)
    TextView commentNumTv;
    @BindView(R.id.commentList)
    NoScrollListView mCommentListView;
    /**
     * A new adapter replaces this one on every onCommentDataLoaded call, including the reloads
     * that follow a successful post or reply.
     */
    CommentAdapter mCommentAdapter;
    @BindView(R.id.text_favort)
    TextView favortTv;
    @BindView(R.id.text_like)
    TextView likeTv;
    @BindView(R.id.text_share)
    TextView shareTv;
    @BindView(R.id.actionBar_layout)
    View actionBarLayout;
    @BindView(R.id.bottom_view)
    View bottomViewLayout;
    @BindView(R.id.share_panel)
    ShareView shareView;
    /**
     * Built by shareAction and read later by the share panel's item listener, so it always
     * reflects the detail as it was when the panel was opened.
     */
    private ShareModel shareModel;

    @OnClick(R.id.text_like)
    void likeAction() {
        // Sends the moment id and the current user id (as a string) and parses the response into
        // LikeBean; the toasts in the failure callbacks show the HTTP layer's message.
        HttpUtils.post("like", ConstantsUrl.likeUrl(), ParamBuilder.create()
                .add("id", mMomentId)
                .add("uid", UCenterManager.getInstance().getUId() + "")
                .generate(), LikeBean.class, new IHttpCallBack() {
            @Override
            public void onHttpEventStart(HttpStartEvent event) {

            }

            @Override
            public void onHttpEventSuccess(HttpEvent event) {
                if (event != null) {
                    LikeBean model = (LikeBean) event.getResult();
                    if (model.success()) {
                        // The displayed count starts from the loaded thumbUp value, or 0 before
                        // detail loads. Example: thumbUp 5 and a detail of "已赞" gives 喜欢(6); any
                        // other detail gives 喜欢(5). mData is not updated, so the base stays 5 on
                        // later taps.
                        int thumbUpCount = 0;
                        if (mData != null) {
                            thumbUpCount = mData.getDetail().getThumbUp();
                        }
                        if (model.getDetail().equalsIgnoreCase("已赞")) {
                            ToastUtils.showToast(MomentSimpleDetailActivity.this, "点赞成功");
                            thumbUpCount++;
                        }
                        likeTv.setText("喜欢(" + thumbUpCount + ")");
                    }

                }
            }

            @Override
            public void onHttpEventFailed(HttpFailedEvent event) {
                if (event != null) {
                    ToastUtils.showToast(MomentSimpleDetailActivity.this, event.getMessage());
                }
            }

            @Override
            public void onHttpEventError(HttpErrorEvent event) {
                if (event != null) {
                    ToastUtils.showToast(MomentSimpleDetailActivity.this, event.getMessage());
                }
            }
        });
    }


    @OnClick(R.id.text_favort)
    void favortAction() {
        FavortManager.getInstance().favortAction(mMomentId, new CallBackWithMessage<Boolean>() {
            @Override
            public void callBack(Boolean aBoolean) {
                // On success the label shows the loaded favourite count plus one; with a favourite
                // count of 3 it shows 收藏(4), and because mData keeps 3 every later success also
                // shows 4. A false result changes nothing.
                if (aBoolean) {
                    ToastUtils.showToast(MomentSimpleDetailActivity.this, "收藏成功");
                    if (mData != null) {
                        int count = mData.getDetail().getFavorite();
                        count++;
                        favortTv.setText("收藏("+count+")");
                    }
                }
            }

            @Override
            public void callBackMessage(String s) {
                ToastUtils.showToast(MomentSimpleDetailActivity.this, s);
            }
        });
    }

    @OnClick(R.id.text_share)
    void sharesAction(){
        // Shares the same flow as the top-right menu button in initView.
        shareAction();
    }


    private int[] imgs;
    private boolean isFullscreen;
    /**
     * Height of the embedded video area, computed in setVideoAreaSize and reapplied when leaving
     * fullscreen; it is 0 until that posted runnable has run.
     */
    private int cachedHeight;
    public static final String KEY_PARAMS_EXTRA_ID = "key_params_extra_ID";
    private static final String SEEK_POSITION_KEY = "SEEK_POSITION_KEY";
    private String mMomentId;
    /**
     * Playback position in milliseconds, captured in onPause and saved and restored through the
     * instance state; startPlay seeks to it only when it is greater than zero.
     */
    private int mSeekPosition;
    @BindView(R.id.input_edittext)
    EditText commentInput;
    @BindView(R.id.send_text)
    TextView sendCommentTv;
    private ClickListener commentClickListener;
    /**
     * Chooses between replyComment and publishComment when Send is tapped. The adapter handler
     * sets it; tapping the input box or finishing a reply clears it.
     */
    private boolean isReply = false;

    List<CommentDataModel.DetailBean.ListBean> mCommentList = new ArrayList<>();
    /**
     * mCommentPosition indexes mCommentList in replyComment; mReplayPosition is only recorded and
     * shown in the toast.
     */
    private int mReplayPosition = 0;
    private int mCommentPosition = 0;
    private String comment = "";
    /**
     * Shown as the comment count label; set from the loaded list size and incremented locally
     * after a successful publish.
     */
    private int commentNum = 0;

    /**
     * Created during field initialisation on the UI thread, so it is bound to the main looper and
     * its messages run on the UI thread. The adapters built in onCommentDataLoaded receive it and
     * post item clicks here.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // A comment item message carries the comment index in arg1 and the reply index in
            // arg2, and the comment itself as obj; the prefilled "回复 name:" text puts the cursor
            // at the end.
            if (msg.what == CommentAdapter.MESSAGE_CLICK_COMMENT_ITEM) {
                isReply = true;//评论
                CommentDataModel.DetailBean.ListBean currentComment = (CommentDataModel.DetailBean.ListBean) msg.obj;
                commentInput.setText("回复 " + currentComment.getNickName() + ":");
                commentInput.setSelection(commentInput.getText().length());
                commentInput.setFocusable(true);
                mCommentPosition = msg.arg1;
                mReplayPosition = msg.arg2;
                ToastUtils.showToast(MomentSimpleDetailActivity.this, "第" + mCommentPosition + "个评论 第" + mReplayPosition + "个回复");
                onFocusChange(true);
            }
            // The reply item message uses the opposite argument order: arg1 is the reply index and
            // arg2 the comment index, with the reply as obj.
            if (msg.what == ReplyAdapter.MESSAGE_CLICK_REPLAY_ITEM) {
                isReply = true;
                mReplayPosition = msg.arg1;
                mCommentPosition = msg.arg2;
                CommentDataModel.DetailBean.ListBean.ReplyListBean replayBean = (CommentDataModel.DetailBean.ListBean.ReplyListBean) msg.obj;
                ToastUtils.showToast(MomentSimpleDetailActivity.this, "第" + mCommentPosition + "个评论 第" + mReplayPosition + "个回复");
                commentInput.setText("回复 " + replayBean.getNickName() + ":");
                commentInput.setSelection(commentInput.getText().length());
                commentInput.setFocusable(true);
                onFocusChange(true);
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Panning keeps the layout size fixed when the keyboard opens, so the comment input is
        // scrolled into view instead of the window being resized.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    protected void setupView() {
        // Views must be bound before initView and the listeners below touch them. The presenter is
        // bound and given this handler before the two requests, so their results have a target.
        // mMomentId stays null when the intent has no extra and is passed to both requests as it
        // is.
        ButterKnife.bind(this);
        addPresenter(getPresenter());
        getPresenter().bindView(this);
        getPresenter().setHandleDetailData(this);
        if (getIntent() != null) {
            mMomentId = getIntent().getStringExtra(KEY_PARAMS_EXTRA_ID);
        }
        initView();
        getPresenter().getDetailById(mMomentId);
        getPresenter().getCommentListById(mMomentId);
        // One listener instance serves both the send button and the input box and tells them apart
        // by view id.
        commentClickListener = new ClickListener();
        sendCommentTv.setOnClickListener(commentClickListener);
        commentInput.setOnClickListener(commentClickListener);
    }

    /**
     * 发布评论
     *
     * @param commentStr
     */
    private void sendComment(String commentStr) {

    }

    private void playVideoLogic(MomentDetailDataModel.DetailBean dataModel) {
        if (mVideoView == null || dataModel == null) {
            ToastUtils.showToast(this, "初始化播放失败，请重试！");
        }
        // The container is shown and the player wired up only for a non-empty video URL; otherwise
        // the whole video area is hidden.
        if (!TextUtils.isEmpty(dataModel.getVideoUrl()) && dataModel.getVideoUrl() != null && dataModel.getVideoUrl().length() > 0) {
            videoContainer.setVisibility(View.VISIBLE);
            initVedioWedgets(dataModel);
        } else {
            videoContainer.setVisibility(View.GONE);
        }
    }

    @BindView(R.id.video_view)
    View videoContainer;

    private void initVedioWedgets(final MomentDetailDataModel.DetailBean dataModel) {
        // The controller and callback are attached before playback; the path itself is set later
        // inside setVideoAreaSize's posted runnable, after the area is sized.
        mVideoView.setMediaController(mMediaController);
        setVideoAreaSize(dataModel.getVideoUrl());
        mVideoView.setVideoViewCallback(this);
        // Playback waits for a tap on the play image, which hides itself and starts from the saved
        // seek position.
        playImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewHelper.setVisibility(playImageView, View.GONE);
                startPlay(dataModel.getVideoUrl(), dataModel.getTitle());
            }
        });
        mVideoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                Log.d(TAG, "onCompletion ");
            }
        });
    }

    public void startPlay(String videoUrl, String title) {
        // Seeking before start resumes where onPause left off; a position of 0 starts from the
        // beginning.
        if (mSeekPosition > 0) {
            mVideoView.seekTo(mSeekPosition);
        }
        VIDEO_URL = videoUrl;
        mVideoView.start();
        mMediaController.setTitle(title);
    }


    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        Log.d(TAG, "onSaveInstanceState Position=" + mVideoView.getCurrentPosition());
        // Stores mSeekPosition, the value captured at the last pause, not the current position,
        // which is only logged.
        outState.putInt(SEEK_POSITION_KEY, mSeekPosition);
    }

    @Override
    protected void onRestoreInstanceState(Bundle outState) {
        super.onRestoreInstanceState(outState);
        mSeekPosition = outState.getInt(SEEK_POSITION_KEY);
        Log.d(TAG, "onRestoreInstanceState Position=" + mSeekPosition);

    }


    @Override
    protected void onPause() {
        super.onPause();

        Log.d(TAG, "onPause ");
        // The position is captured only while playing, so a pause while already stopped keeps the
        // earlier value.
        if (mVideoView != null && mVideoView.isPlaying()) {
            mSeekPosition = mVideoView.getCurrentPosition();
            Log.d(TAG, "onPause mSeekPosition=" + mSeekPosition);
            mVideoView.pause();
        }
    }

    private void setVideoAreaSize(final String videoUrl) {
        // Posting defers the work until after layout so getWidth returns the real width. The
        // height is three quarters of it, e.g. a width of 1080 gives 810.
        mVideoLayout.post(new Runnable() {
            @Override
            public void run() {
                int width = mVideoLayout.getWidth();
                cachedHeight = (int) (width * 3f / 4f);
                ViewGroup.LayoutParams videoLayoutParams = mVideoLayout.getLayoutParams();
                videoLayoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                videoLayoutParams.height = cachedHeight;
                mVideoLayout.setLayoutParams(videoLayoutParams);
                mVideoView.setVideoPath(videoUrl);
                mVideoView.requestFocus();
            }
        });
    }

    @Override
    public void onScaleChange(boolean isFullscreen) {
        this.isFullscreen = isFullscreen;
        if (isFullscreen) {
            ViewGroup.LayoutParams layoutParams = mVideoLayout.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            mVideoLayout.setLayoutParams(layoutParams);
            detailView.setVisibility(View.GONE);
            actionBarLayout.setVisibility(View.GONE);
            bottomViewLayout.setVisibility(View.GONE);
        } else {
            ViewGroup.LayoutParams layoutParams = mVideoLayout.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = cachedHeight;
            mVideoLayout.setLayoutParams(layoutParams);
            detailView.setVisibility(View.VISIBLE);
            actionBarLayout.setVisibility(View.VISIBLE);
            bottomViewLayout.setVisibility(View.VISIBLE);
        }
        switchTitleBar(!isFullscreen);
    }

    /**
     * Does nothing when the activity has no support action bar.
     */
    private void switchTitleBar(boolean show) {
        ActionBar supportActionBar = getSupportActionBar();
        if (supportActionBar != null) {
            if (show) {
                supportActionBar.show();
            } else {
                supportActionBar.hide();
            }
        }
    }

    @Override
    public void onPause(MediaPlayer mediaPlayer) {
        Log.d(TAG, "onPause UniversalVideoView callback");
        ViewHelper.setVisibility(playImageView, View.VISIBLE);
    }

    @Override
    public void onStart(MediaPlayer mediaPlayer) {
        Log.d(TAG, "onStart UniversalVideoView callback");
        ViewHelper.setVisibility(playImageView, View.GONE);
    }

    @Override
    public void onBufferingStart(MediaPlayer mediaPlayer) {
        Log.d(TAG, "onBufferingStart UniversalVideoView callback");
        ViewHelper.setVisibility(playImageView, View.GONE);
    }

    @Override
    public void onBufferingEnd(MediaPlayer mediaPlayer) {
        Log.d(TAG, "onBufferingEnd UniversalVideoView callback");
        ViewHelper.setVisibility(playImageView, View.GONE);
    }

    @Override
    public void onBackPressed() {
        // In fullscreen, back returns to the embedded player instead of closing the screen.
        if (this.isFullscreen) {
            mVideoView.setFullscreen(false);
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_moment_simple_detail;
    }

    public MomentSimplePresent getPresenter() {
        // Created lazily, so the several calls in setupView all get the same instance.
        if (presenter == null) {
            presenter = new MomentSimplePresent();
        }
        return presenter;
    }

    private MomentSimplePresent presenter;

    private void initView() {
        // JavaScript is enabled and caching is disabled, so the HTML passed to loadData in
        // onDataLoaded is rendered fresh each time.
        contentWebView.getSettings().setJavaScriptEnabled(true);
        contentWebView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);
        contentWebView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        findViewById(R.id.back_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        findViewById(R.id.right_menu).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showToast(MomentSimpleDetailActivity.this, "分享");
                shareAction();
            }
        });


    }

    /**
     * 初始化分享
     */
    private void shareInit(ShareModel shareModel, boolean sharetoCircle) {
        // Registers the app, then builds a webpage message with the share URL, title and
        // description. For a remote image the request is built and sent inside the Glide callback,
        // after the image has been scaled to a 120x120 thumbnail and encoded into thumbData.
        // sharetoCircle selects the timeline scene and otherwise the session scene.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
        iwxapi.registerApp("YOUR_WX_APP_ID");

        WXWebpageObject wxWebpageObject = new WXWebpageObject();
        wxWebpageObject.webpageUrl = shareModel.getWebUrl();

        final WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = wxWebpageObject;
        msg.title = shareModel.getTitle();
        msg.description = shareModel.getDescription();
        if (shareModel.isLocalImage()) {
            msg.setThumbImage(BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher));
        } else {
            GlideUtils.load(this, shareModel.getImgUrl(), new GlideUtils.OnGlideCallBack() {
                @Override
                public void onResourceReady(Bitmap bitmap) {
                    Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 120, 120, true);
                    msg.setThumbImage(thumb);
                    msg.thumbData = ImageUtils.bmpToByteArray(thumb, true);

                    SendMessageToWX.Req request = new SendMessageToWX.Req();
                    request.transaction = "transcse213";//transationId
                    request.message = msg;
                    request.scene = sharetoCircle ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;

                    iwxapi.sendReq(request);
                }
            });
        }
    }


    /**
     * Starts the detail screen for the given moment id, which setupView reads back from
     * KEY_PARAMS_EXTRA_ID.
     */
    public static void launch(Context context, String momentId) {
        Intent intent = createIntent(context, MomentSimpleDetailActivity.class);
        intent.putExtra(KEY_PARAMS_EXTRA_ID, momentId);
        context.startActivity(intent);
    }

    /**
     * The loading-state hooks of the base view do nothing in this activity.
     */
    @Override
    public void showProgressDialog() {

    }

    @Override
    public void showProgressDialog(boolean show) {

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
    public void showInnerFrameLoadEmpty(String s) {

    }

    @Override
    public void showInnerFrameLoadError(String s) {

    }

    @Override
    public void onDataLoaded(MomentDetailDataModel dataModel) {
        // A null model or detail is ignored and leaves the previous mData in place.
        if (dataModel == null || dataModel.getDetail() == null) {
            return;
        }
        mData = dataModel;
        playVideoLogic(mData.getDetail());
        // The follow button is labelled only for another user's moment; on one's own moment it is
        // hidden.
        if (mData.getDetail().getUid() != UCenterManager.getInstance().getUId()) {
            if (mData.getDetail().isIsfollowed()) {
                followTv.setText("已关注");
            } else {
                followTv.setText("+关注");
            }
        } else {
            followTv.setVisibility(View.GONE);
        }
        // The detail HTML is loaded straight into the WebView as UTF-8 text with no base URL.
        contentWebView.loadData(dataModel.getDetail().getHtml(), "text/html; charset=UTF-8", null);
        ViewHelper.setTextFromHtml(detailTitleTv, dataModel.getDetail().getTitle());
        ViewHelper.setTextFromHtml(timeFormatTv, dataModel.getDetail().getResidenceTime() + "");
        ViewHelper.setTextFromHtml(pvCountTv, dataModel.getDetail().getVisitCount() + "阅读");
        GlideUtils.load(this, userAvatar, dataModel.getDetail().getHeadImg(), R.mipmap.ic_launcher);
        ViewHelper.setTextFromHtml(userNmaeTv, dataModel.getDetail().getNickName());
        ViewHelper.setTextFromHtml(userProfitTv, dataModel.getDetail().getProfile());
        ViewHelper.setTextFromHtml(favortTv, "收藏(" + dataModel.getDetail().getFavorite() + ")");
        ViewHelper.setTextFromHtml(likeTv, "喜欢(" + dataModel.getDetail().getThumbUp() + ")");
        followTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The call is chosen from the cached isfollowed flag, and the flag is flipped only
                // on success, so a failed call leaves the next tap making the same request. Only a
                // successful follow shows a toast; a successful cancel just relabels the button.
                if (!mData.getDetail().isIsfollowed()) {
                    FollowManager.getInstance().follow(mData.getDetail().getUid() + "", UCenterManager.getInstance().getUId() + "", new CallBackWithMessage<Boolean>() {
                        @Override
                        public void callBack(Boolean aBoolean) {
                            if (aBoolean) {
                                followTv.setText("已关注");
                                mData.getDetail().setIsfollowed(true);
                                ToastUtils.showToast(MomentSimpleDetailActivity.this, "关注成功");
                            }
                        }

                        @Override
                        public void callBackMessage(String s) {
                            ToastUtils.showToast(MomentSimpleDetailActivity.this, s);
                        }
                    });
                } else {
                    FollowManager.getInstance().followcancel(mData.getDetail().getUid() + "", UCenterManager.getInstance().getUId() + "", new CallBackWithMessage<Boolean>() {
                        @Override
                        public void callBack(Boolean aBoolean) {
                            if (aBoolean) {
                                followTv.setText("+关注");
                                mData.getDetail().setIsfollowed(false);
                            }
                        }

                        @Override
                        public void callBackMessage(String s) {
                            ToastUtils.showToast(MomentSimpleDetailActivity.this, s);
                        }
                    });


                }


            }
        });

    }


    private void shareAction() {
        // Nothing happens until the detail has loaded.
        if (mData == null || mData.getDetail() == null) {
            return;
        }
        MomentDetailDataModel.DetailBean bean = mData.getDetail();
        shareModel = new ShareModel();
        shareModel.setTitle(bean.getTitle());
        shareModel.setDescription(bean.getContent());
        shareModel.setWebUrl(bean.getShareUrl());
        // Marked as a remote image, so shareInit takes the Glide path and uses the cover image as
        // the thumbnail.
        shareModel.setLocalImage(false);
        shareModel.setImgUrl(bean.getCoverImg());
        if (shareView != null) {
            shareView.setVisibility(View.VISIBLE);
        }
        shareView.setOnItemClickListener(new ShareView.OnItemClickListener() {
            @Override
            public void onItemClick(int i) {
                // Item 0 shares to the timeline and item 1 to a single chat; any other index is
                // ignored.
                if (i == 0) {
                    shareInit(shareModel, true);
                } else if (i == 1) {
                    shareInit(shareModel, false);
                }
            }
        });
        shareView.showView();

    }

    /**
     * 评论数据加载完成后刷新评论列表
     *
     * @param result
     */
    @Override
    public void onCommentDataLoaded(CommentDataModel result) {
        // A null result, detail or list, or an empty list, counts as 0 comments.
        if (result == null || result.getDetail() == null || result.getDetail().getList() == null || result.getDetail().getList().size() <= 0) {
            commentNum = 0;
        } else {
            List<CommentDataModel.DetailBean.ListBean> list = result.getDetail().getList();
            commentNum = list.size();
        }
        ViewHelper.setText(commentNumTv, commentNum + "条评论");
        // When the list is empty, a fresh ArrayList is used so publishComment can still append to
        // mCommentList.
        mCommentList = commentNum > 0 ? result.getDetail().getList() : new ArrayList<CommentDataModel.DetailBean.ListBean>();
        // The Handler is passed in so adapter item clicks reach the reply-mode logic above.
        mCommentAdapter = new CommentAdapter(this, mCommentList, R.layout.comment_item, handler);
        mCommentListView.setAdapter(mCommentAdapter);
    }

    private void onFocusChange(final boolean isFocus) {
        // The 100 ms delay lets the focus and text changes settle before the keyboard is shown or
        // hidden. With true the soft input is toggled; with false it is hidden from the input's
        // window.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager imm = (InputMethodManager) commentInput.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (isFocus) {
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                } else {
                    //隐藏软键盘
                    imm.hideSoftInputFromWindow(commentInput.getWindowToken(), 0);
                }
            }
        }, 100);
    }

    //EditText监听器
    private final class ClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // Send checks for non-blank text and then dispatches on isReply. Tapping the input box
            // switches back to posting a new top-level comment.
            switch (v.getId()) {
                case R.id.send_text:
                    onFocusChange(true);
                    if (hasCommentText()) {
                        comment = commentInput.getText().toString().trim();
                        if (isReply) {
                            replyComment(comment);
                        } else {
                            publishComment(comment);
                        }
                    }
                    break;
                case R.id.input_edittext:
                    isReply = false;
                    break;
            }
        }
    }

    /**
     * 判断输入框内容是否为空
     *
     * @return
     */
    private boolean hasCommentText() {
        boolean isValid = false;
        // Also stores the trimmed text in comment; whitespace-only input counts as empty, shows a
        // toast and returns false.
        comment = commentInput.getText().toString().trim();
        if (comment.equals("")) {
            Toast.makeText(getApplicationContext(), "评论不能为空", Toast.LENGTH_SHORT).show();
        } else {
            isValid = true;
        }
        return isValid;
    }

    private int lastCommentId;

    /**
     * 发表评论
     *
     * @param comment 发表的内容
     */
    private void publishComment(String comment) {
        // The id of the last comment in the current list goes with the request, or 0 when the list
        // is empty.
        if (mCommentList != null && mCommentList.size() > 0) {
            int size = mCommentList.size();
            CommentDataModel.DetailBean.ListBean lastCommentBean = mCommentList.get(size - 1);
            lastCommentId = lastCommentBean.getId();
        } else {
            lastCommentId = 0;
        }
        // A local item with the current user's avatar, nickname and a "刚刚" timestamp is appended
        // on success, so it appears before the reload finishes.
        final CommentDataModel.DetailBean.ListBean currentItem = new CommentDataModel.DetailBean.ListBean();
        currentItem.setUid(UCenterManager.getInstance().getUId());
        currentItem.setContent(comment);
        currentItem.setHeadImg(UCenterManager.getInstance().getUserData().getDetail().getHeadimgurl());
        currentItem.setNickName(UCenterManager.getInstance().getUserData().getDetail().getNickname());
        currentItem.setCreateTime("刚刚");
        CommentManager.getInstances().publishComment(mMomentId, lastCommentId, currentItem, new CallBackWithMessage<Boolean>() {
            @Override
            public void callBack(final Boolean aBoolean) {
                if (aBoolean) {
                    // After the local count, list and input updates, the comment list is requested
                    // again; its result builds a new adapter and resets commentNum from the server
                    // list.
                    commentNum++;
                    ViewHelper.setText(commentNumTv, commentNum + "条评论");
                    ToastUtils.showToast(MomentSimpleDetailActivity.this, "发布成功");
                    mCommentList.add(currentItem);
                    mCommentAdapter.notifyDataSetChanged();
                    //清空输入框
                    clearInputStattus();
                    getPresenter().getCommentListById(mMomentId);
                }
            }

            @Override
            public void callBackMessage(String s) {
            }
        });
    }

    /**
     * 清空输入框内容
     */
    private void clearInputStattus() {
        commentInput.setText("");
    }

    private void replyComment(String comment) {
        if (mData == null || mData.getDetail() == null) {
            return;
        }
        if (mCommentList == null) {
            return;
        }
        // mCommentPosition comes from the last adapter message, or 0 after a reset.
        CommentDataModel.DetailBean.ListBean currentComment = mCommentList.get(mCommentPosition);
        String lastReplyId = "0";
        int commentId = 0;
        int parentUid = 0;
        int rootUid = 0;
        int id = currentComment.getId();
        // With no replies, lastReplyId is "0" and the parent is the comment's author. Otherwise
        // the last reply supplies both. Example: comment id 12 by uid 7 whose last reply has id 40
        // and uid 9 gives lastReplyId "40", parentUid 9 and rootUid 7.
        if (currentComment.getReplyList() == null || currentComment.getReplyList().size() == 0) {//没有回复的的时候
            lastReplyId = "0";
            commentId = 0;
            parentUid = currentComment.getUid();
        } else {
            lastReplyId = currentComment.getReplyList().get(currentComment.getReplyList().size() - 1).getId() + "";
            parentUid = currentComment.getReplyList().get(currentComment.getReplyList().size() - 1).getUid();//最后一个回复的人的ID
            commentId = currentComment.getCommentId();
        }

        if (mCommentList != null && mCommentList.size() > 0) {
            rootUid = currentComment.getUid();
        } else {
            rootUid = 0;
        }
        Log.d("response", "mCommentPosition------->" + mCommentPosition);
        Log.d("response", "lastReplyId------->" + lastReplyId);
        Log.d("response", "parentUid--------->" + parentUid);
        Log.d("response", "rootUid----------->" + rootUid);
        Log.d("response", "id----------->" + currentComment.getId());
        Log.d("response", "icurrentComment---------->" + currentComment.getId());

        Log.d("response", "commentId----------->" + commentId);
        // The request bean uses the comment's own id for both id and commentId, and carries the
        // current user's nickname, avatar and uid.
        CommentDataModel.DetailBean.ListBean.ReplyListBean bean = new CommentDataModel.DetailBean.ListBean.ReplyListBean();
        bean.setId(id);
        bean.setMomentId(SafeCast.getInt(mMomentId));
        bean.setContent(comment);
        bean.setCommentId(id);
        bean.setRootUid(rootUid);
        bean.setParentUid(parentUid);
        bean.setNickName(UCenterManager.getInstance().getUserData().getDetail().getNickname());
        bean.setHeadImg(UCenterManager.getInstance().getUserData().getDetail().getHeadimgurl());
        bean.setUid(UCenterManager.getInstance().getUId());
        bean.setCreateTime("刚刚");
        CommentManager.getInstances().publishReplay(bean, lastReplyId, new CallBackWithMessage<Boolean>() {
            @Override
            public void callBack(Boolean aBoolean) {
                if (aBoolean) {
                    // On success the reply is added to the adapter locally, the input is cleared,
                    // the list is reloaded, and reply mode and both positions are reset so the
                    // next Send posts a top-level comment.
                    mCommentAdapter.addReply(bean, mCommentPosition);
                    mCommentAdapter.notifyDataSetChanged();
                    clearInputStattus();
                    getPresenter().getCommentListById(mMomentId);
                    //复位
                    isReply = false;
                    mCommentPosition = 0;
                    mReplayPosition = 0;
                }
            }

            @Override
            public void callBackMessage(String s) {
                // Empty failure messages are not shown.
                if (!TextUtils.isEmpty(s)) {
                    ToastUtils.showToast(MomentSimpleDetailActivity.this, s);
                }
            }
        });
    }
}
