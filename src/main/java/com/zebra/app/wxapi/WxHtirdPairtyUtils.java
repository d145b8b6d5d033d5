/*
 * Holds one process-wide WeChat API handle, registered with the app id, and sends a fixed text
 * message through it. init must run before getWxapi or sendResq; until then the handle is null and
 * sendResq throws NullPointerException.
 */
package com.zebra.app.wxapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zebra.app.base.BaseConstants;

public class WxHtirdPairtyUtils {
    private static IWXAPI wxapi;

    public static void init(Context context) {
        wxapi = WXAPIFactory.createWXAPI(context, BaseConstants.APPIDFORWX, true);
        wxapi.registerApp(BaseConstants.APPIDFORWX);
    }

    public static IWXAPI getWxapi() {
        return wxapi;
    }

    public static boolean sendResq() {
        String textForRequest = "send Login request";

        WXTextObject textObject = new WXTextObject();
        textObject.text = textForRequest;

        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObject;
        msg.description = textForRequest;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // The transaction id is the current time in milliseconds, so two requests sent within the
        // same millisecond share an id.
        req.transaction = String.valueOf(System.currentTimeMillis());
        req.message = msg;
        return wxapi.sendReq(req);
    }
}
