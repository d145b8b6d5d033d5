/*
 * Screen for editing the user's nickname. It pre-fills the field from the launching intent and,
 * when the save menu is tapped, posts the new value with the user's uid. On a confirmed success it
 * returns the name to the caller with RESULT_OK. Back returns RESULT_CANCELED. A rejected or
 * failed save leaves the screen open with no message.
 */
package com.zebra.app.ucenter;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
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
import com.zebra.app.utils.ToastUtils;

import java.util.Map;

public class ChangeNameActivity extends BaseActivity {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_menu)
    TextView rightMenu;
    @BindView(R.id.username)
    EditText username;
    @BindView(R.id.Verified_layout)
    RelativeLayout VerifiedLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_name);
        ButterKnife.bind(this);
        title.setText("修改昵称");
        rightMenu.setText("保存");
        backBtn.setImageResource(R.mipmap.back_btn_dark);
        rightMenu.setVisibility(View.VISIBLE);
        backBtn.setVisibility(View.VISIBLE);
        // The extra is read under exactly this key, so the caller must use the same string. A
        // missing or empty value leaves the field blank and shows a hint.
        String nameValue = getIntent().getStringExtra("extra_for_name_vlue");
        if (TextUtils.isEmpty(nameValue)) {
            username.setHint("请设置昵称");
        } else {
            username.setText(nameValue);
            int maxLength = nameValue.length();
            // getMaxWidth only exists from JELLY_BEAN, hence the version check. When the condition
            // holds, the cursor goes after the last character; for "abc" it lands at 3.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && username.getMaxWidth() > maxLength) {
                // 设置光标在该行的处于该位数
                username.setSelection(nameValue.length());
            }
        }

    }


    /**
     * Save triggers the server update. Back cancels without sending anything.
     */
    @OnClick({R.id.back_btn, R.id.right_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.right_menu:
                setNameValue();
                break;

            case R.id.back_btn:
                setResult(Activity.RESULT_CANCELED);
                finish();
                break;
        }
    }

    /**
     * 设置昵称
     */
    private void setNameValue() {

        // Blank input only shows a toast and nothing is sent. The text is not trimmed, so spaces
        // count as input.
        if (TextUtils.isEmpty(username.getText().toString())) {
            ToastUtils.showToast(this, "请输入昵称");
        } else {
            changUserInfo("nickName", username.getText().toString(), new CallBack<Boolean>() {
                @Override
                public void callBack(Boolean aBoolean) {
                    // Only true acts; false does nothing. The name is read from the field again
                    // here, so the caller receives any edits made while the request was in flight.
                    if (aBoolean) {
                        ToastUtils.showToast(ChangeNameActivity.this, "修改成功");
                        Intent intent = new Intent();
                        intent.putExtra("extra_for_changename_request", username.getText().toString());
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                }
            });
        }


    }

    /**
     * 更改用户信息
     */
    private void changUserInfo(String changeKey, String changeValue, final CallBack<Boolean> callBack) {
        // The key is generic; setNameValue passes "nickName". The current uid is always sent
        // alongside it.
        Map<String, String> params = ParamBuilder.create()
                .add(changeKey, changeValue)
                .add("uid", UCenterManager.getInstance().getUId() + "")
                .generate();
        HttpUtils.post("changeUserInfo",
                ConstantsUrl.changeUserInfo(),
                params, BaseModel.class, new IHttpCallBack() {
                    @Override
                    public void onHttpEventStart(HttpStartEvent event) {

                    }

                    @Override
                    public void onHttpEventSuccess(HttpEvent event) {
                        if (event != null) {
                            BaseModel model = (BaseModel) event.getResult();
                            // A response whose model does not report success calls nothing, so the
                            // caller gets neither true nor false.
                            if (model.success()) {
                                if (callBack != null) callBack.callBack(true);
                            }
                        }
                    }

                    @Override
                    public void onHttpEventFailed(HttpFailedEvent event) {
                        // Network failure and error both report false, which setNameValue ignores.
                        if (callBack != null) callBack.callBack(false);
                    }

                    @Override
                    public void onHttpEventError(HttpErrorEvent event) {
                        if (callBack != null) callBack.callBack(false);
                    }
                });
    }
}
