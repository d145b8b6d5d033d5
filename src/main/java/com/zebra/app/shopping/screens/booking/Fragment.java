/*
 * Runs the order confirmation page for one good: it reads the good from the "data" argument, lets
 * the user pick a quantity, an address and a remark, and posts the order. All of these choices
 * live in one UserBookingFillData shared by the three child panels, which are redrawn from it
 * after each change. The address comes first from a locally cached copy and then from the server's
 * saved addresses. After editing, the address is saved to the server, and the returned copy
 * replaces it and is cached. Ordering needs a saved address id, and a booking response hands off
 * to doPay.
 */
package com.zebra.app.shopping.screens.booking;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.zebra.app.R;
import com.zebra.app.base.ConstantsUrlForShopping;
import com.zebra.app.http.ParamBuilder;
import com.zebra.app.manager.UCenterManager;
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
import com.zebra.app.thirdparty.utils.SharedPrefsUtils;
import com.zebra.app.utils.ToastUtils;

public class Fragment extends EffecitiveWorkFragment {
    /**
     * Request code for the address editor.
     */
    static final int REQUEST_CODE_ADDRESS = 1;

    @BindView(R.id.ctlTitleBar)
    public TitlebarView ctlTitleBar;

    @BindView(R.id.ctlGoodIntro)
    public GoodIntroCard ctlGoodIntro;

    @BindView(R.id.areaOfHasExpressAddress)
    public View areaOfHasExpressAddress;
    @BindView(R.id.ctlAddrPanel)
    public AddressPanel ctlAddrPanel;

    @BindView(R.id.areaOfNoExpressAddress)
    public View areaOfNoExpressAddress;

    @BindView(R.id.ctlBookingFill)
    public BookingFillPanel ctlBookingFill;

    @BindView(R.id.ctlOperBar)
    public OperationBarView ctlOperBar;

    /**
     * Shared by every callback on this page. It exists before mount so that its default quantity
     * can seed the counter.
     */
    private UserBookingFillData userFillData = new UserBookingFillData();
    /**
     * Set from the arguments on mount. Every redraw and the booking request read it, so they
     * assume it is non-null.
     */
    private GoodDetailData goodData;

    @Override
    protected int getLayoutId() {
        return R.layout.shopping_page_booking;
    }

    @CallSuper
    @Override
    protected void onComponentDidMount() {
        super.onComponentDidMount();

        goodData = (GoodDetailData)getArguments().getSerializable("data");

        ctlTitleBar.setTitle("确认订单");
        ctlTitleBar.setupBackButton(R.mipmap.back_btn_dark, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmToExitPage();
            }
        });
        // The no-op listener here is replaced further down by the listener that calls
        // doOrderBooking, which is the one taps reach.
        ctlOperBar.setMagorActionListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        // The counter runs from 1 to the good's stock and starts at the current quantity, so for a
        // stock of 5 the user can pick 1 to 5. Each change stores the value, then redraws the
        // intro and the panels.
        ctlBookingFill.setupNumberCounter(1, goodData.getStock(), userFillData.userSubmitStock, new Action<Integer>() {
            @Override
            public void execute(Integer args) {
                userFillData.userSubmitStock = args;
                updateView();
                updateUserSubmitThingsView();
            }
        });

        // A cached address from an earlier save shows at once, and the server fetch below may
        // replace it.
        UserAddress userAddress = SharedPrefsUtils.getJson("_last_user_address_", UserAddress.class);

        if (userAddress != null){
            userFillData.userAddress = userAddress;
        }

        View.OnClickListener addOrEditAddressListener = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle targetBundle = new Bundle();
                AddOrEditFragment.PageParam targetPageParam = new AddOrEditFragment.PageParam();

                // A null address opens the editor in add mode, and otherwise the editor edits the
                // current address.
                targetPageParam.userAddress = userFillData.userAddress;

                targetBundle.putSerializable("data", targetPageParam);

                Intent targetIntent = GenericFragmentHostPage.getNavigationIntent(
                    getContext(),
                    AddOrEditFragment.class,
                    targetBundle);

                startActivityForResult(targetIntent, REQUEST_CODE_ADDRESS);
            }
        };

        areaOfHasExpressAddress.setOnClickListener(addOrEditAddressListener);
        areaOfNoExpressAddress.setOnClickListener(addOrEditAddressListener);
        ctlOperBar.setMagorActionListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                doOrderBooking();
            }
        });

        // updateView draws the good intro, again after every quantity change (it shows the count).
        // updateUserSubmitThingsView is rerun after every address or quantity change.
        updateView();
        updateUserSubmitThingsView();

        //
        // fetch last express info of user.
        //
        ParamBuilder fetchExpressPb = ParamBuilder.create();

        loadViaPost(ConstantsUrlForShopping.lastExpressInfo(), fetchExpressPb, UserAddressListResponse.class,
            new EffectiveCaseCallback<UserAddressListResponse, UserAddressListData>() {
            @Override
            protected void onDataArrived(UserAddressListData userAddresses) {
                // An empty or missing list keeps the cached address, if there is one.
                if (userAddresses==null || userAddresses.size() == 0){
                    return;
                }

                // The first address marked isCommon "1" wins, or else the first in the list. In
                // [A, B (common), C], B is chosen.
                UserAddress currentAddr = userAddresses.get(0);

                for (UserAddress ua : userAddresses) {
                    if ("1".equals(ua.isCommon)){
                        currentAddr = ua;
                        break;
                    }
                }

                userFillData.userAddress = currentAddr;
                updateUserSubmitThingsView();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK){
            super.onActivityResult(requestCode, resultCode, data);
        }
        else{
            switch (requestCode)
            {
                case REQUEST_CODE_ADDRESS:
                    // The address is shown at once, before the save completes. An address returned
                    // in add mode has a null id, so ordering is refused until the server's copy
                    // arrives.
                    userFillData.userAddress = (UserAddress)data.getSerializableExtra("data");
                    updateUserSubmitThingsView();

                    ParamBuilder saveExpressPb = ParamBuilder.create();

                    // 保存用户的快递信息, 无 id 时为新增.
                    if (!TextUtils.isEmpty(userFillData.userAddress.id)){
                        saveExpressPb.add("id", userFillData.userAddress.id);
                    }
                    saveExpressPb.add("name", userFillData.userAddress.name);
                    saveExpressPb.add("zone", userFillData.userAddress.zone);
                    saveExpressPb.add("address", userFillData.userAddress.address);
                    saveExpressPb.add("phone", userFillData.userAddress.phone);
                    // Each saved address is marked as the common one, which matches the fetch
                    // above that prefers isCommon "1".
                    saveExpressPb.add("isCommon", "1");

                    loadViaPost(ConstantsUrlForShopping.saveExpressInfo(), saveExpressPb, UserAddressResponse.class, new EffectiveCaseCallback<UserAddressResponse, UserAddress>() {
                        @Override
                        protected void onDataArrived(UserAddress userAddress) {
                            // The server's copy carries the id that doOrderBooking needs. Caching
                            // it lets the next visit show it before the fetch completes.
                            if (userAddress != null){
                                userFillData.userAddress = userAddress;
                                SharedPrefsUtils.saveJson("_last_user_address_", userAddress);
                                updateUserSubmitThingsView();
                            }
                        }
                    });
                    break;

                default:
                    super.onActivityResult(requestCode, resultCode, data);
                    break;
            }
        }
    }

    private void doOrderBooking(){
        // Both checks run before any request: first for no address at all, then for an address the
        // server has not yet given an id.
        if (userFillData.userAddress==null){
            ToastUtils.showToast(getContext(), "请填写配送信息");
        }
        else
        if (userFillData.userAddress.id==null){
            ToastUtils.showToast(getContext(), "配送信息尚未保存");
        }
        else {
            ParamBuilder bookingReq = ParamBuilder.create();
            // The remark is read from the field here, so text typed after the last redraw is still
            // sent.
            userFillData.remark = ctlBookingFill.etRemark.getText().toString();

            // 提交购买信息.
            bookingReq.add("goodsId", goodData.getId());
            bookingReq.add("type", "1");
            bookingReq.add("quantity", userFillData.userSubmitStock);
            bookingReq.add("addressId", userFillData.userAddress.id);
            bookingReq.add("payer", String.valueOf("" + UCenterManager.getInstance().getUId()));
            bookingReq.add("remark", userFillData.remark);

            loadViaPost(ConstantsUrlForShopping.booking(), bookingReq, BookingResponse.class,
            new EffectiveCaseCallback<BookingResponse, BookingResultData>() {
                @Override
                protected void onDataArrived(BookingResultData bookingResultData) {
                    // The response's title, order number, price and payment info go straight to
                    // doPay.
                    doPay(bookingResultData.getTitle(),
                        bookingResultData.getOrderNo(),
                        bookingResultData.getOrderPriceValue(),
                        bookingResultData.getWxPayInfo(),
                        false);
                }
            });
        }
    }

    private void confirmToExitPage() {
        closePage();
    }

    private void updateView() {
        ctlGoodIntro.setDataContext(goodData, userFillData);
    }

    private void updateUserSubmitThingsView(){
        // Reads the typed remark before the panels are rewritten, because the fill panel's
        // setDataContext writes userFillData.remark back into the field. Without this step, an
        // address or count change would erase any text typed since the last redraw.
        userFillData.remark = ctlBookingFill.etRemark.getText().toString();
        // Exactly one of the two address areas is visible: the filled one when an address exists,
        // and the empty prompt otherwise. Both open the editor.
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
