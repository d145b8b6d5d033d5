/*
 * Receives the replies the WeChat SDK delivers by starting this activity. Both onCreate and
 * onNewIntent pass the intent to the SDK, which calls onResp back. An authorization reply becomes
 * a LoginAuthEvent on the default EventBus, carrying its error code and code. Every reply then
 * closes the activity.
 */
package com.zebra.app.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zebra.app.login.LoginAuthEvent;
import com.zebra.app.login.WxAuthModel;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信授权/分享结果页：微信客户端回调时启动它；授权结果作为 LoginAuthEvent 发给 LoginActivity，分享结果直接关闭
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, null);
        // The SDK makes no callback for an intent it cannot handle, so the activity closes here
        // instead.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof SendAuth.Resp) {
            // The model is built once, so the anonymous event returns the same object to every
            // subscriber.
            final WxAuthModel model = new WxAuthModel(resp.errCode, ((SendAuth.Resp) resp).code);
            EventBus.getDefault().post(new LoginAuthEvent() {
                @Override
                public WxAuthModel responseEvent() {
                    return model;
                }
            });
        }
        finish();
    }
}
