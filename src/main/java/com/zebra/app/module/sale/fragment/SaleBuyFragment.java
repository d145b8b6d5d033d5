/*
 * Confirms the order for a won auction. It takes a serialized bid model from the fragment
 * arguments, picks a delivery address and posts a booking request whose result goes to doPay.
 * Everything the user chooses (address, quantity and remark) lives in the shared userFillData.
 * Each change is followed by updateUserSubmitThingsView, so the panels, the address panes and the
 * operation bar reflect it. The address can come from a locally saved copy, the server's address
 * list, or the result of the add-or-edit page, which is also saved back to the server.
 */
package com.zebra.app.module.sale.fragment;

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
import com.zebra.app.module.sale.model.MyBidListModel;
import com.zebra.app.shopping.basic.Action;
import com.zebra.app.shopping.basic.GenericFragmentHostPage;
import com.zebra.app.shopping.basic.archmvp.EffecitiveWorkFragment;
import com.zebra.app.shopping.basic.controls.TitlebarView;
import com.zebra.app.shopping.domain.model.BookingResultData;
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

/**
 * 确认订单页
 */
public class SaleBuyFragment extends EffecitiveWorkFragment {

    /* サブビュー */
    @SuppressWarnings("all")
    @BindView(R.id.switcher)
    public ViewAnimator mSwitcher;

    @SuppressWarnings("all")
    @BindView(R.id.ctlTitleBar)
    public TitlebarView ctlTitleBar;

    @SuppressWarnings("all")
    @BindView(R.id.ctlOperBar)
    public OperationBarView ctlOperBar;

    @SuppressWarnings("all")
    @BindView(R.id.ctlAddrPanel)
    public AddressPanel ctlAddrPanel;

    @SuppressWarnings("all")
    @BindView(R.id.ctlGoodIntro)
    public GoodIntroCard ctlGoodIntro;

    @SuppressWarnings("all")
    @BindView(R.id.ctlBookingFill)
    public BookingFillPanel ctlBookingFill;

    @SuppressWarnings("all")
    @BindView(R.id.areaOfHasExpressAddress)
    public View areaOfHasExpressAddress; // 配送地域設定済みペイン

    @SuppressWarnings("all")
    @BindView(R.id.areaOfNoExpressAddress)
    public View areaOfNoExpressAddress; // 配送地域未設定ペイン

    /**
     * Set from the arguments in loadGoods and read by the rendering methods and the booking
     * request, so it must be loaded before any of them run.
     */
    private MyBidListModel mModel;

    // ユーザ情報
    private UserBookingFillData userFillData = new UserBookingFillData();

    @Override
    protected int getLayoutId() {
        return R.layout.sale_buy;
    }

    /**
     * Entry point once the view is ready; everything starts from loadGoods.
     */
    @Override
    @CallSuper
    protected void onComponentDidMount() {
        super.onComponentDidMount();

        loadGoods();
    }

    private void loadGoods() {
        // The caller must supply a MyBidListModel under "model". It is read first because
        // initView, bindView and the refresh methods all use it.
        mModel = (MyBidListModel)getArguments().getSerializable("model");
        // Child 1 is shown at once, since the goods come from the arguments and not from a
        // request.
        mSwitcher.setDisplayedChild(1);

        initView();
        bindView();
        // The answer to this request arrives after bindView has applied the locally saved address,
        // so a server address replaces it.
        loadAddress();
    }

    private void initView() {
        ctlTitleBar.setTitle("确认订单");
        ctlTitleBar.setupBackButton(R.mipmap.back_btn_dark, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmToExitPage();
            }
        });
        // Installs an empty listener; bindView replaces it with the booking action.
        ctlOperBar.setMagorActionListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }


    /**
     * Asks the server for the user's delivery addresses, with no parameters.
     */
    private void loadAddress() {
        ParamBuilder fetchExpressPb = ParamBuilder.create();
        loadViaPost(ConstantsUrlForShopping.lastExpressInfo(), fetchExpressPb, UserAddressListResponse.class,
                new EffecitiveWorkFragment.EffectiveCaseCallback<UserAddressListResponse, UserAddressListData>() {
                    @Override
                    protected void onDataArrived(UserAddressListData userAddresses) {
                        // A null or empty list keeps whatever address is already set, such as the
                        // locally saved one.
                        if (userAddresses == null || userAddresses.size() == 0) {
                            return;
                        }

                        // Defaults to the first entry, then takes the first one flagged common
                        // with "1". Example: entries flagged "0", "1", "1" select the second; with
                        // no "1", the first is kept.
                        UserAddress currentAddr = userAddresses.get(0);
                        for (UserAddress ua : userAddresses) {
                            if ("1".equals(ua.isCommon)) {
                                currentAddr = ua;
                                break;
                            }
                        }
                        userFillData.userAddress = currentAddr;
                        updateUserSubmitThingsView();
                    }
                });
    }

    /**
     * Wires the quantity counter, the saved address, the address panes and the booking button,
     * then renders.
     */
    private void bindView() {

        // 数量变更
        ctlBookingFill.setupNumberCounter(1, 1,
                userFillData.userSubmitStock, new Action<Integer>() {
                    @Override
                    public void execute(Integer args) {
                        // The quantity is stored in the shared fill data, which the booking
                        // request reads later.
                        userFillData.userSubmitStock = args;
                        updateUserSubmitThingsView();
                    }
                });

        // ユーザ住所
        UserAddress userAddress = SharedPrefsUtils.getJson("_last_user_address_",
                UserAddress.class);

        // With no saved copy the address stays null, so the no-address pane shows until the server
        // answers.
        if (userAddress != null) {
            this.userFillData.userAddress = userAddress;
        }

        // Both panes open the same edit page and pass the current address, which may be null.
        View.OnClickListener addOrEditAddressListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle targetBundle = new Bundle();
                AddOrEditFragment.PageParam targetPageParam = new AddOrEditFragment.PageParam();
                targetPageParam.userAddress = userFillData.userAddress;
                targetBundle.putSerializable("data", targetPageParam);

                Intent targetIntent = GenericFragmentHostPage.getNavigationIntent(getContext(),
                        AddOrEditFragment.class,
                        targetBundle);

                // Request code 1 is what onActivityResult matches to accept the edited address.
                startActivityForResult(targetIntent, 1);
            }
        };

        areaOfHasExpressAddress.setOnClickListener(addOrEditAddressListener);
        areaOfNoExpressAddress.setOnClickListener(addOrEditAddressListener);

        // ボトム
        ctlOperBar.setMagorActionListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                doOrderBooking();
            }
        });

        // 提交数据绑定
        updateView();
        // updateView only sets the goods card; updateUserSubmitThingsView handles the views that
        // depend on the address.
        updateUserSubmitThingsView();
    }

    /**
     * Shows child 0, then reruns loadGoods. That switches to child 1 and rebinds everything,
     * including another address request.
     */
    @OnClick(R.id.reload)
    public void reloadGood() {
        mSwitcher.setDisplayedChild(0);

        loadGoods();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled or failed result goes straight to the superclass and leaves the address
        // unchanged.
        if (resultCode != Activity.RESULT_OK) {
            super.onActivityResult(requestCode, resultCode, data);
            return;
        }

        switch (requestCode) {
            case 1:
                // The edited address is shown at once, before the server save completes.
                this.userFillData.userAddress = (UserAddress) data.getSerializableExtra("data");
                updateUserSubmitThingsView();

                {
                    ParamBuilder saveExpressPb = ParamBuilder.create();

                    // Only a non-empty id is sent; otherwise the request carries just the fields
                    // below.
                    if(!TextUtils.isEmpty(this.userFillData.userAddress.id)) {
                        saveExpressPb.add("id", this.userFillData.userAddress.id);
                    }

                    saveExpressPb.add("name", this.userFillData.userAddress.name);
                    saveExpressPb.add("zone", this.userFillData.userAddress.zone);
                    saveExpressPb.add("address", this.userFillData.userAddress.address);
                    saveExpressPb.add("phone", this.userFillData.userAddress.phone);
                    // The saved address is marked with the same common flag that loadAddress
                    // prefers.
                    saveExpressPb.add("isCommon", "1");

                    loadViaPost(ConstantsUrlForShopping.saveExpressInfo(), saveExpressPb, UserAddressResponse.class,
                            new EffecitiveWorkFragment.EffectiveCaseCallback<UserAddressResponse, UserAddress>() {
                                @Override
                                protected void onDataArrived(UserAddress userAddress) {
                                    // A null answer keeps the edited address, which may lack an id
                                    // and so still block booking.
                                    if(userAddress != null) {
                                        userFillData.userAddress = userAddress;
                                        updateUserSubmitThingsView();
                                    }
                                }
                            });
                }

                break;
            default:
                super.onActivityResult(requestCode, resultCode, data);
                break;
        }
    }

    private void doOrderBooking() {
        // Booking needs an address that carries an id. An address that was edited but has no saved
        // id yet (id null or empty) is refused with a toast.
        if (this.userFillData.userAddress == null) {
            ToastUtils.showToast(getContext(), "请填写配送信息");
        }else if(TextUtils.isEmpty(this.userFillData.userAddress.id)){
            ToastUtils.showToast(getContext(), "配送信息尚未保存");
        }else {

            ParamBuilder bookingReq = ParamBuilder.create();
            // mModel supplies the goods and auction ids, and type is the fixed string "1".
            bookingReq.add("goodsId", mModel.getGoodsId());
            bookingReq.add("auctionId", mModel.getAuctionId());
            bookingReq.add("type", "1");
            // The quantity is the counter callback's last value.
            bookingReq.add("quantity", this.userFillData.userSubmitStock);
            bookingReq.add("addressId", this.userFillData.userAddress.id);
            // The current user id is sent as a string.
            bookingReq.add("payer", String.valueOf("" + UCenterManager.getInstance().getUId()));
            bookingReq.add("remark", this.userFillData.remark);

            loadViaPost(ConstantsUrlForShopping.booking(), bookingReq, BookingResponse.class,
                    new EffecitiveWorkFragment.EffectiveCaseCallback<BookingResponse, BookingResultData>() {
                        @Override
                        protected void onDataArrived(final BookingResultData bookingResultData) {
                            // Passes the booking result's title, order number, price value and pay
                            // info to doPay, with false as the last argument.
                            doPay(bookingResultData.getTitle() ,bookingResultData.getOrderNo(),
                                    bookingResultData.getOrderPriceValue(), bookingResultData.getWxPayInfo(), false);
                        }
                    });
        }
    }

    /**
     * Closes the page directly.
     */
    private void confirmToExitPage() {
        closePage();
    }

    /**
     * Gives the goods card the model and the fill data.
     */
    private void updateView() {
        ctlGoodIntro.setDataContext(mModel, userFillData);
    }

    /**
     * Call after any change to userFillData. mModel must be set, because the operation bar's price
     * comes from its auction's max price.
     */
    private void updateUserSubmitThingsView() {
        // Exactly one of the two address panes is visible, chosen by whether an address is set.
        if (userFillData.userAddress == null) {
            areaOfHasExpressAddress.setVisibility(View.GONE);
            areaOfNoExpressAddress.setVisibility(View.VISIBLE);
        } else {
            areaOfHasExpressAddress.setVisibility(View.VISIBLE);
            areaOfNoExpressAddress.setVisibility(View.GONE);
        }

        ctlAddrPanel.setDataContext(userFillData);
        // The booking panel receives an empty string as its first argument, alongside the fill
        // data.
        ctlBookingFill.setDataContext("", userFillData);
        ctlOperBar.setDataContext(mModel.getAuctionInfo().getMaxPrice(), userFillData);
    }
}
