/*
 * Lets the user edit a self-introduction. onCreate fills the field from the intent extra, and the
 * save button runs submitChange, which trims and checks the text. changUserInfo then posts the
 * text under the "introduce" key with the current uid. The HTTP outcome arrives through
 * IHttpCallBack and is reduced to a Boolean for the CallBack, so the screen closes only after the
 * server reports success.
 */
package com.zebra.app.ucenter;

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

public class EditAboutMeActivity extends BaseActivity {

    /**
     * Intent extra key that onCreate reads for the current introduction text.
     */
    public static final String EXTRA_FOR_ABOUT_ME_VLUE = "extra_for_about_me_vlue";

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_menu)
    TextView rightMenu;
    @BindView(R.id.right_image_menu)
    ImageView rightImageMenu;
    @BindView(R.id.Verified_layout)
    RelativeLayout VerifiedLayout;
    @BindView(R.id.ablutme)
    EditText ablutme;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_about_me);
        ButterKnife.bind(this);
        title.setText("关于我");
        rightMenu.setText("保存");
        backBtn.setImageResource(R.mipmap.back_btn_dark);
        rightMenu.setVisibility(View.VISIBLE);
        backBtn.setVisibility(View.VISIBLE);

        // A missing extra gives null, which TextUtils.isEmpty treats like "", so both cases show
        // the hint instead of text.
        String nameValue = getIntent().getStringExtra(EXTRA_FOR_ABOUT_ME_VLUE);
        if(TextUtils.isEmpty(nameValue)){
            ablutme.setHint("请输入自己的介绍");
        }else{
            ablutme.setText(nameValue);
            int maxLength = nameValue.length();
            // getMaxWidth exists only from API 16, so the SDK check comes first and short-circuits
            // on older devices; when both conditions hold, the cursor goes after the last
            // character of the prefilled text.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN && ablutme.getMaxWidth() > maxLength){
                ablutme.setSelection(nameValue.length());
            }
        }
    }

    /**
     * Sends one field change for the current user. callBack gets true only when the response is a
     * BaseModel whose success() holds, false on failure or error, and no call at all when
     * success() is false.
     */
    private void changUserInfo(String changeKey,String changeValue,final CallBack<Boolean> callBack) {
        // For example, key "introduce", value "hi" and uid 42 give params {"introduce": "hi",
        // "uid": "42"}.
        Map<String, String> params = ParamBuilder.create().add(changeKey, changeValue).add("uid", UCenterManager.getInstance().getUId() + "").generate();
        HttpUtils.post("changeUserInfo", ConstantsUrl.changeUserInfo(), params, BaseModel.class, new IHttpCallBack() {
            @Override
            public void onHttpEventStart(HttpStartEvent event) {

            }

            @Override
            public void onHttpEventSuccess(HttpEvent event) {
                if (event != null) {
                    // The cast matches BaseModel.class, which was passed to HttpUtils.post as the
                    // response type.
                    BaseModel model = (BaseModel) event.getResult();
                    if (model.success()) {
                        if (callBack != null) {
                            callBack.callBack(true);
                        }
                    }
                }
            }

            @Override
            public void onHttpEventFailed(HttpFailedEvent event) {
                if (callBack != null) {
                    callBack.callBack(false);
                }
                // The failed and error paths both report false and show the event message; here
                // the callback runs before the toast, while in onHttpEventError the toast comes
                // first.
                if (event != null)
                    ToastUtils.showToast(EditAboutMeActivity.this, event.getMessage());
            }

            @Override
            public void onHttpEventError(HttpErrorEvent event) {
                if (event != null)
                    ToastUtils.showToast(EditAboutMeActivity.this, event.getMessage());

                if (callBack != null) {
                    callBack.callBack(false);
                }
            }
        });
    }

    @OnClick({R.id.back_btn, R.id.right_menu})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.right_menu:
                submitChange();
                break;
        }
    }

    private void submitChange() {
        // Because of the trim, input made only of spaces, such as "   ", becomes "" and is
        // rejected with a toast before any request is sent.
        String value = ablutme.getText().toString().trim();
        if(TextUtils.isEmpty(value)){
            ToastUtils.showToast(this, "修改不能为空");
        }else{
            changUserInfo("introduce", value, new CallBack<Boolean>() {
                @Override
                public void callBack(Boolean aBoolean) {
                    // A false result leaves the screen open with the edited text, so the user can
                    // retry.
                    if (aBoolean) {
                        ToastUtils.showToast(EditAboutMeActivity.this, "修改成功");
                        finish();
                    }
                }
            });
        }
    }
}
