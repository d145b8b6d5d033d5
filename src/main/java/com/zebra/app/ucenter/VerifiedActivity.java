/*
 * Collects a real name and an identity number, checks them locally, and posts them with the
 * current user id to the verification endpoint. The submit button runs submitInfo, which calls
 * submitData only when both fields pass its checks. submitData sends the request, and when the
 * server reports success it returns RESULT_OK with the name in an extra and closes the screen. The
 * back button closes with RESULT_CANCELED. launch starts the screen with plain startActivity, so
 * the result and extra reach only a caller that starts this screen for a result itself.
 */
package com.zebra.app.ucenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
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
import com.zebra.app.http.BaseModel;
import com.zebra.app.http.HttpErrorEvent;
import com.zebra.app.http.HttpEvent;
import com.zebra.app.http.HttpFailedEvent;
import com.zebra.app.http.HttpStartEvent;
import com.zebra.app.http.HttpUtils;
import com.zebra.app.http.IHttpCallBack;
import com.zebra.app.http.ParamBuilder;
import com.zebra.app.manager.UCenterManager;
import com.zebra.app.utils.ToastUtils;

import java.util.Map;

public class VerifiedActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;

    @BindView(R.id.back_btn)
    ImageView backBtn;

    @BindView(R.id.submit)
    TextView submit;

    @BindView(R.id.user_name)
    EditText userName;

    @BindView(R.id.id_number)
    EditText idNumber;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verified);
        // ButterKnife.bind must run after setContentView, because it looks up the annotated views
        // in the inflated layout; without it the title and back-button lines below would use null
        // fields.
        ButterKnife.bind(this);

        title.setText("实名认证");
        backBtn.setImageResource(R.mipmap.back_btn_dark);
        backBtn.setVisibility(View.VISIBLE);
    }

    public static void launch(Context context) {
        Intent intent = BaseActivity.createIntent(context, VerifiedActivity.class);
        context.startActivity(intent);
    }

    @OnClick({R.id.back_btn, R.id.submit})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                setResult(RESULT_CANCELED);
                finish();
                break;
            case R.id.submit:
                submitInfo();
                break;
        }
    }

    private void submitInfo() {
        // Both inputs are trimmed, so an input made only of spaces counts as empty.
        String name = userName.getText().toString().trim();
        String id = idNumber.getText().toString().trim();

        // Checks run in order, stop at the first failure and show its own toast. Only a length
        // below 18 is rejected, so 17 characters are refused while 18 or more go on to the server.
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(VerifiedActivity.this, "姓名不能为空");
        } else if (TextUtils.isEmpty(id)) {
            ToastUtils.showToast(VerifiedActivity.this, "身份证号不能为空");
        } else if (id.length() < 18) {
            ToastUtils.showToast(VerifiedActivity.this, "身份证号码位数不够");
        } else {
            submitData(name, id);
        }
    }

    /**
     * name is final because the anonymous success callback reads it to put into the result intent.
     */
    private void submitData(final String name, String id) {
        Map<String, String> params = ParamBuilder.create().add("uid", UCenterManager.getInstance().getUId()).add("realname", name).add("id5", id).generate();
        HttpUtils.post(VerifiedActivity.this, ConstantsUrl.userVerifiedInfo(), params, BaseModel.class, new IHttpCallBack() {
            @Override
            public void onHttpEventStart(HttpStartEvent event) {

            }

            @Override
            public void onHttpEventSuccess(HttpEvent event) {
                if (event != null) {
                    BaseModel baseModel = (BaseModel) event.getResult();
                    // If the server answers but success() is false, nothing is shown and the
                    // screen stays open.
                    if (baseModel.success()) {
                        ToastUtils.showToast(VerifiedActivity.this, "认证成功");
                        Intent intent = new Intent();
                        intent.putExtra("extra_for_verified_request", name);
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                }
            }

            @Override
            public void onHttpEventFailed(HttpFailedEvent event) {
                if (event != null) {
                    ToastUtils.showToast(VerifiedActivity.this, event.getMessage());
                }
            }

            @Override
            public void onHttpEventError(HttpErrorEvent event) {
                if (event != null) {
                    ToastUtils.showToast(VerifiedActivity.this, event.getMessage());
                }
            }
        });
    }

}
