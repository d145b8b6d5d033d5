/*
 * Settings screen with an about row and a log-out row. About shows a dialog with the app name and
 * version name. Log-out clears the stored login through UCenterManager, then restarts at
 * LoginActivity.
 */
package com.zebra.app.ucenter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zebra.app.LoginActivity;
import com.zebra.app.R;
import com.zebra.app.base.BaseActivity;
import com.zebra.app.manager.UCenterManager;
import com.zebra.app.thirdparty.dialog.CircleDialog;
import com.zebra.app.thirdparty.utils.AppUtils;

/**
 * 设置：关于、退出登录（清除登录记录，回到登录页）
 */
public class SettingActivity extends BaseActivity {

    public static void launch(Context context) {
        context.startActivity(createIntent(context, SettingActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding must follow setContentView, because the @OnClick rows are looked up in the
        // inflated layout.
        ButterKnife.bind(this);
        ((TextView) findViewById(R.id.title)).setText("设置");
        ImageView backBtn = findViewById(R.id.back_btn);
        backBtn.setImageResource(R.mipmap.back_btn_dark);
        backBtn.setVisibility(View.VISIBLE);
        // The back button is wired by hand here rather than by annotation, and it only closes this
        // screen.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @OnClick(R.id.about_layout)
    void toAbout() {
        new CircleDialog.Builder(this)
                .setTitle("关于")
                .setText(getString(R.string.app_name) + " " + AppUtils.getVersionName())
                .setPositive("确定", null)
                .show();
    }

    @OnClick(R.id.loginout_layout)
    void loginoutAction() {
        UCenterManager.getInstance().loginout();
        Intent intent = createIntent(this, LoginActivity.class);
        // NEW_TASK together with CLEAR_TASK empties the task before LoginActivity starts, so
        // pressing back on the login screen cannot return to screens opened while logged in.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }
}
