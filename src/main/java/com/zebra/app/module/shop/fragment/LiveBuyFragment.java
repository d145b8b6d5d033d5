/*
 * An order-confirmation page for a single good. The good is loaded by its goodsId argument, and
 * the ViewAnimator switcher shows the loading, content or error child. Once the good arrives, the
 * page sets up the title bar, the quantity counter, the address areas and the booking button, then
 * fetches the user's express addresses. All panels read the shared userFillData (address,
 * quantity, remark), and updateUserSubmitThingsView refreshes them after every change. An address
 * edit comes back through onActivityResult with request code 1 and is saved to the server. Booking
 * posts the order and passes the result to doPay.
 */
package com.zebra.app.module.shop.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.text.TextUtils;
import android.view.View;
import android.widget.ViewAnimator;

import butterknife.BindView;
import butterknife.OnClick;

import com.zebra.app.R;
import com.zebra.app.base.ConstantsUrlForShopping;
import com.zebra.app.http.ParamBuilder;
import com.zebra.app.manager.UCenterManager;
import com.zebra.app.module.common.RestClient;
import com.zebra.app.shopping.basic.Action;
import com.zebra.app.shopping.basic.GenericFragmentHostPage;
import com.zebra.app.shopping.basic.archmvp.EffecitiveWorkFragment;
import com.zebra.app.shopping.basic.controls.TitlebarView;
import com.zebra.app.shopping.domain.model.BookingResultData;
import com.zebra.app.shopping.domain.model.GoodDetailData;
import com.zebra.app.shopping.domain.model.UserAddress;
import com.zebra.app.shopping.domain.model.UserAddressListData;
import com.zebra.app.shopping.domain.model.UserBookingFillData;
import com.zebra.app.shopping.domain.model.response.BookingResponse;
import com.zebra.app.shopping.domain.model.response.UserAddressListResponse;
import com.zebra.app.shopping.domain.model.response.UserAddressResponse;
import com.zebra.app.shopping.screens.address.AddOrEditFragment;
import com.zebra.app.shopping.screens.booking.AddressPanel;
import com.zebra.app.shopping.screens.booking.BookingFillPanel;
import com.zebra.app.shopping.screens.booking.GoodIntroCard;
import com.zebra.app.shopping.screens.booking.OperationBarView;
import com.zebra.app.thirdparty.utils.SharedPrefsUtils;
import com.zebra.app.utils.ToastUtils;

public class LiveBuyFragment extends EffecitiveWorkFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.sale_buy;
    }

    @BindView(R.id.ctlTitleBar)
    public TitlebarView ctlTitleBar;

    /**
     * Child 0 is shown while reloading, child 1 on success and child 2 on load failure.
     */
    @BindView(R.id.switcher)
    public ViewAnimator mSwitcher;

    @BindView(R.id.ctlOperBar)
    public OperationBarView ctlOperBar;

    @BindView(R.id.ctlAddrPanel)
    public AddressPanel ctlAddrPanel;

    @BindView(R.id.ctlGoodIntro)
    public GoodIntroCard ctlGoodIntro;

    @BindView(R.id.ctlBookingFill)
    public BookingFillPanel ctlBookingFill;

    @BindView(R.id.areaOfHasExpressAddress)
    public View areaOfHasExpressAddress;

    @BindView(R.id.areaOfNoExpressAddress)
    public View areaOfNoExpressAddress;

    /**
     * Shared mutable booking state. It is created eagerly so it is never null, but its userAddress
     * may be null.
     */
    private UserBookingFillData userFillData = new UserBookingFillData();
    /**
     * Null until loadGoods succeeds. bindView and doOrderBooking read it, so they must run only
     * after that.
     */
    private GoodDetailData goodData;

    @CallSuper
    @Override
    protected void onComponentDidMount() {
        super.onComponentDidMount();

        loadGoods();
    }

    private void loadGoods() {
        // Requires the arguments Bundle to exist. A missing "goodsId" is passed on as null.
        String goodsID = getArguments().getString("goodsId");
        RestClient.loadGood(goodsID, new RestClient.Action<GoodDetailData>() {
            @Override
            public void onSuccess(GoodDetailData data) {
                // 正常显示
                mSwitcher.setDisplayedChild(1);
                // goodData must be assigned before bindView, which reads the stock. loadAddress
                // runs last, so its asynchronous result can replace the address that bindView took
                // from shared preferences.
                goodData = data;
                initView();
                bindView();
                loadAddress();
            }

            @Override
            public void onFailure(String reason) {
                // 错误显示
                mSwitcher.setDisplayedChild(2);
            }
        });
    }

    private void initView() {
        ctlTitleBar.setTitle("确认订单");

        ctlTitleBar.setupBackButton(R.mipmap.back_btn_dark, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmToExitPage();
            }
        });

        // A no-op placeholder. bindView replaces it with the booking action right after in the
        // same success path.
        ctlOperBar.setMagorActionListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    private void loadAddress() {
        ParamBuilder fetchExpressPb = ParamBuilder.create();
        loadViaPost(ConstantsUrlForShopping.lastExpressInfo(), fetchExpressPb, UserAddressListResponse.class, new EffectiveCaseCallback<UserAddressListResponse, UserAddressListData>(){

            @Override
            protected void onDataArrived(UserAddressListData userAddresses) {
                // A null or empty list leaves the current address unchanged, which may be the
                // cached one or null.
                if (null == userAddresses || userAddresses.size() == 0) {
                    return;
                }else{
                    // Defaults to the first entry, but prefers the first one whose isCommon is
                    // "1". For example, with [A(isCommon "0"), B(isCommon "1")], B is chosen.
                    UserAddress currentAddr = userAddresses.get(0);
                    for(UserAddress ua:userAddresses){
                        if("1".equals(ua.isCommon)){
                            currentAddr = ua;
                            break;
                        }
                    }
                    userFillData.userAddress = currentAddr;
                    updateUserSubmitThingsView();
                }
            }
        });
    }


    private void bindView() {

        // The counter ranges from 1 up to the good's stock and starts at the current
        // userSubmitStock. Each change is written back to userFillData and the panels are
        // refreshed.
        ctlBookingFill.setupNumberCounter(1, goodData.getStock(), userFillData.userSubmitStock, new Action<Integer>() {
            @Override
            public void execute(Integer args) {
                userFillData.userSubmitStock = args;
                updateUserSubmitThingsView();
            }
        });

        // The last address cached under this preferences key is shown first. A later loadAddress
        // result overrides it.
        UserAddress userAddress = SharedPrefsUtils.getJson("_last_user_address_", UserAddress.class);
        if (userAddress != null)
            userFillData.userAddress = userAddress;

        View.OnClickListener addOrEditAddressListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the address editor with the current address, which may be null. The result
                // returns through onActivityResult with request code 1.
                Bundle targetBundle = new Bundle();
                AddOrEditFragment.PageParam targetPageParam = new AddOrEditFragment.PageParam();
                targetPageParam.userAddress = userFillData.userAddress;
                targetBundle.putSerializable("data", targetPageParam);

                Intent targetIntent = GenericFragmentHostPage.getNavigationIntent(getContext(),
                        AddOrEditFragment.class, targetBundle);

                startActivityForResult(targetIntent, 1);
            }
        };
        // Both areas open the same editor, so adding and editing an address share one path.
        areaOfHasExpressAddress.setOnClickListener(addOrEditAddressListener);
        areaOfNoExpressAddress.setOnClickListener(addOrEditAddressListener);

        ctlOperBar.setMagorActionListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOrderBooking();
            }
        });

        // The good intro is bound once here. The address, counter and operation bar are refreshed
        // again by updateUserSubmitThingsView on each change.
        updateView();
        updateUserSubmitThingsView();
    }

    @OnClick(R.id.reload)
    public void reloadGood() {
        mSwitcher.setDisplayedChild(0);
        loadGoods();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results other than RESULT_OK are passed to super unchanged.
        if (resultCode != Activity.RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }

        if (requestCode == 1) {
            // 接受 AddOrEditFragment 传过来的 UserAddress, 并保存
            userFillData.userAddress = (UserAddress) data.getSerializableExtra("data");
            updateUserSubmitThingsView();

            ParamBuilder saveExpressPb = ParamBuilder.create();
            // The id parameter is sent only when the address already has one.
            if(!TextUtils.isEmpty(userFillData.userAddress.id))saveExpressPb.add("id", userFillData.userAddress.id);
            saveExpressPb.add("name", userFillData.userAddress.name);
            saveExpressPb.add("zone", userFillData.userAddress.zone);
            saveExpressPb.add("address", userFillData.userAddress.address);
            saveExpressPb.add("phone", userFillData.userAddress.phone);
            // The saved address is always submitted with isCommon "1".
            saveExpressPb.add("isCommon", "1");

            loadViaPost(ConstantsUrlForShopping.saveExpressInfo(), saveExpressPb, UserAddressResponse.class, new EffectiveCaseCallback<UserAddressResponse, UserAddress>(){

                @Override
                protected void onDataArrived(UserAddress userAddress) {
                    // A non-null server reply replaces the local copy. Booking later requires this
                    // address to have a non-empty id.
                    if(null != userAddress){
                        userFillData.userAddress = userAddress;
                        updateUserSubmitThingsView();
                    }
                }
            });
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void doOrderBooking() {
        // No address, then an unsaved address (null or empty id), block booking.
        if(null == userFillData.userAddress){
            ToastUtils.showToast(getContext(), "请填写配送信息");
        }else if(TextUtils.isEmpty(userFillData.userAddress.id)){
            ToastUtils.showToast(getContext(), "配送信息尚未保存");
        }else{
            // Type is always "1". Quantity comes from the counter, the payer is the current uid as
            // a String, and remark is read from userFillData.
            ParamBuilder bookingReq = ParamBuilder.create();
            bookingReq.add("goodsId", goodData.getId());
            bookingReq.add("type", "1");
            bookingReq.add("quantity", userFillData.userSubmitStock);
            bookingReq.add("addressId", userFillData.userAddress.id);
            bookingReq.add("payer", String.valueOf(""+UCenterManager.getInstance().getUId()));
            bookingReq.add("remark", userFillData.remark);

            loadViaPost(ConstantsUrlForShopping.booking(), bookingReq, BookingResponse.class, new EffectiveCaseCallback<BookingResponse, BookingResultData>(){

                @Override
                protected void onDataArrived(BookingResultData bookingResultData) {
                    // The booking result's title, order number, price and pay info are handed to
                    // doPay, with the final flag set to false.
                    doPay(bookingResultData.getTitle(),
                            bookingResultData.getOrderNo(),
                            bookingResultData.getOrderPriceValue(),
                            bookingResultData.getWxPayInfo(), false);
                }
            });
        }
    }

    /**
     * Closes the page directly, with no confirmation step.
     */
    private void confirmToExitPage() {
        closePage();
    }


    // 这里绑定数据上下文,  然后 updateUserSubmitThingsView 中更新
    private void updateView() {
        ctlGoodIntro.setDataContext(goodData, userFillData);
    }

    /**
     * Toggles the has-address and no-address areas on whether userAddress is null, then pushes the
     * shared data to the address, booking-fill and operation-bar panels. It is called after every
     * change to the address or quantity.
     */
    private void updateUserSubmitThingsView() {
        if (userFillData.userAddress == null) {
            areaOfHasExpressAddress.setVisibility(View.GONE);
            areaOfNoExpressAddress.setVisibility(View.VISIBLE);
        } else {
            areaOfHasExpressAddress.setVisibility(View.VISIBLE);
            areaOfNoExpressAddress.setVisibility(View.GONE);
        }

        ctlAddrPanel.setDataContext(userFillData);

        ctlBookingFill.setDataContext(goodData, userFillData);

        ctlOperBar.setDataContext(goodData, userFillData);
    }

}
