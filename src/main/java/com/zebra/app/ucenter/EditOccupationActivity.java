/*
 * Lets the user edit their occupation and returns it to the caller. onCreate fills the field from
 * EXTRA_PARAMS_KEY_STRING, and the save button runs setOccupationValue, which posts the text
 * through changUserInfo under "occupation" with the current uid. Only after a successful response
 * does the activity set RESULT_OK with the new value in the result intent and finish. Failures
 * leave it open and show no message.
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

public class EditOccupationActivity extends Activity {
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_menu)
    TextView rightMenu;
    @BindView(R.id.right_image_menu)
    ImageView rightImageMenu;
    @BindView(R.id.occupation_layout)
    RelativeLayout occupationLayout;
    @BindView(R.id.occupation)
    EditText occupation;

    /**
     * Key of the intent extra that holds the current occupation; a null or empty value shows the
     * hint instead.
     */
    public static final String EXTRA_PARAMS_KEY_STRING = "extra_params_key_string";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_occupation);
        ButterKnife.bind(this);
        title.setText("修改职业");
        rightMenu.setText("保存");
        backBtn.setImageResource(R.mipmap.back_btn_dark);
        rightMenu.setVisibility(View.VISIBLE);
        backBtn.setVisibility(View.VISIBLE);

        String nameValue = getIntent().getStringExtra(EXTRA_PARAMS_KEY_STRING);
        if(TextUtils.isEmpty(nameValue)){
            occupation.setHint("请设置职业");
        }else{
            occupation.setText(nameValue);
            int maxLength = nameValue.length();
            // getMaxWidth is available only from API 16, so the version check guards it; when both
            // conditions pass, the cursor moves to the end of the prefilled text.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && occupation.getMaxWidth() > maxLength){
                occupation.setSelection(nameValue.length());
            }
        }
    }

    @OnClick({R.id.back_btn, R.id.right_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.right_menu:
                setOccupationValue();
                break;
        }
    }

    private void setOccupationValue() {
        // The text is not trimmed, so whitespace-only input such as "  " passes this check and is
        // sent unchanged.
        if(TextUtils.isEmpty(occupation.getText().toString())){
            ToastUtils.showToast(this , "请输入职业");
        }else{
            changUserInfo("occupation", occupation.getText().toString(), new CallBack<Boolean>() {
                @Override
                public void callBack(Boolean aBoolean) {
                    // A false result is ignored, so after a failed save the screen stays as it was
                    // and the text can be submitted again.
                    if(aBoolean){
                        ToastUtils.showToast(EditOccupationActivity.this, "修改成功");
                        Intent intent = new Intent();
                        // The new value goes back in the result intent under this key. It is read
                        // again from the field, which still holds the submitted text.
                        intent.putExtra("extra_for_changename_request", occupation.getText().toString());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            });
        }
    }

    /**
     * Builds params {changeKey: changeValue, "uid": id} and posts them. callBack gets true when
     * the parsed BaseModel reports success and false on failure or error.
     */
    private void changUserInfo(String changeKey,
                               String changeValue, final CallBack<Boolean> callBack) {
        Map<String, String> params = ParamBuilder.create().add(changeKey, changeValue).add("uid", UCenterManager.getInstance().getUId() + "").generate();
        HttpUtils.post("changeUserInfo", ConstantsUrl.changeUserInfo(),params, BaseModel.class, new IHttpCallBack() {
            @Override
            public void onHttpEventStart(HttpStartEvent event) {

            }

            @Override
            public void onHttpEventSuccess(HttpEvent event) {
                if (event != null) {
                    BaseModel model = (BaseModel) event.getResult();
                    // A response whose success() is false invokes no callback, so nothing changes
                    // on screen.
                    if (model.success()) {
                        if (callBack != null) {
                            callBack.callBack(true);
                        }
                    }
                }
            }

            @Override
            public void onHttpEventFailed(HttpFailedEvent event) {
                // Failure and error only pass false here. Since setOccupationValue ignores false,
                // no message reaches the user on either path.
                if(callBack != null) {
                    callBack.callBack(false);
                }
            }

            @Override
            public void onHttpEventError(HttpErrorEvent event) {
                if(callBack != null) {
                    callBack.callBack(false);
                }
            }
        });
    }
}
