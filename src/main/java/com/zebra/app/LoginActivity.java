/*
 * Runs a WeChat sign-in. A tap on the login layout sends a SendAuth request through the WeChat
 * API, the answer comes back as a LoginAuthEvent on the EventBus, and its code is sent to the
 * login URL. A successful reply is saved through UCenterManager before MainActivity opens and this
 * screen closes. onStart checks the same saved data, so a user already signed in skips the screen
 * entirely. The EventBus registration made in onCreate is dropped in onDestroy, so events stop
 * reaching a destroyed activity.
 */
package com.zebra.app;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Toast;

import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.zebra.app.base.ConstantsUrl;
import com.zebra.app.http.HttpErrorEvent;
import com.zebra.app.http.HttpEvent;
import com.zebra.app.http.HttpFailedEvent;
import com.zebra.app.http.HttpStartEvent;
import com.zebra.app.http.HttpUtils;
import com.zebra.app.http.IHttpCallBack;
import com.zebra.app.http.ParamBuilder;
import com.zebra.app.login.LoginAuthEvent;
import com.zebra.app.login.LoginModel;
import com.zebra.app.login.WxAuthModel;
import com.zebra.app.main.MainActivity;
import com.zebra.app.manager.UCenterManager;
import com.zebra.app.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginActivity extends AppCompatActivity
{
  private IWXAPI wxapi;
  private View loginView;

  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_login);
    loginView = findViewById(R.id.login_layout);
    // Registering here is what lets onMessageEvent receive the auth result; it must stay paired
    // with the unregister in onDestroy.
    EventBus.getDefault().register(this);
    initWX(this);
    loginView.setOnClickListener(new View.OnClickListener()
    {
      public void onClick(View v)
      {
        // Without the WeChat app no request is sent; the user only sees a toast asking to install
        // it.
        if (wxapi.isWXAppInstalled()){
            authLoginWithWx();
        }else
          Toast.makeText( LoginActivity.this, "请安装微信", Toast.LENGTH_SHORT).show();
      }
    });
  }

  public static void launch(Context context)
  {
    Intent intent = new Intent(context, LoginActivity.class);
    context.startActivity(intent);
  }

  /**
   * MAIN thread mode lets the handler start the HTTP call and show toasts from the UI thread, even
   * if the event was posted from another thread.
   */
  @Subscribe(threadMode=ThreadMode.MAIN)
  public void onMessageEvent(LoginAuthEvent event)
  {
    if ((event != null) && (event.responseEvent() != null))
    {
      WxAuthModel data = event.responseEvent();
      // Any non-zero error code is dropped with no message to the user.
      if (data.getErrCode() == 0)
      {
        getUserToken(data.getCode());
        LogUtils.d("Login", "data---code" + data.getCode());
      }
    }
  }

  private void getUserToken(String code)
  {
    getUserInfo(code);
  }

  private void getUserInfo(String code)
  {
    HttpUtils.get(this, ConstantsUrl.loginUrl(), ParamBuilder.create().add("code", code).generate(), LoginModel.class, new IHttpCallBack()
    {
      public void onHttpEventStart(HttpStartEvent event)
      {
      }

      public void onHttpEventSuccess(HttpEvent event)
      {
        if (event != null)
        {
          LoginModel model = (LoginModel)event.getResult();
          // Saving first matters, because onStart on a later launch reads this data to skip login.
          UCenterManager.getInstance().saveUserLoginData(model);
          MainActivity.launch(LoginActivity.this);
          LoginActivity.this.finish();
        }
      }

      public void onHttpEventFailed(HttpFailedEvent event)
      {
        if (event != null)
          Toast.makeText(LoginActivity.this, event.getMessage(), Toast.LENGTH_SHORT).show();
      }

      public void onHttpEventError(HttpErrorEvent event)
      {
        if (event != null)
          Toast.makeText(LoginActivity.this, event.getMessage(), Toast.LENGTH_SHORT).show();
      }
    });
  }

  public void onStart()
  {
    super.onStart();
    if (UCenterManager.getInstance().getUserData() != null)
    {
      MainActivity.launch(this);
      finish();
    }
  }

  protected void onDestroy()
  {
    super.onDestroy();
    EventBus.getDefault().unregister(this);
  }

  private void authLoginWithWx()
  {
    // A false return from sendReq is the only failure reported here; the actual auth outcome
    // arrives later through onMessageEvent.
    boolean send = sendAuthRequest();
    if (!send)
      Toast.makeText(this, "请求失败，请重试", Toast.LENGTH_SHORT).show();
  }

  public void initWX(Context context)
  {
    wxapi = WXAPIFactory.createWXAPI(context, "YOUR_WX_APP_ID", false);
  }

  private boolean sendAuthRequest()
  {
    SendAuth.Req req = new SendAuth.Req();
    req.scope = "snsapi_userinfo";
    req.state = "wechat_sdk_demo_test";
    return wxapi.sendReq(req);
  }
}
