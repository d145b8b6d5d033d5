package com.zebra.app.start;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.zebra.app.wxapi.WXEntryActivity;
import com.zebra.app.wxapi.WXPayEntryActivity;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Plays WeChat's part (sign-in and pay services, not rebuilt): hands an authorisation answer to the
 * app's WXEntryActivity the way the WeChat client does, through the SDK's own message channel, and
 * a paid answer to WXPayEntryActivity.
 */
public final class WeChat {
    private WeChat() {
    }

    /** Delivers a SendAuth answer (errCode 0 = authorised) with this code; returns the entry activity. */
    public static WXEntryActivity deliverAuth(int errCode, String code) {
        Application app = RuntimeEnvironment.getApplication();
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.bundle = new Bundle();
        resp.toBundle(args.bundle);
        MMessageActV2.send(app, args);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // The token the WeChat client adds to what it sends.
        intent.putExtra("wx_token_key", "com.tencent.mm.openapi.token");
        return Robolectric.buildActivity(WXEntryActivity.class, intent).setup().get();
    }

    /** Delivers WeChat Pay's paid answer (errCode 0) for the payment in progress (tests only: the stand-in answers unpaid). */
    public static void deliverPaid() {
        PayResp paid = new PayResp();
        paid.errCode = 0;
        Robolectric.buildActivity(WXPayEntryActivity.class).create().get().onResp(paid);
    }
}
