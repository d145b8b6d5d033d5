/*
 * A demo screen of buttons, each bound through ButterKnife to its own action: show the first gift
 * from the gift list for two seconds, share a web page through the WX open SDK, show a
 * left-aligned confirm dialog, open other screens, or show an update prompt when an update
 * listener reports details. onCreate must run first, because it binds the views and creates the
 * gift helper that the gift callback uses. A static helper also reads any URL into memory and
 * decodes it as a Bitmap.
 */
package com.zebra.app.test;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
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
import com.zebra.app.R;
import com.zebra.app.data.CallBack;
import com.zebra.app.live.gift.GiftModel;
import com.zebra.app.live.livemanager.GiftManager;
import com.zebra.app.live.living.view.GiftMessageViewHelper;
import com.zebra.app.thirdparty.dialog.CircleDialog;
import com.zebra.app.thirdparty.dialog.callback.ConfigDialog;
import com.zebra.app.thirdparty.dialog.callback.ConfigText;
import com.zebra.app.thirdparty.dialog.callback.ConfigTitle;
import com.zebra.app.thirdparty.dialog.params.DialogParams;
import com.zebra.app.thirdparty.dialog.params.TextParams;
import com.zebra.app.thirdparty.dialog.params.TitleParams;
import com.zebra.app.thirdparty.utils.EasyPermissionUtils;
import com.zebra.app.thirdparty.utils.GlideUtils;
import com.zebra.app.thirdparty.utils.ListUtils;
import com.zebra.app.ucenter.UserInfoActivity;
import com.zebra.app.ucenter.message.MessageListActivity;
import com.zebra.app.update.UpdateDialog;
import com.zebra.app.update.UpdateHelper;
import com.zebra.app.update.UpdateModel;
import com.zebra.app.utils.DialogUtils;
import com.zebra.app.utils.ImageUtils;
import com.zebra.app.wxapi.model.ShareModel;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class TestActivity extends FragmentActivity {

@BindView(R.id.setting)
Button setting;
@BindView(R.id.gift)
ImageView gift;
@BindView(R.id.sendGift)
Button sendGift;
@BindView(R.id.testview)
TextView testview;
@BindView(R.id.download)
Button download;
@BindView(R.id.follow)
Button follow;
@BindView(R.id.testbtn)
Button testbtn;
@BindView(R.id.userInfo)
Button userInfo;
/**
 * Created in onCreate from the gift_layout view; sendGift's callback renders into it and later
 * hides it.
 */
GiftMessageViewHelper giftMessageViewHelper;
UpdateHelper updatahelper;
/**
 * Holds the last update dialog builder made by showUpDateDialog, so it can be shown after either
 * branch runs.
 */
CircleDialog.Builder mUpdateShowDialog;
/**
 * Registers the listener on a new helper; it opens the update dialog only when both the model and
 * its detail are non-null.
 */
@OnClick(R.id.download)
void update(){
    UpdateHelper mupdathelper = new UpdateHelper(this);
    mupdathelper.setOnUpdateInfoListener(new UpdateHelper.OnUpdateInfoListener() {
        @Override
        public void onUpdateListener(UpdateModel model) {
            if (model!=null&&model.getDetail()!=null){
                showUpDateDialog(model.getDetail());
            }
        }
    });
}
/**
 * The no-argument Handler binds to the looper of the thread that builds the activity, so the hide
 * runnable posted by sendGift runs on that thread.
 */
Handler mHandler = new Handler(){
    @Override
    public void handleMessage(Message msg) {
        switch (msg.arg1){
            case 2222:
                if (giftMessageViewHelper!=null){

                }

                break;
        }
    }
};
/**
 * Fetches the gift list asynchronously; nothing happens until the CallBack fires.
 */
@OnClick(R.id.sendGift)
void sendGift() {
    GiftManager.getInstance().getGiftList(new CallBack<GiftModel>() {
        @Override
        public void callBack(GiftModel giftModel) {

            // Only the first gift in the returned list is shown; an empty list shows none.
            if (giftModel != null && !ListUtils.isEmpty(giftModel.getDetail())) {
                giftMessageViewHelper.renderView(giftModel.getDetail().get(0));
                Message message = new Message();
                message.arg1 = 2222;
                // The gift stays visible for 2000 ms; each send schedules its own hide, so two
                // quick sends give two separate hides.
                mHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        giftMessageViewHelper.hideGiftLayout();

                    }
                },2000);
            }
        }
    });
}

/**
 * Shares a sample page with a remote thumbnail to a single chat, since the second argument false
 * picks the session scene.
 */
@OnClick(R.id.testbtn)
void submit(){
    ShareModel shareModel=new ShareModel();
    shareModel.setTitle("title");
    shareModel.setDescription("description");
    shareModel.setWebUrl("http://www.baidu.com");
    shareModel.setLocalImage(false);
    shareModel.setImgUrl("http://n.sinaimg.cn/default/2_img/uplaod/3933d981/20170531/oszQ-fyfquym1649084.jpg");
    shareInit(shareModel,false);
}
/**
 * Builds a web page message; with a local image it sends at once, otherwise it sends only after
 * the image loads, which is why msg and iwxapi are final for the callback.
 */
private void shareInit(ShareModel shareModel,boolean sharetoCircle) {
    //1.注册
    final IWXAPI iwxapi = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true);
    iwxapi.registerApp("YOUR_WX_APP_ID");
    String url = shareModel.getWebUrl();
    String title = shareModel.getTitle();
    String description = shareModel.getDescription();
    //2.定义一个WXWebPagerObject对象
    WXWebpageObject webPager = new WXWebpageObject();
    webPager.webpageUrl = url;
    //3.创建WXMediaMessage对象
    final WXMediaMessage msg = new WXMediaMessage();
    //4.设置WXMediaMessage的内容
    msg.mediaObject = webPager;
    msg.title = title;
    msg.description = description;

    if (shareModel.isLocalImage()) {
        Bitmap thumb = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        msg.setThumbImage(thumb);
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // Both branches use the same transaction tag, so replies cannot tell the two paths apart.
        req.transaction = "transcse213"; //标记
        req.message = msg;
        // true sends to the timeline, false to a single chat.
        req.scene = sharetoCircle ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
        iwxapi.sendReq(req);
    } else {
        GlideUtils.load(this, shareModel.getImgUrl(), new GlideUtils.OnGlideCallBack() {
            @Override
            public void onResourceReady(Bitmap glideBitmap) {
                // The loaded bitmap is scaled to a fixed 120x120 thumbnail with filtering before
                // it is attached.
                Bitmap thumbBmp = Bitmap.createScaledBitmap(glideBitmap, 120, 120, true);
                msg.setThumbImage(thumbBmp);
                msg.thumbData = ImageUtils.bmpToByteArray(thumbBmp, true);
                //5.定义一个SendMessageToWx对象
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = "transcse213"; //标记
                req.message = msg;
                req.scene = sharetoCircle ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
                iwxapi.sendReq(req);
            }
        });
    }

}
/**
 * Neither a back press nor an outside tap can close this dialog, so a button must be pressed; only
 * the positive button has a listener, which shows a toast.
 */
@OnClick(R.id.setting)
void onSettingLayout(){
    new CircleDialog.Builder(this)
            .setCanceledOnTouchOutside(false)
            .setCancelable(false)
            .setTitle("标题")
            .configTitle(new ConfigTitle() {
                @Override
                public void onConfig(TitleParams params) {
                    params.gravity = Gravity.LEFT;
                }
            })
            .configDialog(new ConfigDialog() {
                @Override
                public void onConfig(DialogParams params) {
                    params.gravity = Gravity.LEFT;
                    // Four padding values, all set to 50.
                    params.mPadding = new int[]{50, 50, 50, 50};
                }
            })
            .setText("确定框")
            .configText(new ConfigText() {
                @Override
                public void onConfig(TextParams params) {
                    params.gravity = Gravity.LEFT;//文字对齐方式
                    params.padding = new int[]{50, 50, 50, 50};
                }
            })
            .setNegative("取消", null)
            .setPositive("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Toast.makeText(TestActivity.this, "确定", Toast.LENGTH_SHORT).show();
                }
            })
            .show();
}

@Override
protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_test);
    // Binding must follow setContentView, because the views are looked up in the inflated layout.
    ButterKnife.bind(this);
    updatahelper = new UpdateHelper(this);
    EasyPermissionUtils.requestPermissionForCamera(this);
    initPopupwindow();
    View giftLayout = findViewById(R.id.gift_layout);
    // Created only after the layout is set, so findViewById can find gift_layout.
    giftMessageViewHelper = new GiftMessageViewHelper(this, giftLayout);
   String url = "http://pic.example/1.png";
    // Loads a remote image into the gift view, with a placeholder drawable meanwhile.
    GlideUtils.load(this, gift, url, R.drawable.default_img_viewholer);
}

/**
 * 获取网络图
 * 网络bitmap图片转化为bitmap
 */
public static Bitmap GetLocalOrNetBitmap(String url) {
    // Reads the whole stream into memory, then decodes it; returns null if an IOException occurs
    // or decoding fails. This is blocking network I/O, so call it off the main thread, where
    // Android forbids network access.
    Bitmap bitmap = null;
    InputStream in = null;
    BufferedOutputStream out = null;
    try {
        in = new BufferedInputStream(new URL(url).openStream(), 1024);
        final ByteArrayOutputStream dataStream = new ByteArrayOutputStream();
        out = new BufferedOutputStream(dataStream, 1024);
        copy(in, out);
        // The buffered stream can hold up to 1024 bytes; without the flush, toByteArray would miss
        // that tail.
        out.flush();
        byte[] data = dataStream.toByteArray();
        bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
    } catch (IOException e) {
        e.printStackTrace();
    } finally {
        try {
            if (in != null) in.close();
            if (out != null) out.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    return bitmap;
}

/**
 * Copies in 1024-byte chunks and writes only the count read. For example, 2500 bytes become writes
 * of 1024, 1024 and 452 before read returns -1.
 */
private static void copy(InputStream in, OutputStream out) throws IOException {
    byte[] b = new byte[1024];
    int read;
    while ((read = in.read(b)) != -1) {
        out.write(b, 0, read);
    }
}

private void initPopupwindow() {
}

/**
 * Starts two screens back to back, so the list screen ends up on top of the message list.
 */
@OnClick(R.id.follow)
public void toFollowList(){
       MessageListActivity.launch(this);
       TestListActivity.launch(this);
}

/**
 * A forced upgrade makes the dialog non-cancelable: accepting downloads, and declining closes this
 * activity. An optional upgrade is offered only when hasNewVersion is true, and declining does
 * nothing here.
 */
private void showUpDateDialog(final UpdateModel.DetailBean data) {
    if( data != null ) {
        if (data.isForceUpgrade()) {
            // 强制更新
            mUpdateShowDialog =  DialogUtils.updateDialog(this, "新版本提示", data.getUpgradeContent(), new CallBack<Boolean>() {
                @Override
                public void callBack(Boolean aBoolean) {
                    if( aBoolean ){
                        downLoadAndUpdate(data.getDownloadUrl());
                    }else{
                        finish();
                    }
                }
            });
            // This keeps the user from dismissing a forced upgrade without choosing.
            mUpdateShowDialog.setCancelable(false);
        } else if (data.hasNewVersion() && !data.isForceUpgrade()) {
            //非强制更新
            mUpdateShowDialog = DialogUtils.updateDialog( this, "新版本提示", data.getUpgradeContent(), new CallBack<Boolean>() {
                @Override
                public void callBack(Boolean aBoolean) {
                    if( aBoolean ){
                        downLoadAndUpdate(data.getDownloadUrl());
                    }
                }
            } );
        }
        /****  显示之 */
        if( mUpdateShowDialog != null ) {
            mUpdateShowDialog.show();
        }
    }
}
/**
 * Passes the URL straight to UpdateDialog's download step.
 */
private void downLoadAndUpdate( String downurl ){
    UpdateDialog.goToDownload(this,downurl);
}

@OnClick(R.id.userInfo)
public void onClick() {
    UserInfoActivity.launch(this);
}
}
