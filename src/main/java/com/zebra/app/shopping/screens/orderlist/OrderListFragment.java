/*
 * Shows one order list per instance, filtered by the order status of the BarTabItem given to
 * preparePageArguments, and lets the user act on each order. The tab item is stored in the
 * fragment arguments, read back by reloadPageList on every onStart, and sent to the orders
 * endpoint. The reply becomes one OrderCardView per order, or an OrderEmptyView when there are
 * none. activeOperationButtons sets up each card's two buttons from its status, and confirmed
 * actions go through modifyOrder. Live instances are tracked in a static set, so a status change
 * or a finished rating reloads every open list.
 */
package com.zebra.app.shopping.screens.orderlist;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zebra.app.R;
import com.zebra.app.base.ConstantsUrlForShopping;
import com.zebra.app.data.CallBack;
import com.zebra.app.http.ParamBuilder;
import com.zebra.app.module.common.RateCallBack;
import com.zebra.app.module.shop.fragment.RatingOrderFragment;
import com.zebra.app.shopping.basic.Constants;
import com.zebra.app.shopping.basic.GenericFragmentHostPage;
import com.zebra.app.shopping.basic.PageParamBase;
import com.zebra.app.shopping.basic.controls.tabbar.BarTabItem;
import com.zebra.app.shopping.domain.model.OrderData;
import com.zebra.app.shopping.domain.model.OrderListData;
import com.zebra.app.shopping.domain.model.response.OrderResponse;
import com.zebra.app.shopping.domain.model.response.OrdersResponse;
import com.zebra.app.utils.DialogUtils;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class OrderListFragment extends SquareSubFragmentBase {
    /**
     * Holds each instance from onCreate until onDestroy; modifyOrder and the rating callback loop
     * over it to reload all lists, because a changed order can leave one status list and enter
     * another.
     */
    private static Set<OrderListFragment> simpleFragmentInsts = new HashSet<>();

    @BindView(R.id.svContainer)
    public ViewGroup svContainer;

    @Override
    public void preparePageArguments(BarTabItem userData) {
        // Params goes in through putSerializable, so it must be serializable. This has to run
        // before onStart, because reloadPageList reads these arguments and getArguments() would
        // otherwise return null there.
        Params pageParam = new Params();
        pageParam.userData=userData;

        Bundle bundle=new Bundle();
        bundle.putSerializable("data",pageParam);
        setArguments(bundle);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Reloading here refreshes the list each time the fragment starts again, not only on first
        // creation.
        reloadPageList();
    }

    @Override
    public void onComponentDidMount() {
        super.onComponentDidMount();

    }


    @Override
    protected int getLayoutId() {
        return R.layout.shopping_page_orderlist_list;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        simpleFragmentInsts.add(this);
    }

    @Override
    public void onDestroy() {
        // Removing the instance before super.onDestroy keeps destroyed fragments out of any later
        // reload loop.
        simpleFragmentInsts.remove(this);

        super.onDestroy();
    }

    public void reloadPageList(){
        // The key "data" must match the one written in preparePageArguments.
        Params pageParam = (Params)getArguments().getSerializable("data");

        BarTabItem userData=pageParam.userData;

        ParamBuilder req = ParamBuilder.create();
        // Only the first page is requested: index is fixed at 0 and the size at
        // Constants.PAGE_SIZE.
        req.add("orderStatus", userData.type);
        req.add("index", "0");
        req.add("pageSize", Constants.PAGE_SIZE);
        loadViaPost(ConstantsUrlForShopping.orders(), req,
                OrdersResponse.class, new EffectiveCaseCallback<OrdersResponse, OrderListData>() {

                    @Override
                    protected void onDataArrived(OrderListData orderListData) {

                        // Clearing first keeps repeated reloads from stacking duplicate cards or
                        // leaving a stale empty view.
                        svContainer.removeAllViews();

                        List<OrderData> dataItems = orderListData.getList();
                        // A null or empty list shows an OrderEmptyView whose message is chosen
                        // from the tab's status type.
                        if(dataItems != null && dataItems.size()>0) {
                            for (OrderData dataItem : dataItems) {
                                OrderCardView ocv = new OrderCardView(getContext());
                                ocv.bindDataContext(dataItem);
                                // Each card gets its own listeners that capture dataItem, so a
                                // button tap acts on that card's order.
                                activeOperationButtons(ocv, dataItem);

                                svContainer.addView(ocv);
                            }
                        }
                        else {
                            OrderEmptyView emptyView = new OrderEmptyView(getContext());
                            emptyView.setMessage(pageParam.userData.type);
                            svContainer.addView(emptyView);
                        }
                    }
                });
    }

    /**
     * Registered with RateCallBack when a rate button is tapped; when invoked, it reloads every
     * live list, not just this one.
     */
    RateCallBack.BAction callback = new RateCallBack.BAction() {
        @Override
        public void onAction() {

            for (OrderListFragment olf : simpleFragmentInsts){
                olf.reloadPageList();
            }
        }
    };

    /**
     * 根据不同的订单类型激活不用的按钮，按钮的事件处理
     */
    private void activeOperationButtons(OrderCardView ocv, final OrderData itemData){

        // Statuses other than the five checked below leave both buttons as the card provides them.
        TextView btnActionGray = ocv.btnActionGray;
        TextView btnActionTheme = ocv.btnActionTheme;

        // 待付款
        if ("1".equals(itemData.getOrderStatus())) {
            btnActionGray.setText("取消订单");
            btnActionGray.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a true result from the confirmation dialog submits status 5; false
                    // leaves the order unchanged.
                    DialogUtils.updateDialog(getActivity(),"取消订单","您真的要取消订单吗？"
                            ,new CallBack<Boolean>() {
                                @Override
                                public void callBack(Boolean aBoolean) {
                                    if(aBoolean){
                                        modifyOrder(itemData,"5");
                                    }
                                }
                            }).show();
                }
            });
            btnActionTheme.setText("付款");
            btnActionTheme.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Payment is handed to doPay with the order title, order number, price value
                    // and the getWxPayInfo value.
                    doPay(itemData.getTitle(),
                            itemData.getOrderNo(),
                            itemData.getOrderPriceValue(),
                            itemData.getWxPayInfo(),true);
                }
            });
        }
        else if ("6".equals(itemData.getOrderStatus())) {
            // A confirmed refund request submits status 3, and the theme button is hidden for this
            // status.
            btnActionGray.setText("申请退款");
            btnActionGray.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtils.updateDialog(getActivity(),"申请退款",
                            "申请退款后资金将在后台处理完成后返回到您的账号。"
                            ,new CallBack<Boolean>() {
                                @Override
                                public void callBack(Boolean aBoolean) {
                                    if(aBoolean){
                                        modifyOrder(itemData,"3");
                                    }
                                }
                            }).show();
                }
            });
            btnActionTheme.setVisibility(View.GONE);
        }
        else if ("7".equals(itemData.getOrderStatus())) {   // 已发货
            btnActionGray.setVisibility(View.GONE);
            // Confirming receipt submits status 8, the same code the next branch checks for.
            btnActionTheme.setText("确认收货");
            btnActionTheme.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    DialogUtils.updateDialog(getActivity(),"确认收货",
                            "确认收货后资金将转到对方账号，请确认后再点确定。"
                            ,new CallBack<Boolean>() {
                                @Override
                                public void callBack(Boolean aBoolean) {
                                    if(aBoolean){
                                        modifyOrder(itemData,"8");
                                    }
                                }
                            }).show();
                }
            });
        }
        else if ("8".equals(itemData.getOrderStatus())) {
            btnActionGray.setText("查看物流");
            // Only the rate button stays visible for this status.
            btnActionGray.setVisibility(View.GONE);
            btnActionTheme.setText("评价");
            btnActionTheme.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Registering before navigating lets a later RateCallBack action reach
                    // callback and reload the lists.
                    RateCallBack.register(callback);

                    Bundle bundle=new Bundle();
                    // The whole OrderData goes to the rating screen under the key orderData.
                    bundle.putSerializable("orderData", itemData);

                    GenericFragmentHostPage.navigateToFragment(getContext(),
                            RatingOrderFragment.class,
                            bundle);
                }
            });
        }
        else if ("10".equals(itemData.getOrderStatus())) {
            btnActionGray.setText("删除订单");
            btnActionGray.setVisibility(View.GONE);
            // This listener posts status -1 at once, with no confirmation dialog.
            btnActionGray.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    modifyOrder(itemData,"-1");

                }
            });

            btnActionTheme.setText("评价");
            // For this status, both buttons end up hidden.
            btnActionTheme.setVisibility(View.GONE);

        }
    }

    /*
    订单操作--通用函数
     */
    private void modifyOrder(OrderData itemData, String orderStatus) {
        // Sends the order number and target status to the modify endpoint. On success every live
        // list reloads, so the order shows under its new status without a manual refresh.
        ParamBuilder req = ParamBuilder.create();
        req.add("orderNo", itemData.getOrderNo());
        req.add("orderStatus", orderStatus);
        loadViaPost(ConstantsUrlForShopping.modifyOrder(), req,
                OrderResponse.class, new EffectiveCaseCallback<OrderResponse, OrderData>() {
                    @Override
                    protected void onDataArrived(OrderData orderData) {

                        for (OrderListFragment olf : simpleFragmentInsts){
                            olf.reloadPageList();
                        }
                    }
                });
    }

    //region  参数

    /**
     *参数
     */
    public static class Params extends PageParamBase {
        public BarTabItem userData;
    }

    //endregion
}
