/*
 * Lets the user enter or change the account that withdrawals go to. The caller passes the verified
 * real name and the current account; the name is shown read-only and the account pre-fills the
 * input. Submit checks the input and posts it under the key "zfbAccount" along with the logged-in
 * user's uid. The screen closes only when the server reports success.
 */
package com.zebra.app.ucenter.withdraw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.zebra.app.thirdparty.utils.ViewHelper;
import com.zebra.app.utils.ToastUtils;

import java.util.Map;

public class BindWithdrawAccountActivity extends BaseActivity {
    private final static String EXTRA_KEY_REAL_NAME = "real_name";
    private final static String EXTRA_KEY_REAL_ACCOUNT = "real_account";

    /**
     * Either value may be null. onCreate treats a null or "--" account as no account and leaves
     * the input empty.
     */
    public static void launch(Context context, String realName, String account) {
        Intent intent = createIntent(context, BindWithdrawAccountActivity.class);
        intent.putExtra(EXTRA_KEY_REAL_NAME, realName);
        intent.putExtra(EXTRA_KEY_REAL_ACCOUNT, account);
        context.startActivity(intent);
    }

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_menu)
    TextView rightMenu;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.text_name)
    TextView acountName;
    @BindView(R.id.account_text)
    EditText accountInput;
    @BindView(R.id.submit)
    TextView submit;

    /**
     * "--" stands for no value. When an intent is present, both fields are replaced by whatever
     * getStringExtra returns, which may be null.
     */
    String realName = "--";
    String realAccount = "--";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bind_account);
        ButterKnife.bind(this);
        backBtn.setImageResource(R.mipmap.back_btn_dark);
        ViewHelper.setVisibility(backBtn, View.VISIBLE);
        ViewHelper.setText(title, "支付宝账号");
        if (getIntent() != null) {
            realName = getIntent().getStringExtra(EXTRA_KEY_REAL_NAME);
            realAccount = getIntent().getStringExtra(EXTRA_KEY_REAL_ACCOUNT);
        }
        ViewHelper.setText(acountName, "支付宝姓名：" + realName);
        // Pre-fills only a real account and puts the cursor at its end, so the user can edit from
        // the last character.
        if (realAccount != null && !realAccount.equalsIgnoreCase("--")) {
            accountInput.setText(realAccount);
            accountInput.setSelection(realAccount.length());
        }
    }

    @OnClick({R.id.back_btn, R.id.submit})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.back_btn:
                finish();
                break;
            case R.id.submit:
                bindAccount();
                break;
        }
    }

    private void bindAccount() {
        // Accepts any text of at least three characters that is not "--" (the check ignores case).
        // The length is measured before trimming and the trimmed text is sent, so "  ab" passes
        // the check and "ab" is submitted.
        if (accountInput != null && accountInput.getText().toString().length() >= 3
                && !accountInput.getText().toString().equalsIgnoreCase("--")) {
            changUserInfo("zfbAccount", accountInput.getText().toString().trim(), new CallBack<Boolean>() {
                @Override
                public void callBack(Boolean aBoolean) {
                    // Only a confirmed change closes the screen. On false the user stays on the
                    // form, and the failure message is shown by changUserInfo.
                    if (aBoolean) {
                        finish();
                    }
                }
            });
        } else {
            ToastUtils.showToast(this, "请输入正确到账号");
        }
    }


    /**
     * Posts one changed profile field plus the current uid and maps the outcome to a boolean. The
     * callback gets true only when the response model reports success, and false on a failed or
     * errored request. A response whose model reports no success calls neither the callback nor
     * any toast.
     */
    private void changUserInfo(String changeKey, String changeValue, CallBack<Boolean> callBack) {
        Map<String, String> params = ParamBuilder.create().add(changeKey, changeValue).add("uid", "" + UCenterManager.getInstance().getUId()).generate();
        HttpUtils.post("changeUserInfo", ConstantsUrl.changeUserInfo(), params, BaseModel.class, new IHttpCallBack() {
            @Override
            public void onHttpEventStart(HttpStartEvent event) {
            }

            @Override
            public void onHttpEventSuccess(HttpEvent event) {
                if (event != null) {
                    BaseModel model  = (BaseModel)event.getResult();
                    if (model.success()) {
                        if (callBack != null) {
                            // The callback runs before the success toast, so here finish() is
                            // requested first. The toast still uses this activity as its context.
                            callBack.callBack(true);
                        }
                        if (event != null) {
                            ToastUtils.showToast(BindWithdrawAccountActivity.this, "绑定成功");
                        }
                    }
                }
            }

            @Override
            public void onHttpEventFailed(HttpFailedEvent event) {
                // The failure and error paths behave the same: they report false, then show the
                // event's message if an event exists.
                if (callBack != null) {
                    callBack.callBack(false);
                }
                if (event != null) {
                    ToastUtils.showToast(BindWithdrawAccountActivity.this, event.getMessage());
                }
            }

            @Override
            public void onHttpEventError(HttpErrorEvent event) {
                if (callBack != null) {
                    callBack.callBack(false);
                }
                if (event != null) {
                    ToastUtils.showToast(BindWithdrawAccountActivity.this, event.getMessage());
                }
            }
        });
    }
}
