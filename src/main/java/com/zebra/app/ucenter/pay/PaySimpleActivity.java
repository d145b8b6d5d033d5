/*
 * Shows a simple payment screen with an input field, a hint and a submit button. onCreate binds
 * the views with ButterKnife and makes the dark back arrow visible. The click handler closes the
 * screen on back, and launch opens the screen from any context.
 */
package com.zebra.app.ucenter.pay;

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
import com.zebra.app.thirdparty.utils.ViewHelper;

/**
 * 支付-简单样式
 *
 */

public class PaySimpleActivity extends BaseActivity {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.right_image_menu)
    ImageView rightImageMenu;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_menu)
    TextView rightMenu;
    @BindView(R.id.input_edittext)
    EditText inputEdittext;
    @BindView(R.id.input_tips)
    TextView inputTip;
    @BindView(R.id.submit)
    TextView submit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pay_simple);
        // Binding has to follow setContentView, because ButterKnife looks up the ids in the
        // inflated layout; until then the fields are null.
        ButterKnife.bind(this);
        backBtn.setImageResource(R.mipmap.back_btn_dark);
        ViewHelper.setVisibility(backBtn, View.VISIBLE);
    }

    /**
     * One handler serves both views, and it tells them apart by id.
     */
    @OnClick({R.id.back_btn, R.id.submit})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.submit:
                break;
        }
    }

    /**
     * Builds the intent with the base class's createIntent and starts this screen from the given
     * context.
     */
    public static void launch(Context context) {
        Intent intent = createIntent(context, PaySimpleActivity.class);
        context.startActivity(intent);
    }
}
