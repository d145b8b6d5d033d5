/*
 * Lets the user buy 斑马豆 by picking one of six packages and paying through WXPay. onCreate loads
 * the package list once; the list is stored in mGiftList and its entries label six radio buttons.
 * onResume reloads the user's balance every time the screen is shown. The six buttons sit in two
 * RadioGroups, so onClick records the chosen index 0–5 and clears the other group to keep a single
 * choice across both. Submit checks the choice and the list, asks PayManager for a prepay order,
 * then hands the returned fields to WXPay.
 */
package com.zebra.app.ucenter.pay;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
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
import com.zebra.app.manager.PayManager;
import com.zebra.app.manager.UCenterManager;
import com.zebra.app.shopping.basic.pay.PayListener;
import com.zebra.app.shopping.basic.pay.wxpay.WXPay;
import com.zebra.app.shopping.basic.pay.wxpay.WxpayInfo;
import com.zebra.app.ucenter.UserDataModel;
import com.zebra.app.ucenter.pay.model.BeanListModel;
import com.zebra.app.ucenter.pay.model.PrepayModel;
import com.zebra.app.utils.ToastUtils;
import com.zebra.app.utils.ZebraSharedPrefsUtils;

import java.util.List;

/**
 * 斑马豆
 *
 */

public class BanMaBeanActivity extends BaseActivity {

    @BindView(R.id.back_btn)
    ImageView backBtn;
    @BindView(R.id.right_image_menu)
    ImageView rightImageMenu;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.right_menu)
    TextView rightMenu;
    @BindView(R.id.banmabean_value)
    TextView banmabeanValue;
    @BindView(R.id.item_show_1)
    RadioButton itemShow1;
    @BindView(R.id.item_show_2)
    RadioButton itemShow2;
    @BindView(R.id.item_show_3)
    RadioButton itemShow3;
    @BindView(R.id.submit)
    TextView submit;
    @BindView(R.id.row_one_group)
    RadioGroup rowOneGroup;
    @BindView(R.id.item_show_4)
    RadioButton itemShow4;
    @BindView(R.id.item_show_5)
    RadioButton itemShow5;
    @BindView(R.id.item_show_6)
    RadioButton itemShow6;
    @BindView(R.id.row_two_group)
    RadioGroup rowTwoGroup;
    /**
     * Index into mGiftList of the chosen package, in button order: item_show_1..6 map to 0..5. A
     * value of -1 means nothing is chosen yet, and submit rejects it.
     */
    public int currentSelectedIndex = -1;//0-5视为选择，默认为-1

    /**
     * Stays null until the package list request succeeds; submit will not place an order while it
     * is null.
     */
    private List<BeanListModel.DetailBean> mGiftList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ban_ma_bean);

        ButterKnife.bind(this);
        title.setText("我的斑马豆");
        backBtn.setImageResource(R.mipmap.back_btn_dark);
        backBtn.setVisibility(View.VISIBLE);

        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The package list is fetched only here, once per creation, while the balance is refreshed
        // in onResume.
        getListData();

        //设置选中事件
        rowOneGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.item_show_1:
                        break;
                    case R.id.item_show_2:
                        break;
                    case R.id.item_show_3:
                        break;
                }
            }
        });

        rowTwoGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.item_show_4:
                        break;
                    case R.id.item_show_5:
                        break;
                    case R.id.item_show_6:
                        break;
                }
            }
        });
    }

    /**
     * Two separate RadioGroups cannot enforce one choice between them, so each click clears the
     * opposite group. Clicking item_show_5, for example, sets the index to 4 and unchecks row one.
     */
    @OnClick({R.id.item_show_1, R.id.item_show_2, R.id.item_show_3, R.id.item_show_4,
            R.id.item_show_5, R.id.item_show_6})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_show_1:
                currentSelectedIndex = 0;
                rowTwoGroup.clearCheck();
                break;
            case R.id.item_show_2:
                currentSelectedIndex = 1;
                rowTwoGroup.clearCheck();
                break;
            case R.id.item_show_3:
                currentSelectedIndex = 2;
                rowTwoGroup.clearCheck();
                break;
            case R.id.item_show_4:
                currentSelectedIndex = 3;
                rowOneGroup.clearCheck();
                break;
            case R.id.item_show_5:
                currentSelectedIndex = 4;
                rowOneGroup.clearCheck();
                break;
            case R.id.item_show_6:
                currentSelectedIndex = 5;
                rowOneGroup.clearCheck();
                break;
        }
    }

    /**
     * Posts type "2" to the gift list endpoint. On success the list both labels the buttons and is
     * kept for submit. Failures and errors are ignored, which leaves mGiftList null.
     */
    private void getListData() {
        HttpUtils.post("payDataList", ConstantsUrl.getGiftList(), ParamBuilder.create()
                .add("type", "2")
                .generate(), BeanListModel.class, new IHttpCallBack() {
            @Override
            public void onHttpEventStart(HttpStartEvent event) {
            }

            @Override
            public void onHttpEventSuccess(HttpEvent event) {
                if (event != null) {
                    // The result is cast to BeanListModel, the class passed to post for parsing.
                    BeanListModel model = (BeanListModel) event.getResult();
                    if (model != null && model.getDetail() != null) {
                        updataView(model.getDetail());
                        mGiftList = model.getDetail();
                    }
                }
            }

            @Override
            public void onHttpEventFailed(HttpFailedEvent event) {
            }

            @Override
            public void onHttpEventError(HttpErrorEvent event) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs every time the screen returns to the foreground, so the displayed balance follows
        // the latest server value.
        getUserInfo();
    }

    /**
     * Fetches the profile for the current uid. A successful response is cached through
     * ZebraSharedPrefsUtils and its bean count is displayed; failure and error messages are shown
     * as toasts.
     */
    private void getUserInfo() {
        HttpUtils.post("userInfo", ConstantsUrl.getUserInfoByUserId(), ParamBuilder.create()
                .add("uid", "" + UCenterManager.getInstance().getUId())
                .generate(), UserDataModel.class, new IHttpCallBack() {
            @Override
            public void onHttpEventStart(HttpStartEvent event) {
            }

            @Override
            public void onHttpEventSuccess(HttpEvent event) {
                if (event != null) {
                    UserDataModel mData = (UserDataModel) event.getResult();
                    // Both the success flag and a non-null detail are required before anything is
                    // cached or displayed.
                    if (mData.success() && mData.getDetail() != null) {
                        ZebraSharedPrefsUtils.saveUserData(mData);
                        updatUserInfo(mData.getDetail());
                    }
                }
            }

            @Override
            public void onHttpEventFailed(HttpFailedEvent event) {
                if (event != null) {
                    ToastUtils.showToast(BanMaBeanActivity.this, event.getMessage());
                }
            }

            @Override
            public void onHttpEventError(HttpErrorEvent event) {
                if (event != null) {
                    ToastUtils.showToast(BanMaBeanActivity.this, event.getMessage());
                }
            }
        });
    }

    private void updatUserInfo(UserDataModel.DetailBean detail) {
        if (detail != null) {
            // Concatenating with an empty string turns the bean count into display text.
            banmabeanValue.setText("" + detail.getZebraBean());
        }
    }

    /**
     * Fills the six buttons from the first six entries, in order. The list therefore needs at
     * least six entries, because get throws past the end, and any extra entries are not shown.
     * Each label is the bean count, a line break, then the price, which is the count divided by 10
     * in integer division.
     */
    private void updataView(List<BeanListModel.DetailBean> list) {
        if (list != null) {
            BeanListModel.DetailBean item1 = list.get(0);
            if (item1 != null) {
                int currentBean = item1.getZebraBean();
                // Example: 105 beans gives 105 / 10 = 10, so the label is "105豆\n¥10" and the
                // remainder is dropped.
                int currentPrice = item1.getZebraBean() / 10;
                itemShow1.setText(currentBean + "豆" + "\n" + "¥" + currentPrice);
            }

            BeanListModel.DetailBean item2 = list.get(1);
            if (item2 != null) {
                int currentBean = item2.getZebraBean();
                int currentPrice = item2.getZebraBean() / 10;
                itemShow2.setText(currentBean + "豆" + "\n" + "¥" + currentPrice);
            }

            BeanListModel.DetailBean item3 = list.get(2);
            if (item3 != null) {
                int currentBean = item3.getZebraBean();
                int currentPrice = item3.getZebraBean() / 10;
                itemShow3.setText(currentBean + "豆" + "\n" + "¥" + currentPrice);
            }

            BeanListModel.DetailBean item4 = list.get(3);
            if (item4 != null) {
                int currentBean = item4.getZebraBean();
                int currentPrice = item4.getZebraBean() / 10;
                itemShow4.setText(currentBean + "豆" + "\n" + "¥" + currentPrice);
            }

            BeanListModel.DetailBean item5 = list.get(4);
            if (item5 != null) {
                int currentBean = item5.getZebraBean();
                int currentPrice = item5.getZebraBean() / 10;
                itemShow5.setText(currentBean + "豆" + "\n" + "¥" + currentPrice);
            }

            BeanListModel.DetailBean item6 = list.get(5);
            if (item6 != null) {
                int currentBean = item6.getZebraBean();
                int currentPrice = item6.getZebraBean() / 10;
                itemShow6.setText(currentBean + "豆" + "\n" + "¥" + currentPrice);
            }
        }
    }

    public static void launch(Context context) {
        Intent intent = createIntent(context, BanMaBeanActivity.class);
        context.startActivity(intent);
    }

    /**
     * The checks run in order. No selection gives one toast, a missing package list gives another,
     * and only after both pass is an order placed.
     */
    @OnClick(R.id.submit)
    public void onClick() {
        if (currentSelectedIndex == -1) {
            ToastUtils.showToast(this, "请选择购买分类");
        } else if (mGiftList == null) {
            // The package list has not arrived (still loading, or its request failed).
            ToastUtils.showToast(this, "购买分类尚未加载");
        } else {
            // currentSelectedIndex follows the same order updataView used, so the chosen button
            // maps to the package it displays.
            final BeanListModel.DetailBean currentSelectItem = mGiftList.get(currentSelectedIndex);
            int currentPrice = currentSelectItem.getZebraBean() / 10;
            int currentBean = currentSelectItem.getZebraBean();
            // The amount sent is 100 times the displayed price. A 120-bean package shows ¥12 and
            // sends "1200", and the same figure goes into the WXPay info as the money.
            int finalCurrentPrice = currentPrice*100;
            //发起预订单
            PayManager.instance().payOrder("" + UCenterManager.getInstance().getUId(), currentSelectItem.getTitle(), currentBean + "个斑马豆", "" + finalCurrentPrice,
                    "" + currentSelectItem.getId(), new CallBackWithMessage<PrepayModel>() {
                        @Override
                        public void callBack(PrepayModel model) {
                            // Only a non-null prepay model that reports success moves on to
                            // payment.
                            if (model != null && model.success()) {
                                ToastUtils.showToast(BanMaBeanActivity.this, "预订单成功");

                                WxpayInfo info = new WxpayInfo();
                                info.setMoney(finalCurrentPrice+"");
                                info.setTitle(currentSelectItem.getTitle());

                                // The payment fields come from the nested detail of the prepay
                                // response and are copied as they are into WxpayInfo.
                                info.setAppId(model.getDetail().getDetail().getAppId());
                                info.setPartnerid(model.getDetail().getDetail().getPartnerid());
                                info.setPrepayid(model.getDetail().getDetail().getPrepayid());
                                info.setNonceStr(model.getDetail().getDetail().getNonceStr());
                                info.setTimeStamp(model.getDetail().getDetail().getTimeStamp());
                                info.setPaySign(model.getDetail().getDetail().getPaySign());

                                // WXPay gets this activity as its context together with the filled
                                // info, and pay reports the outcome through the three listener
                                // methods.
                                WXPay wxPay = new WXPay(BanMaBeanActivity.this, info);

                                wxPay.pay(new PayListener() {
                                    @Override
                                    public void onPaySuccess(String resultInfo) {
                                        ToastUtils.showToast(BanMaBeanActivity.this, "支付成功");
                                    }

                                    @Override
                                    public void onPayFail(String resultInfo) {
                                        ToastUtils.showToast(BanMaBeanActivity.this, resultInfo);
                                    }

                                    @Override
                                    public void onPayConfirm(String resultInfo) {
                                        ToastUtils.showToast(BanMaBeanActivity.this, "确认支付结果中:" + resultInfo);
                                    }
                                });
                            }
                        }

                        @Override
                        public void callBackMessage(String message) {
                            // Null messages are skipped, so no empty toast is shown.
                            if (message != null) {
                                ToastUtils.showToast(BanMaBeanActivity.this, message);
                            }
                        }
                    });
        }
    }
}
