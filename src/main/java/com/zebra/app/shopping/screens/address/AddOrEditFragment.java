/*
 * Lets the user add or edit a shipping address in one form, with the mode chosen by whether the
 * caller's PageParam carries an existing address. On mount it fills the fields from that address.
 * The area row launches a city picker whose text result lands in the area field. The save button
 * checks all four fields before returning a new UserAddress to the caller through
 * setResultAndBack.
 */
package com.zebra.app.shopping.screens.address;

import android.app.Activity;
import android.content.Intent;
import android.support.annotation.CallSuper;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.zebra.app.R;
import com.zebra.app.shopping.basic.PageParamBase;
import com.zebra.app.shopping.basic.archmvp.EffecitiveWorkFragment;
import com.zebra.app.shopping.basic.controls.TitlebarView;
import com.zebra.app.shopping.basic.controls.cities.activity.CitiesChooseActivity;
import com.zebra.app.shopping.domain.model.UserAddress;
import com.zebra.app.utils.ToastUtils;

public class AddOrEditFragment extends EffecitiveWorkFragment {
    /**
     * Passed in the "data" argument. A null userAddress means add mode, while a non-null one means
     * edit mode and pre-fills the form.
     */
    public static class PageParam extends PageParamBase {
        public UserAddress userAddress;

        public boolean isModeOfEdit() {
            return userAddress != null;
        }
    }

    @BindView(R.id.ctlTitleBar)
    public TitlebarView    ctlTitleBar;
    @BindView(R.id.etName)
    public EditText        etName;
    @BindView(R.id.etPhone)
    public EditText        etPhone;
    @BindView(R.id.tvAddressOfArea)
    public TextView        tvAddressOfArea;
    @BindView(R.id.areaAddressOfArea)
    public View            areaAddressOfArea;
    @BindView(R.id.etAddressDetail)
    public EditText        etAddressDetail;
    @BindView(R.id.btnSaveAndUse)
    public View            btnSaveAndUse;

    @Override
    protected int getLayoutId() {
        return R.layout.shopping_page_address_addoredit;
    }

    @CallSuper
    @Override
    protected void onComponentDidMount() {
        super.onComponentDidMount();

        // Needs a "data" argument holding a PageParam, and without it the calls below throw a
        // NullPointerException.
        final PageParam pageParam = (PageParam)getArguments().getSerializable("data");

        ctlTitleBar.setTitle(pageParam.isModeOfEdit() ? "编辑地址" : "添加地址");
        ctlTitleBar.setupBackButton(R.mipmap.back_btn_dark, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closePage();
            }
        });

        if (pageParam.isModeOfEdit()) {
            UserAddress ua = pageParam.userAddress;

            etName.setText(ua.name);
            etPhone.setText(ua.phone);
            tvAddressOfArea.setText(ua.zone);
            etAddressDetail.setText(ua.address);
        }

        btnSaveAndUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doSaveAndUse();
            }
        });
        areaAddressOfArea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent chooseAreaIntent = new Intent(getActivity(), CitiesChooseActivity.class);

                // Request code 1 is matched in onActivityResult below, where the picker's "text"
                // extra becomes the area text.
                startActivityForResult(chooseAreaIntent, 1);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Cancelled results and request codes other than 1 go to the base class, so only a
        // confirmed pick changes the area text.
        if (resultCode != Activity.RESULT_OK){
            super.onActivityResult(requestCode, resultCode, data);
        }
        else{
            switch (requestCode)
            {
                case 1:
                    tvAddressOfArea.setText(data.getStringExtra("text"));
                    break;

                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        }
    }

    private void doSaveAndUse(){
        String addressDetail = etAddressDetail.getText().toString();
        String name = etName.getText().toString();
        String phone = etPhone.getText().toString();
        String addressOfArea = tvAddressOfArea.getText().toString();

        // The checks run in the order name, phone, area, detail, and only the first empty field is
        // reported. For example, with name and area both blank only the name prompt appears.
        if (TextUtils.isEmpty(name)){
            ToastUtils.showToast(getContext(), "请填写收货人姓名");
        }
        else if (TextUtils.isEmpty(phone)){
            ToastUtils.showToast(getContext(), "请填写联系电话");
        }
        else if (TextUtils.isEmpty(addressOfArea)){
            ToastUtils.showToast(getContext(), "请填写所在地区");
        }
        else if (TextUtils.isEmpty(addressDetail)){
            ToastUtils.showToast(getContext(), "请填写详细地址");
        }
        else{
            // A new object is built; in edit mode it keeps the edited address's id, so saving
            // updates that address.
            UserAddress ua = new UserAddress();

            PageParam pageParam = (PageParam)getArguments().getSerializable("data");
            // In add mode the id stays null, and the booking page then leaves the id out of its
            // save request, which marks the address as new.
            ua.id = pageParam.isModeOfEdit() ? pageParam.userAddress.id : null;
            ua.name = name;
            ua.phone = phone;
            ua.zone = addressOfArea;
            ua.address = addressDetail;

            setResultAndBack(ua);
        }
    }
}
