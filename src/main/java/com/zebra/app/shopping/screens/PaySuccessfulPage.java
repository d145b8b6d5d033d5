/*
 * Shows the confirmation screen after a payment, with a title bar and a message built from the
 * good name and order number in the fragment arguments. The title-bar back button only closes this
 * page, while the home button also restarts the main activity. Any exception raised while wiring
 * the views or reading the arguments is shown as a toast instead of crashing the page.
 */
package com.zebra.app.shopping.screens;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zebra.app.R;
import com.zebra.app.main.MainActivity;
import com.zebra.app.shopping.basic.archmvp.EffecitiveWorkFragment;
import com.zebra.app.shopping.basic.controls.TitlebarView;
import com.zebra.app.utils.ToastUtils;

public class PaySuccessfulPage extends EffecitiveWorkFragment {

    @BindView(R.id.ctlTitleBar)
    public TitlebarView    ctlTitleBar;
    @BindView(R.id.tvInfo)
    public TextView        tvInfo;
    @BindView(R.id.btnBackToHome)
    public View            btnBackToHome;

    @Override
    protected int getLayoutId() {
        return R.layout.shopping_page_paysuccessful;
    }

    @Override
    protected void onComponentDidMount() {
        super.onComponentDidMount();

        try {
            ctlTitleBar.setupBackButton(R.mipmap.back_btn_dark, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    closePage();
                }
            });
            ctlTitleBar.setTitle("支付成功");
            btnBackToHome.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    closePage();
                    // return to the home screen as a fresh task
                    startActivity(new Intent(getContext(), MainActivity.class).setFlags(
                    Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK));
                }
            });

            String goodName;
            String orderNo;

            // A missing "goodName" or "orderNo" key gives null, which the concatenation below
            // prints as the text "null". Null arguments throw and end up in the catch.
            goodName = getArguments().getString("goodName");
            orderNo = getArguments().getString("orderNo");
            tvInfo.setText("您购买的 “" + goodName + "” 已经支付成功。\r\n" + "定单号: " + orderNo);
        } catch (Exception ex) {
            ToastUtils.showToast(getContext(), ex.toString());
        }
    }
}
