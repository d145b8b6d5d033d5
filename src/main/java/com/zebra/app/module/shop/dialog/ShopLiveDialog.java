/*
 * A dialog fragment for adding a good, with three fields: name, number and price. OK validates the
 * fields and sends them through RestClient.goodSubmit. The close icon dismisses the dialog. The
 * list icon opens ShopLiveListFragment for the current user and dismisses the dialog. The dialog
 * cannot be closed by touching outside it or by the back key, so those buttons are the only way
 * out. Views are looked up in onCreateDialog, and the click handlers depend on those fields being
 * set there.
 */
package com.zebra.app.module.shop.dialog;

import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.zebra.app.R;
import com.zebra.app.manager.UCenterManager;
import com.zebra.app.module.common.RestClient;
import com.zebra.app.module.sale.model.BidShotModel;
import com.zebra.app.module.shop.fragment.ShopLiveListFragment;
import com.zebra.app.shopping.basic.GenericFragmentHostPage;
import com.zebra.app.utils.SizeUtils;
import com.zebra.app.utils.ToastUtils;

public class ShopLiveDialog extends DialogFragment implements android.view.View.OnClickListener{

    /**
     * The static entry point. A null manager means nothing is shown.
     */
    public static void addGood(FragmentManager manager){
        if (null == manager){
            return;
        }
        ShopLiveDialog dialog = new ShopLiveDialog();
        dialog.showDialog(manager, "addshop");
    }

    /**
     * The commit is allowed to lose state, so showing the dialog does not throw after
     * onSaveInstanceState. The price is that the dialog may not be restored later.
     */
    public void showDialog(FragmentManager manager, String tag){
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private EditText mNameEdit;
    private EditText mNumEdit;
    private EditText mPriceEdit;

    private ImageView mLI;
    private ImageView mNO;
    private TextView mOK;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getContext(), R.style.Translucent_NoTitle);
        Window window = dialog.getWindow();
        if (window != null) {
            // The layout is inflated against the content container with attachToRoot false, so its
            // layout params are resolved. setContentView attaches it below.
            ViewGroup viewGroup = (ViewGroup)window.findViewById(android.R.id.content);
            View view = LayoutInflater.from(getContext()).inflate(R.layout.shop_live_dialog, viewGroup,false);

            mNameEdit = (EditText)view.findViewById(R.id.shop_add_good_name);
            mNumEdit = (EditText)view.findViewById(R.id.shop_add_good_num);
            mPriceEdit = (EditText)view.findViewById(R.id.shop_add_good_price);

            mLI = (ImageView) view.findViewById(R.id.shop_add_good_list);
            mNO = (ImageView)view.findViewById(R.id.shop_add_good_no);
            mOK = (TextView)view.findViewById(R.id.shop_add_good_ok);

            mLI.setOnClickListener(this);
            mNO.setOnClickListener(this);
            mOK.setOnClickListener(this);
            dialog.setContentView(view);
            // The width is fixed at 300 dp, converted to pixels. The height wraps the content.
            window.setLayout(SizeUtils.dp2px(getContext(), 300.0F), WindowManager.LayoutParams.WRAP_CONTENT);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setCancelable(false);
        }

        return dialog;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.shop_add_good_list:
                Bundle data = new Bundle();
                // The uid is turned into a String by concatenating it with an empty string.
                data.putString("uid", "" +
                        UCenterManager.getInstance().getUId());
                GenericFragmentHostPage.navigateToFragment(getContext(), ShopLiveListFragment.class, data);
                // The dialog is dismissed after navigating, so it does not stay on top of the list
                // page.
                dismissAllowingStateLoss();
                break;
            case R.id.shop_add_good_ok:
                addGood();
                break;
            case R.id.shop_add_good_no:
                dismissAllowingStateLoss();
                break;
        }
    }

    /**
     * Submits only when all three fields are non-empty. Otherwise it shows a toast and returns.
     * The number and price are sent as raw strings, with no format check.
     */
    private void addGood() {
        if (TextUtils.isEmpty(mNameEdit.getText())
                || TextUtils.isEmpty(mNumEdit.getText())
                || TextUtils.isEmpty(mPriceEdit.getText())) {
            ToastUtils.showToast(getContext(), "请填写完相关信息");
            return;
        }

        // While the request is in flight, close and OK are disabled. This blocks a duplicate
        // submit and a dismiss mid-request. The list icon stays enabled.
        mNO.setEnabled(false);
        mOK.setEnabled(false);

        RestClient.goodSubmit(mNameEdit.getText().toString()
                ,mNumEdit.getText().toString(),
                mPriceEdit.getText().toString(), new RestClient.Action<BidShotModel>() {
                    @Override
                    public void onSuccess(BidShotModel data) {
                        // On success the buttons are re-enabled before dismissing, matching the
                        // failure path.
                        ToastUtils.showToast(getContext(), "添加成功");
                        mNO.setEnabled(true);
                        mOK.setEnabled(true);
                        dismissAllowingStateLoss();
                    }

                    @Override
                    public void onFailure(String reason) {
                        ToastUtils.showToast(mOK.getContext(), "添加失败");
                        // the dialog is not cancelable, so the buttons must work again
                        mNO.setEnabled(true);
                        mOK.setEnabled(true);
                    }
                });
    }
}
