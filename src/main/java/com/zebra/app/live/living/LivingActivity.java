/*
 * Runs the live-room screen for both the host and the audience. CurLiveInfo.getIdStatus() == 1
 * selects the host path, and that static holder also supplies the room ids, title and host name.
 * onCreate binds the presenter and EventBus, asks for room details, and has LivingHelper enter the
 * room. LivingHelper then calls back through the LiveView methods: enterRoomComplete starts a
 * five-second member heartbeat, and the member, gift and text callbacks feed refreshTextListView.
 * That method batches chat entries so the list updates at most once per 500 ms window, driven by a
 * Timer and mHandler. On exit, the host confirms, stops recording, binds the recorded files as
 * playback and then leaves for the statistics screen; audience members leave directly.
 */
package com.zebra.app.live.living;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.tencent.TIMMessage;
import com.tencent.TIMUserProfile;
import com.tencent.av.TIMAvManager;
import com.tencent.av.sdk.AVAudioCtrl;
import com.tencent.ilivesdk.ILiveCallBack;
import com.tencent.ilivesdk.ILiveSDK;
import com.tencent.ilivesdk.core.ILiveRecordOption;
import com.tencent.ilivesdk.core.ILiveRoomManager;
import com.tencent.ilivesdk.data.ILivePushRes;
import com.tencent.ilivesdk.view.AVRootView;
import com.tencent.ilivesdk.view.AVVideoView;
import com.tencent.livesdk.ILVCustomCmd;
import com.tencent.livesdk.ILVLiveConfig;
import com.tencent.livesdk.ILVLiveManager;
import com.tencent.livesdk.ILVText;
import com.zebra.app.R;
import com.zebra.app.base.BaseActivity;
import com.zebra.app.data.CallBack;
import com.zebra.app.data.CallBackWithMessage;
import com.zebra.app.data.SendGiftEvent;
import com.zebra.app.live.createlive.model.CreateLiveRoomMOdel;
import com.zebra.app.live.gift.GiftModel;
import com.zebra.app.live.living.model.ChatEntity;
import com.zebra.app.live.living.model.ChatMsgListAdapter;
import com.zebra.app.live.living.model.CurLiveInfo;
import com.zebra.app.live.living.view.GiftMessageViewHelper;
import com.zebra.app.live.living.view.InputTextMsgDialog;
import com.zebra.app.live.living.view.LiveView;
import com.zebra.app.live.living.view.ProfileView;
import com.zebra.app.live.model.LiveAudienceModel;
import com.zebra.app.live.model.LiveDetailModel;
import com.zebra.app.manager.FollowManager;
import com.zebra.app.manager.UCenterManager;
import com.zebra.app.module.shop.dialog.ShopLiveDialog;
import com.zebra.app.module.shop.fragment.ShopLiveListFragment;
import com.zebra.app.shopping.basic.GenericFragmentHostPage;
import com.zebra.app.shopping.basic.controls.ShareAttacher;
import com.zebra.app.test.PopDialigFragment;
import com.zebra.app.thirdparty.dialog.CircleDialog;
import com.zebra.app.thirdparty.dialog.callback.ConfigDialog;
import com.zebra.app.thirdparty.dialog.callback.ConfigText;
import com.zebra.app.thirdparty.dialog.callback.ConfigTitle;
import com.zebra.app.thirdparty.dialog.params.DialogParams;
import com.zebra.app.thirdparty.dialog.params.TextParams;
import com.zebra.app.thirdparty.dialog.params.TitleParams;
import com.zebra.app.thirdparty.utils.GlideUtils;
import com.zebra.app.thirdparty.utils.ViewHelper;
import com.zebra.app.ucenter.UserDataModel;
import com.zebra.app.utils.LogUtils;
import com.zebra.app.utils.ToastUtils;
import com.zebra.app.utils.ZebraSharedPrefsUtils;
import com.zebra.app.view.CircleImageView;
import com.zebra.app.view.ShareView;
import com.zebra.app.wxapi.model.ShareModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements LiveView so LivingHelper can report room events, ProfileView for profile lookups, and
 * renderingView so LiveStatisticsPresenter can deliver room details to onRenderData.
 */
public class LivingActivity extends BaseLivingActivity implements View.OnClickListener, LiveView, ProfileView, LiveStatisticsPresenter.renderingView {
    /**
     * Message code that mHandler handles by running doRefreshListView on the main thread once a
     * throttle window ends.
     */
    private static final int REFRESH_LISTVIEW = 5;//刷新消息列表
    /**
     * Gift picker dialog; it is created only in onRenderData, so the gift buttons do nothing until
     * the room details have arrived.
     */
    private DialogFragment mDialogFragment;
    // 刷新间隔
    private static final int MINFRESHINTERVAL = 500;
    //邀请超时
    private static final int TIMEOUT_INVITE = 2;
    //更新墙钟
    private static final int UPDAT_WALL_TIME_TIMER_TASK = 1;
    /**
     * True while a 500 ms refresh window is open; during that time new chat entries wait in
     * mTmpChatList instead of being shown at once.
     */
    private boolean mBoolRefreshLock = false;
    /**
     * Set when entries are waiting to be shown; the timer tick checks it to decide whether to
     * flush again or release the lock.
     */
    private boolean mBoolNeedRefresh = false;

    private String TAG = getClass().getCanonicalName();
    //更新消息列表的List
    private ArrayList<ChatEntity> mArrayListChatEntity;
    //缓存要更新消息列表的List
    private ArrayList<ChatEntity> mTmpChatList = new ArrayList<>();
    /**
     * Wraps mArrayListChatEntity itself, so entries added to that list show up after
     * notifyDataSetChanged.
     */
    private ChatMsgListAdapter mChatMsgListAdapter;
    /**
     * Request code that updateUserInfo matches to treat returned profiles as newly joined members.
     */
    private static final int GETPROFILE_JOIN = 0x200;


    //头像显示的容器
    private LinearLayout audienceContainer;
    private TextView audienceNumberTv;
    private AVRootView mRootView;
    /**
     * Created in onCreate; all room entry, exit, commands and member pulls go through it, and it
     * is released in onDestroy.
     */
    private LivingHelper liveHelper;
    private boolean mRecord = false;
    /**
     * The pending flush task for the current refresh window; it is cancelled and replaced on each
     * flush.
     */
    private TimerTask mTimerTask = null;
    private ListView mListViewMsgItems;
    /**
     * One timer thread shared by every refresh task; because its tasks run off the main thread,
     * they only post to mHandler.
     */
    private final Timer mTimer = new Timer();
    private TextView nameTextview;
    private TextView followerNum;
    private CircleImageView headIcon;

    /**
     * Shown in place of the message list when a type 3 (host left) entry is added.
     */
    private LinearLayout mHostLeaveLayout;


    private ImageView sendGift;
    private ImageView mGoodView;

    private TextView followText;
    private ImageView switchCamera;

    /**
     * Incremented on each member join and decremented on each leave; reset to zero in onDestroy.
     */
    private int watchCount = 0;

    private GiftMessageViewHelper giftMessageViewHelper;

    private ShareView shareView;
    /**
     * Room details from the presenter; follow and unfollow do nothing while this is null.
     */
    private LiveDetailModel.DetailBean mData;
    private LinearLayout mHostLayout;
    /**
     * Created on successful room entry and cancelled in onDestroy, so the heartbeat stops pulling
     * members once the screen is gone.
     */
    private Timer mHearBeatTimer;
    private HeartBeatTask mHeartBeatTask;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The presenter is bound before getLiveDetails so the result has a view to render into,
        // and liveHelper exists before startEnterRoom is called.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_living);
        checkPermission();//检查是否征用相关权限
        getPresenter().bindView(this);//绑定View与Presenter
        EventBus.getDefault().register(this);//注册eventbus
        // The chat room id is passed to the presenter as a string, built by appending it to "".
        getPresenter().getLiveDetails(CurLiveInfo.getChatRoomId()+""); //获取房间详细数据
        getPresenter().setRenderCallBack(this);//设置监听 统计
        liveHelper = new LivingHelper(this, this);//房间辅助类
        liveHelper.startEnterRoom();//进入房间
        initView();//初始化View
        // The follow button is hidden for the host (id status 1) and shown to the audience.
        ViewHelper.setVisibility(followText, CurLiveInfo.getIdStatus() == 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * ================================MVP P层============================================
     */

    private LiveStatisticsPresenter presenter;

    /**
     * Creates the presenter lazily on first use; onCreate is the first caller, so later calls
     * share that one instance.
     */
    public LiveStatisticsPresenter getPresenter() {
        if (presenter == null) {
            presenter = new LiveStatisticsPresenter();
        }
        return presenter;
    }

    /**
     * Puts no extras in the intent: the new screen reads its room from CurLiveInfo, so callers
     * must fill that in before launching, and roomId and hostId have no effect here.
     */
    public static void launch(Context context, int roomId, String hostId) {
        Intent intent = BaseActivity.createIntent(context, LivingActivity.class);
        context.startActivity(intent);
    }

    /**
     * 初始化控件
     */
    private void initView() {
        audienceContainer = (LinearLayout) findViewById(R.id.audi_list_container);
        audienceNumberTv = (TextView) findViewById(R.id.audi_number);
        followText = (TextView) findViewById(R.id.follow_tbtn);
        followText.setOnClickListener(this);
        mHostLeaveLayout = (LinearLayout) findViewById(R.id.ll_host_leave);
        findViewById(R.id.vmember_close_btn).setOnClickListener(this);
        findViewById(R.id.vmember_message_input).setOnClickListener(this);
        sendGift = (ImageView) findViewById(R.id.vmember_send_gift);
        sendGift.setOnClickListener(this);
        findViewById(R.id.vmember__share).setOnClickListener(this);
        switchCamera = (ImageView) findViewById(R.id.vmember_switch_cam);
        switchCamera.setOnClickListener(this);
        mGoodView = (ImageView) findViewById(R.id.living_good);
        mGoodView.setOnClickListener(this);
        shareView = (ShareView) findViewById(R.id.layout_share);
        mListViewMsgItems = (ListView) findViewById(R.id.im_msg_listview);
        // The list is created here and handed to the adapter; doRefreshListView later adds to this
        // same instance.
        mArrayListChatEntity = new ArrayList<>();
        mChatMsgListAdapter = new ChatMsgListAdapter(this, mListViewMsgItems, mArrayListChatEntity);
        mListViewMsgItems.setAdapter(mChatMsgListAdapter);
        mRootView = (AVRootView) findViewById(R.id.av_root_view);
        // Registers the root view with the live manager so room video renders into it.
        ILVLiveManager.getInstance().setAvVideoView(mRootView);
        mRootView.setGravity(2);
        // Small video windows are placed and sized from dimension resources.
        mRootView.setSubMarginY(getResources().getDimensionPixelSize(R.dimen.small_area_margin_top));
        mRootView.setSubMarginX(getResources().getDimensionPixelSize(R.dimen.small_area_marginright));
        mRootView.setSubPadding(getResources().getDimensionPixelSize(R.dimen.small_area_marginbetween));
        mRootView.setSubWidth(getResources().getDimensionPixelSize(R.dimen.small_area_width));
        mRootView.setSubHeight(getResources().getDimensionPixelSize(R.dimen.small_area_height));
        // Once the small windows exist, tapping window 1, 2 or 3 swaps it with the large window 0;
        // for example, tapping window 2 calls swapVideoView(0, 2).
        mRootView.setSubCreatedListener(new AVRootView.onSubViewCreatedListener() {
            @Override
            public void onSubViewCreated() {
                //点击小窗口与大窗口交换
                for (int i = 1; i < 4; i++) {
                    // Copies the loop index into a final local so each anonymous listener keeps
                    // its own window number.
                    final int index = i;
                    AVVideoView avVideoView = mRootView.getViewByIndex(index);
                    avVideoView.setRotate(true);
                    avVideoView.setGestureListener(new GestureDetector.SimpleOnGestureListener() {
                        @Override
                        public boolean onSingleTapConfirmed(MotionEvent e) {
                            mRootView.swapVideoView(0, index);
                            return super.onSingleTapConfirmed(e);
                        }
                    });
                }
                mRootView.getViewByIndex(0).setRotate(true);
            }
        });
        headIcon = (CircleImageView) findViewById(R.id.head_icon);
        nameTextview = (TextView) findViewById(R.id.user_name);
        followerNum = (TextView) findViewById(R.id.user_follower);
        View giftLayout = findViewById(R.id.gift_layout);
        giftMessageViewHelper = new GiftMessageViewHelper(this, giftLayout);
        findViewById(R.id.test_sendgift).setOnClickListener(this);
        // Message listener that shows each received text, custom or other message as a toast.
        ILVLiveConfig liveConfig = new ILVLiveConfig();
        liveConfig.setLiveMsgListener(new ILVLiveConfig.ILVLiveMsgListener() {
            @Override
            public void onNewTextMsg(ILVText text, String SenderId, TIMUserProfile userProfile) {
                Toast.makeText(LivingActivity.this, "onNewTextMsg : " + text, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNewCustomMsg(ILVCustomCmd cmd, String id, TIMUserProfile userProfile) {
                Toast.makeText(LivingActivity.this, "onNewTextMsg : " + id, Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onNewOtherMsg(TIMMessage message) {
                Toast.makeText(LivingActivity.this, "cmd " + message.getCustomStr(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Base view callbacks are no-ops here, and getRequestTag, getSimpleName and getActivity return
     * null.
     */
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
    public void toastMsg(String msg) {
    }

    @Override
    public Object getRequestTag() {
        return null;
    }

    @Override
    public String getSimpleName() {
        return null;
    }

    @Override
    public Activity getActivity() {
        return null;
    }

    @Override
    public void refreshComplete() {
    }


    @Override
    protected void onDestroy() {
        // Resets member state, unregisters from EventBus and stops the heartbeat before the helper
        // is released. The counters in CurLiveInfo are static, so zeroing them here keeps stale
        // numbers out of the next room.
        watchCount = 0;
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (mHearBeatTimer != null) {
            mHearBeatTimer.cancel();
            mHearBeatTimer = null;
        }
        CurLiveInfo.setMembers(0);
        CurLiveInfo.setAdmires(0);
        CurLiveInfo.setCurrentRequestCount(0);
        liveHelper.onDestory();
    }

    /**
     * Runs on the main thread after a gift is sent. It stamps the gift with the current user's
     * nickname and avatar, serialises it with Gson and sends it to the chat room as group command
     * 2060. If the stored user data can't be read, the exception is caught and empty name and
     * avatar are sent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGiftEvent(SendGiftEvent event) {//发送礼物后;
        if (event != null) {
            String name = "";
            String userAvatar = "";
            try {
                UserDataModel data = ZebraSharedPrefsUtils.getUserData();
                name = data.getDetail().getNickName();
                userAvatar = data.getDetail().getHeadImage();
            } catch (Exception e) {
                e.printStackTrace();
            }
            GiftModel.DetailBean model = event.getGift();
            model.setSenderName(name);
            model.setSendUserAvatar(userAvatar);
            //发送礼物的自定义消息
            Gson gson = new Gson();
            String jsonStr = gson.toJson(model);
            liveHelper.sendGroupCmd(2060, CurLiveInfo.getChatRoomId(), jsonStr);

        }
    }


    /**************************************
     * 点击取消退出房间
     *******************************************/
    @Override
    public void onBackPressed() {
        // Inside the AV room, back goes through the normal exit flow. Outside it, the screen
        // clears its messages and closes at once.
        if (bInAvRoom) {//是否在AV房间
            bDelayQuit = false;
            quiteLiveByPurpose();//去停止直播
        } else {
            clearOldData();
            finish();
        }
    }

    /**
     * Hosts get a confirmation dialog, and cancelling it only closes the dialog. Confirming sends
     * custom command 2 as a group message and then runs callExitRoom whether or not the send
     * succeeds. Audience members leave straight away through startExitRoom.
     */
    private void quiteLiveByPurpose() {
        if (CurLiveInfo.getIdStatus() == 1) {
            new CircleDialog.Builder(LivingActivity.this)
                    .setCanceledOnTouchOutside(false)
                    .setCancelable(false)
                    .setTitle("    提示")
                    .configTitle(new ConfigTitle() {
                        @Override
                        public void onConfig(TitleParams params) {
                            params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                        }
                    })
                    .configDialog(new ConfigDialog() {
                        @Override
                        public void onConfig(DialogParams params) {
                            params.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                            params.mPadding = new int[]{50, 50, 50, 50};
                        }
                    })
                    .setText("确认结束直播？")
                    .configText(new ConfigText() {
                        @Override
                        public void onConfig(TextParams params) {
                            params.gravity = Gravity.LEFT;
                            params.padding = new int[]{50, 50, 50, 50};
                        }
                    })
                    .setNegative("取消", null)
                    .setPositive("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Group-wide custom command 2, sent so other members learn the host is
                            // ending the live.
                            ILVCustomCmd cmd = new ILVCustomCmd();
                            cmd.setCmd(2);
                            cmd.setType(ILVText.ILVTextType.eGroupMsg);

                            ILVLiveManager.getInstance().sendCustomCmd(cmd, new ILiveCallBack<TIMMessage>() {
                                @Override
                                public void onSuccess(TIMMessage data) {
                                    if (liveHelper != null) {//结束录制
                                        callExitRoom();
                                    }
                                }

                                @Override
                                public void onError(String module, int errCode, String errMsg) {
                                    // The live still ends when the room can't be told.
                                    if (liveHelper != null) {
                                        callExitRoom();
                                    }
                                }
                            });
                        }
                    })
                    .show();
        } else {
            liveHelper.startExitRoom();
        }
    }

    /**
     * Exit order for the host: stop recording, bind the returned files as playback for this chat
     * room, and leave the room only after binding succeeds. If binding fails, the host stays in
     * the room; if stopping fails (no recording), nothing is bound and the host leaves.
     */
    private void callExitRoom() {

        ILiveRoomManager.getInstance().stopRecordVideo(new ILiveCallBack<List<String>>() {
            @Override
            public void onSuccess(List<String> data) {
                LogUtils.d("recordddd", "size==========>" + data.size());
                // Playback is bound to the chat room id, the same id the statistics screen
                // receives after exit.
                liveHelper.bindPlayBack(CurLiveInfo.getChatRoomId(), data, new CallBack<Boolean>() {
                    @Override
                    public void callBack(Boolean aBoolean) {
                        if (aBoolean) {
                            liveHelper.startExitRoom();
                            ToastUtils.showToast(LivingActivity.this, "停止录制成功");

                        } else {
                            ToastUtils.showToast(LivingActivity.this, "绑定录制失败");

                        }

                    }
                });

            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                ToastUtils.showToast(LivingActivity.this, "停止录制失败");
                liveHelper.startExitRoom();
            }
        });


    }

    /**************************************
     * 接口实现
     *******************************************/
    @Override
    public void refreshText(String text, String name) {
        // Text messages are added as type 0 entries; a null text adds nothing.
        if (text != null) {
            refreshTextListView(name, text, 0);
        }
    }

    @Override
    public void sendGift(String content, String name, GiftModel.DetailBean model) {
        if (model != null && mHandler != null && giftMessageViewHelper != null) {
            refreshTextListView(model.getSenderName(), "送了一个" + model.getTitle(), 2060);
            giftMessageViewHelper.renderView(model);
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    giftMessageViewHelper.hideGiftLayout();
                }
            }, 2000);
        }
    }

    @Override
    public void refreshThumbUp() {
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.living_good:
                // The host opens the add-goods dialog, while the audience opens the host's goods
                // list, keyed by the host id.
                if (CurLiveInfo.getIdStatus()==1) {//主播播放商品列表
                    ShopLiveDialog.addGood(getSupportFragmentManager());
                }else {//观众查看商品列表
                    Bundle bundle = new Bundle();
                    bundle.putString("uid", CurLiveInfo.getHostID());
                    GenericFragmentHostPage.navigateToFragment(this, ShopLiveListFragment.class, bundle);
                }
                break;
            case R.id.test_sendgift://测试送礼物
            case R.id.vmember_send_gift://发送礼物
                // The dialog stays null until onRenderData runs, so early taps are ignored.
                if (mDialogFragment != null) {
                    mDialogFragment.show(getSupportFragmentManager(), "dialog");
                }
                break;
            case R.id.follow_tbtn:
                followAction();
                break;

            case R.id.vmember_message_input:
                inputMsgDialog();
                break;
            case R.id.vmember_switch_cam://切换摄像头
                // Camera ids are treated as 0 and 1, so 1 minus the current id toggles them: front
                // 0 becomes 1, and 1 becomes 0.
                ILiveRoomManager.getInstance().enableCamera(1 - ILiveRoomManager.getInstance().getCurCameraId(), true);
                break;
            case R.id.vmember__share:
                shareAction();
                break;
            case R.id.vmember_close_btn://关闭直播
                // After hostLeave sets closeWhenFinish, the close button just finishes instead of
                // going through the exit flow.
                if (closeWhenFinish) {
                    finish();
                } else {
                    quiteLiveByPurpose();
                }
                break;
        }
    }

    /**
     * 分享的操作
     */
    private void shareAction() {
        if (shareView != null) {
            shareView.setVisibility(View.VISIBLE);
        }
        shareView.setOnItemClickListener(new ShareView.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                ShareModel shareModel = new ShareModel();
                shareModel.setTitle(CurLiveInfo.getLiveThemeTitle());
                shareModel.setDescription(CurLiveInfo.getHostName());
                shareModel.setLocalImage(true);
                shareModel.setWebUrl("http://share.example/moment/pages/index.html");
                new ShareAttacher(LivingActivity.this).justDoShare(shareModel, position == 0);
            }
        });
        shareView.showView();


    }

    /**
     * 关注的逻辑
     */
    private void followAction() {
        if (mData != null) {
            if (!mData.isSiFollowed()) {
                FollowManager.getInstance().follow(mData.getUid() + "", UCenterManager.getInstance().getUId() + "", new CallBackWithMessage<Boolean>() {
                    @Override
                    public void callBack(Boolean aBoolean) {
                        if (aBoolean) {
                            followText.setText("已关注");
                            mData.setSiFollowed(true);
                            ToastUtils.showToast(LivingActivity.this, "关注成功");

                        }
                    }

                    @Override
                    public void callBackMessage(String msg) {
                        ToastUtils.showToast(LivingActivity.this, msg);

                    }
                });
            } else {
                FollowManager.getInstance().followcancel(mData.getUid() + "", UCenterManager.getInstance().getUId() + "", new CallBackWithMessage<Boolean>() {
                    @Override
                    public void callBack(Boolean aBoolean) {
                        if (aBoolean) {
                            followText.setText("+关注");
                            mData.setSiFollowed(false);
                            ToastUtils.showToast(LivingActivity.this, "取消成功");

                        }
                    }

                    @Override
                    public void callBackMessage(String msg) {
                        ToastUtils.showToast(LivingActivity.this, msg);

                    }
                });
            }
        }
    }

    @Override
    public void onRenderData(LiveDetailModel model) {
        if (model != null && model.getDetail() != null) {
            mData = model.getDetail();
            CreateLiveRoomMOdel.DetailBean roomBean = new CreateLiveRoomMOdel.DetailBean();
            roomBean.setId(model.getDetail().getId());
            roomBean.setUid(model.getDetail().getUid());
            LiveDetailModel.DetailBean bean = model.getDetail();
            String headUrl = bean.getHeadImage();
            GlideUtils.load(this, headIcon, headUrl, R.mipmap.ic_launcher);
            String name = bean.getNickName();
            ViewHelper.setText(nameTextview, name);
            audienceNumberTv.setText(bean.getViewCount() + "");
            followerNum.setText(bean.getFollowerCount() + "");
            // The label and the isSiFollowed flag are both set from this answer, so followAction
            // picks follow or unfollow based on it.
            FollowManager.getInstance().checkFollow(mData.getUid() + "", mData.getId() + "", new CallBackWithMessage<Boolean>() {
                @Override
                public void callBack(Boolean aBoolean) {
                    if (aBoolean) {
                        followText.setText("已关注");
                        mData.setSiFollowed(true);
                    } else {
                        mData.setSiFollowed(false);
                        followText.setText("+关注");
                    }
                }

                @Override
                public void callBackMessage(String msg) {

                }
            });

            mDialogFragment = PopDialigFragment.newInstance(CurLiveInfo.getChatRoomId()+"");

        }

    }

    // 进入房间完成
    @Override
    public void enterRoomComplete(int id_status, boolean isSucc) {
        // The in-room flag is set before isSucc is checked, so even a failed entry makes back
        // press go through the exit flow.
        bInAvRoom = true;
        bDelayQuit = true;
        mRootView.getViewByIndex(0).setRotate(true);
        mRootView.getViewByIndex(0).setDiffDirectionRenderMode(AVVideoView.ILiveRenderMode.BLACK_TO_FILL);
        if (isSucc) {
            // Daemon timer: the first member pull runs after 100 ms, then one runs every 5000 ms
            // until onDestroy cancels it.
            mHearBeatTimer = new Timer(true);
            mHeartBeatTask = new HeartBeatTask();
            mHearBeatTimer.schedule(mHeartBeatTask, 100, 5000);
            if (id_status == 1) {//主播
                ViewHelper.setVisibility(switchCamera, View.VISIBLE);
                ViewHelper.setVisibility(sendGift, View.GONE);
                ToastUtils.showToast(this, "主播创建并进入直播间成功");
                //开启录制
                ILiveRecordOption option = new ILiveRecordOption();
                // The recording file is named after the live title, falling back to "123" when no
                // title is set.
                option.fileName(((CurLiveInfo.getLiveThemeTitle() != null) ? CurLiveInfo.getLiveThemeTitle() : "123")/*创建直播室传过来的标题*/)
                        .classId(123)
                        .recordType(TIMAvManager.RecordType.VIDEO);
                ILiveRoomManager.getInstance().startRecordVideo(option, new ILiveCallBack() {
                    @Override
                    public void onSuccess(Object data) {
                        //视频录制成功
                    }

                    @Override
                    public void onError(String module, int errCode, String errMsg) {
                        //视频录制失败
                    }
                });
                nameTextview.setText(CurLiveInfo.getHostName());

                //注册音频数据回调
                ILiveSDK.getInstance().getAvAudioCtrl().registAudioDataCallbackWithByteBuffer(6, new AVAudioCtrl.RegistAudioDataCompleteCallbackWithByteBuffer() {
                    @Override
                    public int onComplete(AVAudioCtrl.AudioFrameWithByteBuffer audioFrameWithByteBuffer, int i) {

                        return 0;
                    }
                });

                LogUtils.d(TAG, "createlive enterRoomComplete isSucc" + isSucc);
                // The "living" flag in the "data" preferences is true while a host is live;
                // quiteRoomComplete sets it back to false.
                SharedPreferences.Editor editor = getSharedPreferences("data", Context.MODE_PRIVATE).edit();
                editor.putBoolean("living", true);
                editor.apply();

            } else {//观众
                ViewHelper.setVisibility(switchCamera, View.GONE);
                ViewHelper.setVisibility(sendGift, View.VISIBLE);
                ToastUtils.showToast(this, "观众进入直播间成功");
                // Audience path: shows the gift button, hides camera switching, then sends group
                // command 1 with an empty payload.
                changeCtrlView(false);
                liveHelper.sendGroupCmd(1, "");
            }
        }

    }

    @Override
    public void quiteRoomComplete(int id_status, boolean isSucc) {
        new Thread() {
            @Override
            public void run() {
            }
        }.start();


        if (CurLiveInfo.getIdStatus() == 1) {
            ToastUtils.showToast(this, "退出直播间成功");

            if (getBaseContext() != null) {
                Log.d(TAG, "quiteRoomComplete;" + CurLiveInfo.getRoomNum() + "id status " + id_status);
                SharedPreferences.Editor editor = getSharedPreferences("data", Context.MODE_PRIVATE).edit();
                editor.putBoolean("living", false);
                editor.apply();

                Intent intent = new Intent(this, LiveStatisticsActivity.class);
                intent.putExtra("id", CurLiveInfo.getChatRoomId() + "");

                startActivity(intent);
                finish();

            }

        } else {
            ToastUtils.showToast(this, "观众退出直播间成功");
            //观众退出，直接退出吧
            clearOldData();
            finish();
        }
        bInAvRoom = false;
    }

    @Override
    public void memberJoin(String id, String name) {//加入房间 id 成员的id
        LogUtils.d(TAG, "join room " + id);
        watchCount++;
        refreshTextListView(!TextUtils.isEmpty(name) ? name : id, "加入房间", 1);


    }

    @Override
    public void memberLeave(String idMember, String name) {
        //更新观众列表
        LogUtils.d(TAG, "leave room " + idMember);
        watchCount--;
        liveHelper.pullMemberList();

    }

    @Override
    public void hostLeave(String id, String name) {
        refreshTextListView("host", "当前直播已经结束", 3);
        closeWhenFinish = true;
    }

    @Override
    public void hostBack(String id, String name) {
        refreshTextListView(!TextUtils.isEmpty(name) ? name : id, "is back", 4);
    }


    @Override
    public void refreshMember(List<LiveAudienceModel.DetailBean> memlist) {
        if (memlist != null && audienceNumberTv != null) {
            audienceNumberTv.setText(memlist.size() + "");
        }
        if (audienceContainer.getChildCount() > 0) {
            audienceContainer.removeAllViews();
        }
        if (memlist != null && memlist.size() >= 0 && audienceContainer != null) {
            int count = 3;
            if (memlist.size() <= 3) {
                count = memlist.size();
            }
            for (int i = 0; i < count; i++) {
                //头像区域逻辑
                View rootview = LayoutInflater.from(this).inflate(R.layout.living_view_member_item, null);
                CircleImageView itemHeader = (CircleImageView) rootview.findViewById(R.id.item_viewer_head);
                GlideUtils.load(this, itemHeader, memlist.get(i).getHeadImage(), R.mipmap.ic_launcher);
                audienceContainer.addView(rootview);
            }
            audienceNumberTv.setText(memlist.size() + "");
        }
    }

    @Override
    public void changeCtrlView(boolean bVideoMember) {
        if (CurLiveInfo.getIdStatus() == 1) {
        }
    }

    @Override
    public void pushStreamSucc(ILivePushRes streamRes) {
    }

    @Override
    public void stopStreamSucc() {
    }

    @Override
    public void startRecordCallback(boolean bSucc) {
    }

    @Override
    public void stopRecordCallback(boolean bSucc, List<String> files) {
    }


    /**
     * Runs on the heartbeat timer thread; each run logs the host id and asks the helper to pull
     * the member list.
     */
    private class HeartBeatTask extends TimerTask {
        public void run() {
            String hostId = CurLiveInfo.getHostID();
            LogUtils.d(TAG, "HeartBeatTask " + hostId);
            liveHelper.pullMemberList();
        }
    }

    /**
     * Forwards the activity's resume to the room manager.
     */
    @Override
    protected void onResume() {
        super.onResume();
        ILiveRoomManager.getInstance().onResume();
    }

    @Override
    protected void onPause() {
        // Forwards the activity's pause to the room manager.
        super.onPause();
        ILiveRoomManager.getInstance().onPause();

    }

    /**
     * Set by enterRoomComplete and cleared by quiteRoomComplete; onBackPressed uses it to choose
     * between the room exit flow and an immediate finish.
     */
    private boolean bInAvRoom = false;
    /**
     * Set true on room entry and false when back is pressed inside the room.
     */
    private boolean bDelayQuit = false;
    /**
     * Set by hostLeave so the close button finishes directly.
     */
    private boolean closeWhenFinish = false;

    /**
     * Opens the text input dialog as wide as the default display, with this activity passed in as
     * its listener.
     */
    private void inputMsgDialog() {
        InputTextMsgDialog inputMsgDialog = new InputTextMsgDialog(LivingActivity.this, R.style.inputdialog, LivingActivity.this);
        WindowManager windowManager = getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        WindowManager.LayoutParams lp = inputMsgDialog.getWindow().getAttributes();
        lp.width = display.getWidth();
        inputMsgDialog.getWindow().setAttributes(lp);
        inputMsgDialog.setCancelable(true);
        inputMsgDialog.show();
    }

/**************************************
 * 消息列表逻辑封装
 *******************************************/

    public void refreshTextListView(String name, String context, int type) {//刷新消息列表
        ChatEntity entity = new ChatEntity();
        entity.setSenderName(name);
        entity.setContext(context);
        entity.setType(type);
        notifyRefreshListView(entity);
        mChatMsgListAdapter.notifyDataSetChanged();
        if (type == 3) {
            mListViewMsgItems.setVisibility(View.GONE);
            mHostLeaveLayout.setVisibility(View.VISIBLE);
        } else if (type == 2060) {
            mHostLeaveLayout.setVisibility(View.GONE);
            mListViewMsgItems.setVisibility(View.VISIBLE);
        } else {
            mHostLeaveLayout.setVisibility(View.GONE);
            mListViewMsgItems.setVisibility(View.VISIBLE);
        }
        //滚动到第一条
        if (mListViewMsgItems.getCount() > 1) {
            mListViewMsgItems.setSelection(0);
        }
    }

    /**
     * Always queues the entry. It flushes at once only when no refresh window is open; otherwise
     * the entry waits for the window's timer tick.
     */
    private void notifyRefreshListView(ChatEntity entity) {
        mBoolNeedRefresh = true;
        mTmpChatList.add(entity);
        if (!mBoolRefreshLock) {
            doRefreshListView();
        }
    }

    /**
     * If entries are waiting, it moves them into the adapter's list, opens a new 500 ms window and
     * schedules a tick that runs this method again through mHandler. If nothing is waiting, it
     * releases the lock. For example, three messages within 500 ms: the first shows at once, the
     * other two show together at the tick, and the next tick with nothing pending ends the window.
     */
    private void doRefreshListView() {
        if (mBoolNeedRefresh) {
            mBoolRefreshLock = true;
            mBoolNeedRefresh = false;
            mArrayListChatEntity.addAll(mTmpChatList);
            mTmpChatList.clear();
            mChatMsgListAdapter.notifyDataSetChanged();
            // Cancels any earlier tick so only one flush task is pending at a time.
            if (mTimerTask != null) {
                mTimerTask.cancel();
            }
            mTimerTask = new TimerTask() {
                @Override
                public void run() {
                    LogUtils.d(TAG, "doRefreshListView->task enter with need:" + mBoolNeedRefresh);
                    mHandler.sendEmptyMessage(REFRESH_LISTVIEW);
                }
            };
            mTimer.schedule(mTimerTask, MINFRESHINTERVAL);
        } else {
            mBoolRefreshLock = false;
        }
    }

//处理接收到的消息
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case REFRESH_LISTVIEW:
                    doRefreshListView();
                    break;
                // Only reads the message object into a local; no other action is taken.
                case TIMEOUT_INVITE:
                    String id = "" + msg.obj;

                    break;

                case UPDAT_WALL_TIME_TIMER_TASK:
                    break;
            }
            return false;
        }
    });

    /***************************************************************
     * 视频主播观众更新TIM的 profile
     ******************************************************************/
    @Override
    public void updateProfileInfo(TIMUserProfile profile) {

    }

    @Override
    public void updateUserInfo(int reqCode, List<TIMUserProfile> users) {
        if (users != null) {
            switch (reqCode) {
                case GETPROFILE_JOIN://主播得到后触发
                    for (TIMUserProfile user : users) {
                        //更新人员列表
                        audienceNumberTv.setText(CurLiveInfo.getMembers() + "");
                        LogUtils.d(TAG, "get nick name:" + user.getNickName());
                        LogUtils.d(TAG, "get remark name:" + user.getRemark());
                        LogUtils.d(TAG, "get avatar:" + user.getFaceUrl());
                        //主播端接收到消息

                        if (!TextUtils.isEmpty(user.getNickName())) {
                            refreshTextListView(user.getNickName(), "join live", 1);
                        } else {
                            refreshTextListView(user.getIdentifier(), "join live", 1);
                        }
                    }
                    break;
            }
        }
    }

    /**************************************
     * 检查权限
     *******************************************/
    void checkPermission() {
        List<String> permissionsList = new ArrayList<>();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (checkSelfPermission(Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.CAMERA);
            }
            if (checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.RECORD_AUDIO);
            }
            if (checkSelfPermission(Manifest.permission.WAKE_LOCK) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.WAKE_LOCK);
            }
            if (checkSelfPermission(Manifest.permission.MODIFY_AUDIO_SETTINGS) != PackageManager.PERMISSION_GRANTED) {
                permissionsList.add(Manifest.permission.MODIFY_AUDIO_SETTINGS);
            }
        }
    }

    /*******************************************************
     **************************************************清空原来的缓存
     *******************************************************/

    private void clearOldData() {
        mArrayListChatEntity.clear();
        mBoolNeedRefresh = true;
        if (!mBoolRefreshLock) {
            doRefreshListView();
            mRootView.clearUserView();
        }

    }

    /**************************************
     * 从质量信息中取出参数值
     *******************************************/
    private static String getValue(String src, String param, String sep) {
        int idx = src.indexOf(param);
        if (-1 != idx) {
            idx += param.length() + 1;
            if (-1 != sep.indexOf(src.charAt(idx))) {
                idx++;
            }
            for (int i = idx; i < src.length(); ++i) {
                if (-1 != sep.indexOf(src.charAt(i))) {
                    return src.substring(idx, i).trim();
                }
            }
        }
        return "";
    }

    /**
     * Builds one line each for SDK version, room id, role, authority, microphone and speaker, even
     * when the value is empty. The video capture line is added only when that field is present and
     * non-empty, and it uses newline as its only separator so the text can contain brackets and
     * commas.
     */
    public String getQualityTips(String params) {
        String strTips = "";

        String sep = "[](),\n";
        strTips += "AVSDK版本号: " + getValue(params, "sdk_version", sep) + "\n";
        strTips += "房间号: " + getValue(params, "RoomID", sep) + "\n";

        strTips += "角色: " + getValue(params, "ControlRole", sep) + "\n";
        strTips += "权限: " + getValue(params, "Authority", sep) + "\n";

        String tmpStr;
        tmpStr = getValue(params, "视频采集", "\n");
        if (!TextUtils.isEmpty(tmpStr)) {
            strTips += "采集信息: " + getValue(params, "视频采集", "\n") + "\n";
        }


        strTips += "麦克风: " + getValue(params, "Mic", sep) + "\n";
        strTips += "扬声器: " + getValue(params, "Spk", sep) + "\n";
        return strTips;
    }


}
