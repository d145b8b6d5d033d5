/*
 * Handles withdrawing in-app coins to the user's bound account. Each onResume fetches the
 * logged-in user's profile, stores it in mData and saves it, then shows either the balance and
 * account or a prompt to add an account. Every edit of the input recomputes the payout text.
 * Submit validates using mData and the input, converts that payout text to fen and sends the
 * request through WithdrawManager.
 */
package com.zebra.app.ucenter.withdraw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.zebra.app.data.CallBackWithMessage;
import com.zebra.app.http.HttpErrorEvent;
import com.zebra.app.http.HttpEvent;
import com.zebra.app.http.HttpFailedEvent;
import com.zebra.app.http.HttpStartEvent;
import com.zebra.app.http.HttpUtils;
import com.zebra.app.http.IHttpCallBack;
import com.zebra.app.http.ParamBuilder;
import com.zebra.app.manager.UCenterManager;
import com.zebra.app.manager.WithdrawManager;
import com.zebra.app.thirdparty.utils.SafeCast;
import com.zebra.app.thirdparty.utils.ViewHelper;
import com.zebra.app.ucenter.UserDataModel;
import com.zebra.app.ucenter.VerifiedActivity;
import com.zebra.app.utils.ToastUtils;
import com.zebra.app.utils.ZebraSharedPrefsUtils;

import java.util.Locale;

public class WithdrawActivity extends BaseActivity {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_menu)
    TextView rightMenu;
    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.input_edittext)
    EditText inputEdittext;
    @BindView(R.id.withdraw_value)
    TextView withdrawValue;
    /**
     * Holds the balance and account rows. It is visible only when the profile has a withdraw
     * account.
     */
    @BindView(R.id.count_layout)
    View withdrawLayout;
    @BindView(R.id.banmaicon_value)
    TextView banmaIconValue;
    @BindView(R.id.account_name)
    TextView mAccountText;

    public static void launch(Context context)  {
        Intent intent = createIntent(context, WithdrawActivity.class);
        context.startActivity(intent);
    }

    /**
     * Stays null until the first profile response arrives and is replaced on each later one, so
     * every reader checks it and its detail for null.
     */
    private UserDataModel mData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_layout);
        ButterKnife.bind(this);
        backBtn.setImageResource(R.mipmap.back_btn_dark);
        title.setText("斑马币");
        rightMenu.setText("提现记录");
        ViewHelper.setVisibility(backBtn, View.VISIBLE);
        ViewHelper.setVisibility(rightMenu, View.VISIBLE);
        inputEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                caculateWithdrawMoney(inputEdittext.getText().toString());
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on each resume means that after the bind or verification screens close, the
        // account and verification state shown here are current.
        getUserInfo();
    }

    private void caculateWithdrawMoney(String number) {
        // The coins are divided by 10 as an integer before the 0.70 factor, so units below 10
        // coins are dropped. Example: 1234 becomes 123, then 86.1, shown as "86.10"; 1005 becomes
        // 100, shown as "70.00".
        int amount = SafeCast.getInt(number);
        double result = ((((amount) / 10) * 0.70));
        // A decimal point in every locale, so submitLogic can read the text back.
        withdrawValue.setText(String.format(Locale.US, "%.2f", result));
    }

    @OnClick({R.id.back_btn, R.id.submit, R.id.right_menu, R.id.change_account})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back_btn:
                finish();
                break;
            case R.id.right_menu: {
                ToastUtils.showToast(this, "敬请期待");
                break;
            }
            case R.id.submit: {
                submitLogic();
                break;
            }
            case R.id.change_account: {
                // Changing the account requires a verified identity. Otherwise the user sees a
                // toast and is sent to the verification screen.
                if (mData != null && mData.getDetail() != null && mData.getDetail().hasVerifiedIdentity()) {
                    BindWithdrawAccountActivity.launch(this, mData.getDetail().getRealname(), mData.getDetail().getZfbAccount());
                } else {
                    ToastUtils.showToast(this, "请先进行实名认证");
                    VerifiedActivity.launch(this);
                }
                break;
            }
        }
    }


    private void submitLogic() {
        // Branches are checked in order: a bound account allows the withdrawal; with only a
        // verified identity the user is sent to bind an account; otherwise only a toast is shown.
        if (mData != null && mData.getDetail() != null && mData.getDetail().hasWithdrawAccount()) {
            String money = inputEdittext.getText().toString().trim();
            if (TextUtils.isEmpty(money)) {
                ToastUtils.showToast(WithdrawActivity.this, "请输入提现斑马币数量");
            } else if (mData.getDetail().getAmount()< 1000) {
                ToastUtils.showToast(WithdrawActivity.this, "您的斑马币不足");
            } else {
                int num = SafeCast.getInt(money);
                if (num < 1000) {
                    ToastUtils.showToast(WithdrawActivity.this, "最低提现1000斑马币");
                } else {
                    // The amount sent is read back from the displayed payout, not recomputed from
                    // the input. Rounding avoids truncation errors: "86.10" gives 86.1 * 100,
                    // which may be stored as slightly under 8610 and would cast down to 8609, but
                    // rounds to 8610 fen.
                    String value = withdrawValue.getText().toString();
                    double moneyYuan = SafeCast.getDouble(value);
                    int fen = (int) Math.round(moneyYuan * 100);

                    // The uid and the fen amount are sent as strings.
                    WithdrawManager.instance().withdrawApply("" + UCenterManager.getInstance().getUId(), "withdraw ", "" + fen, new CallBackWithMessage<Boolean>() {
                        @Override
                        public void callBack(Boolean aBoolean) {
                            // The screen closes only on a true result. Any server message arrives
                            // separately through callBackMessage and is shown as a toast.
                            if (aBoolean) {
                                finish();
                            }
                        }

                        @Override
                        public void callBackMessage(String msg) {
                            ToastUtils.showToast(WithdrawActivity.this, msg);
                        }
                    });
                }
            }
        } else if (mData != null && mData.getDetail() != null && mData.getDetail().hasVerifiedIdentity()) {
            BindWithdrawAccountActivity.launch(this, mData.getDetail().getRealname(), mData.getDetail().getZfbAccount());
        } else {
            ToastUtils.showToast(this, "请先进行实名认证");
        }
    }


    private void getUserInfo() {
        HttpUtils.post("userInfo", ConstantsUrl.getUserInfoByUserId(), ParamBuilder.create().add("uid","" + UCenterManager.getInstance().getUId()).generate(), UserDataModel.class, new IHttpCallBack() {
            @Override
            public void onHttpEventStart(HttpStartEvent event) {
            }

            @Override
            public void onHttpEventSuccess(HttpEvent event) {
                if (event != null) {
                    // mData is replaced before the success check, so a response without success
                    // still becomes the cached profile that submitLogic and the click handler
                    // read.
                    mData = (UserDataModel) event.getResult();
                    if (mData.success() && mData.getDetail() != null) {
                        // The profile is saved and the views updated only when the response
                        // succeeded and carries a detail.
                        ZebraSharedPrefsUtils.saveUserData(mData);
                        updatUserInfo(mData.getDetail());
                    }
                }
            }

            @Override
            public void onHttpEventFailed(HttpFailedEvent event) {
                if (event != null) {
                    ToastUtils.showToast(WithdrawActivity.this, event.getMessage());
                }
            }

            @Override
            public void onHttpEventError(HttpErrorEvent event) {
                if (event != null) {
                    ToastUtils.showToast(WithdrawActivity.this, event.getMessage());
                }
            }
        });
    }

    /**
     * With an account, shows the layout, balance and account. Without one, hides the layout and
     * relabels the submit button, which submitLogic then turns into a route to binding or
     * verification.
     */
    private void updatUserInfo(UserDataModel.DetailBean detail) {
        if (detail != null) {
            if (detail.hasWithdrawAccount()) {
                ViewHelper.setVisibility(withdrawLayout, View.VISIBLE);
                ViewHelper.setText(banmaIconValue, "" + detail.getAmount());
                ViewHelper.setText(mAccountText, detail.getZfbAccount());
            } else {
                ViewHelper.setVisibility(withdrawLayout, View.GONE);
                ViewHelper.setText(submit, "填写提现账户");
            }
        }
    }
}
