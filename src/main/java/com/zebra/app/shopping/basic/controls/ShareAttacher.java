/*
 * Shows a share sheet over a view group and sends a web page link to WeChat, either to a chat or
 * to Timeline. attachOn adds the single ShareView only when it has no parent. Its item clicks pick
 * the scene, send the link, then call tryDeteachFrom. tryDeteachFrom animates the sheet out and
 * removes it when the animation ends. justDoShare builds the message, and for remote images it
 * sends only after Glide delivers the thumbnail.
 */
package com.zebra.app.shopping.basic.controls;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zebra.app.R;
import com.zebra.app.thirdparty.utils.GlideUtils;
import com.zebra.app.utils.ImageUtils;
import com.zebra.app.view.ShareView;
import com.zebra.app.wxapi.model.ShareModel;

public class ShareAttacher {
    /**
     * Used for the WeChat API, resources and image loading. The caller's context is used only to
     * build the ShareView.
     */
    private final Context applicationContext;
    /**
     * One view reused for every show. A null parent is what marks it as hidden.
     */
    private final ShareView shareViewImpl;

    public ShareAttacher(Context context) {
        this.applicationContext = context.getApplicationContext();
        shareViewImpl = new ShareView(context);
    }

    /**
     * 分享面板未显示时加到 viewGroup 上并显示
     * @param viewGroup
     * @param shareModel
     * @return 是否新显示了分享面板
     */
    public boolean attachOn(final ViewGroup viewGroup, final ShareModel shareModel) {
        boolean shown = false;
        if (shareViewImpl.getParent() == null) {
            viewGroup.addView(shareViewImpl);
            shareViewImpl.setOnItemClickListener(new ShareView.OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    // Item 0 shares to Timeline and item 1 to a chat. Any other position sends
                    // nothing but still closes the sheet.
                    if (position == 0) {
                        justDoShare(shareModel, true);
                    } else if (position == 1) {
                        justDoShare(shareModel, false);
                    }
                    tryDeteachFrom(viewGroup);

                }
            });
            shareViewImpl.setVisibility(View.VISIBLE);
            shareViewImpl.showView();
            shown = true;
        }
        return shown;
    }

    public void tryDeteachFrom(final ViewGroup viewGroup) {
        // Hiding starts only while the sheet is attached. The view is removed in onAnimationEnd,
        // so until then a new attachOn still sees a parent and returns false.
        if (shareViewImpl.getParent() != null) {
            shareViewImpl.hideView(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {

                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    viewGroup.removeView(shareViewImpl);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {

                }
            });

        }
    }

    public void justDoShare(final ShareModel shareModel, final boolean sharetoCircle) {
        String appId = "YOUR_WX_APP_ID"; // 填应用AppId
        final IWXAPI iwxapi = WXAPIFactory.createWXAPI(applicationContext, appId, true);
        // A new API instance is created and registered on every share.
        iwxapi.registerApp(appId);

        WXWebpageObject wxWebpageObject = new WXWebpageObject();
        wxWebpageObject.webpageUrl = shareModel.getWebUrl();

        final WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = wxWebpageObject;
        msg.title = shareModel.getTitle();
        msg.description = shareModel.getDescription();

        // Local images use the launcher icon as the thumbnail and send at once. Otherwise the send
        // waits for Glide, and if the image never loads nothing is sent.
        if (shareModel.isLocalImage()) {
            Bitmap thumb = BitmapFactory.decodeResource(applicationContext.getResources(),
                    R.mipmap.ic_launcher);
            msg.setThumbImage(thumb);
            SendMessageToWX.Req req = new SendMessageToWX.Req();
            req.transaction = "transcse213";
            req.message = msg;
            // false picks a one-to-one chat, and true picks Timeline.
            req.scene = sharetoCircle == false ? SendMessageToWX.Req.WXSceneSession
                    : SendMessageToWX.Req.WXSceneTimeline;
            iwxapi.sendReq(req);
        } else {
            GlideUtils.load(applicationContext, shareModel.getImgUrl(), new GlideUtils.OnGlideCallBack() {
                @Override
                public void onResourceReady(Bitmap bitmap) {
                    // The loaded image is scaled to 120 by 120. thumbData is then set again from
                    // the same bitmap through ImageUtils.
                    Bitmap thumb = Bitmap.createScaledBitmap(bitmap, 120, 120, true);
                    msg.setThumbImage(thumb);
                    msg.thumbData = ImageUtils.bmpToByteArray(thumb, true);
                    SendMessageToWX.Req req = new SendMessageToWX.Req();
                    req.transaction = "transcse213";
                    req.message = msg;
                    req.scene = sharetoCircle == false ? SendMessageToWX.Req.WXSceneSession
                            : SendMessageToWX.Req.WXSceneTimeline;
                    iwxapi.sendReq(req);
                }
            });
        }
    }
}
