/*
 * Gives subclasses ready-made page actions: dialing, POST requests, a WeChat payment sheet and
 * finishing with a result. A payment starts in doPay, which lays a PayPanel over the layout root
 * and hooks the back key. The pay button then calls WXPay, and a confirmed payment goes to
 * onPostPay. onPostPay finishes the host activity, can reload the order list, and opens the
 * payment-success page. The only state kept is the application context captured at mount, which
 * getContext returns once super.getContext gives null.
 */
package com.zebra.app.shopping.basic.archmvp;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.zebra.app.http.HttpUtils;
import com.zebra.app.http.ParamBuilder;
import com.zebra.app.manager.UCenterManager;
import com.zebra.app.shopping.basic.GenericFragmentHostPage;
import com.zebra.app.shopping.basic.NetworkUnderlayCallback;
import com.zebra.app.shopping.basic.ResultAction;
import com.zebra.app.shopping.basic.controls.PayPanel;
import com.zebra.app.shopping.basic.pay.PayListener;
import com.zebra.app.shopping.basic.pay.wxpay.WXPay;
import com.zebra.app.shopping.basic.pay.wxpay.WxpayInfo;
import com.zebra.app.shopping.domain.model.FakeSmiModelBase;
import com.zebra.app.shopping.domain.model.response.NetResponseModelBase;
import com.zebra.app.shopping.screens.PaySuccessfulPage;
import com.zebra.app.shopping.screens.orderlist.OrderListFragment;
import com.zebra.app.utils.ToastUtils;

/**
 * 在 PresenterSupportFragment 基础上，提供业务数据请求、拨号、微信支付等公共功能
 */
public abstract class EffecitiveWorkFragment extends PresenterSupportFragment {

    /**
     * Set in onComponentDidMount and null until then, so getContext can still return null before
     * mount.
     */
    private Context applicationContext;

    /**
     * A null or empty number shows a toast instead of starting an intent. Any exception from
     * starting the activity, such as no app handling tel: URIs, is caught and reported by a toast.
     */
    protected void phoneCall(String phoneNo) {
        try {
            if(TextUtils.isEmpty(phoneNo)) {
                ToastUtils.showToast(getContext(), "返回的电话号码为空号");
            } else {
                // A VIEW intent on a tel: URI opens the dialer with the number filled in rather
                // than placing the call.
                Intent phoneIntent = new Intent("android.intent.action.VIEW",
                        Uri.parse("tel:" + phoneNo));
                getContext().startActivity(phoneIntent);
            }
        } catch(Exception e) {
            ToastUtils.showToast(getContext(), "无法调用拨号盘");
        }
    }

    @Override
    @CallSuper
    protected void onComponentDidMount() {
        // Captured while attached because getContext falls back to it later. Overriders must call
        // super, or the fallback stays null.
        applicationContext = getContext().getApplicationContext();
        // Attaches a presenter whose five lifecycle callbacks all do nothing.
        attachPresenter(new IPresenter() {
            @Override
            public void onStart() {
            }

            @Override
            public void onResume() {
            }

            @Override
            public void onPause() {
            }

            @Override
            public void onStop() {
            }

            @Override
            public void onDestroy() {
            }
        });
    }

    /**
     * Fragment 已分离时退回到 ApplicationContext
     */
    @Override
    public Context getContext() {
        Context context = super.getContext();
        if(context == null)
        {
            context = applicationContext;
        }
        return context;
    }

    /**
     * 以 POST 方式请求业务数据，已登录时附带 uid
     * @param uri
     * @param params
     * @param respClazz
     * @param callback
     */
    public void loadViaPost(String uri, ParamBuilder params, Class<? extends NetResponseModelBase> respClazz, UseCase.UseCaseCallback callback) {
        // A uid of -1 adds nothing. Any other uid is written into the caller's ParamBuilder, so
        // that builder is changed in place.
        int uid = UCenterManager.getInstance().getUId();
        if(uid != -1){
            params.add("uid", "" + uid);
        }

        // The same uri fills the first two arguments. The use-case callback reaches HttpUtils only
        // through a NetworkUnderlayCallback wrapper.
        HttpUtils.post(uri, uri, params.generate(), respClazz, new NetworkUnderlayCallback(callback));
    }

    /**
     * 微信支付
     *
     * @param title             标题
     * @param orderNo           订单号
     * @param orderPrice        订单价格
     * @param fromOrdersList    是否来自于订单列表页面
     */
    public void doPay(final String title, final String orderNo, String orderPrice, final Object payInfo, final boolean fromOrdersList) {
        final ViewGroup layoutRoot = getLayoutRoot();

        final PayPanel payPanel = new PayPanel(getContext());
        layoutRoot.addView(payPanel);
        payPanel.setOnCloseClicked(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close button and the back key both remove the panel. This path also hands
                // null to hookKeyBackOnce in place of the remove action set below.
                hookKeyBackOnce(null);
                getLayoutRoot().removeView(payPanel);
            }
        });

        payPanel.setOrderPrice(orderPrice);
        payPanel.setOnPayActionListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // payInfo must be a WxpayInfo. Otherwise this cast throws ClassCastException when
                // the pay button is tapped, not when doPay is called.
                WXPay wxPay = new WXPay(getActivity(), (WxpayInfo) payInfo);
                wxPay.pay(new PayListener() {
                    // Confirm and success both run the same post-pay flow. A failed payment is
                    // shown and leaves the panel open.
                    @Override
                    public void onPayConfirm(String resultInfo) {
                        onPostPay(title, orderNo, fromOrdersList);
                    }

                    @Override
                    public void onPaySuccess(String resultInfo) {
                        onPostPay(title, orderNo, fromOrdersList);
                    }

                    @Override
                    public void onPayFail(String resultInfo) {
                        ToastUtils.showToast(getContext(), resultInfo);
                    }
                });
            }
        });

        // The back hook removes the panel and returns true. doPay returns as soon as the panel is
        // shown, and payment waits for the pay button.
        hookKeyBackOnce(new ResultAction<Boolean>() {
            @Override
            public Boolean execute() {
                getLayoutRoot().removeView(payPanel);
                return true;
            }
        });
    }

    private void onPostPay(final String goodName, final String orderNoRel, boolean fromOrdersList) {
        // The host activity is finished first. The success page is then started from getContext,
        // which may already be the application context.
        closePage();
        if (fromOrdersList) {
            // fromOrdersList may be true only when this fragment is an OrderListFragment. Any
            // other subclass makes this cast throw ClassCastException.
            OrderListFragment orderListFragment = (OrderListFragment) this;
            orderListFragment.reloadPageList();
        }
        Bundle targetBundle = new Bundle();
        // Null names and order numbers are replaced by fixed text, so the success page always
        // receives both "goodName" and "orderNo".
        String orderNoValue = orderNoRel == null ? "给你5秒钟，告诉我为什么没传订单号" : orderNoRel;
        targetBundle.putString("goodName", goodName == null ? "无商品名称" : goodName);
        targetBundle.putString("orderNo", orderNoValue);
        GenericFragmentHostPage.navigateToFragment(getContext(), PaySuccessfulPage.class, targetBundle);
    }

    public void closePage() {
        FragmentActivity actHost = getActivity();
        if (actHost != null) {
            actHost.finish();
        }
    }

    /**
     * 把数据作为结果返回给上一页面并关闭当前页面
     *
     * @param dataContext
     */
    protected <T extends FakeSmiModelBase> void setResultAndBack(T dataContext) {
        // With no host activity nothing is set or finished. Otherwise the result is RESULT_OK,
        // with the model under the extra "data".
        FragmentActivity actHost = getActivity();
        if (actHost != null) {
            Intent data = new Intent();
            data.putExtra("data", dataContext);
            actHost.setResult(Activity.RESULT_OK, data);
            if(getActivity() != null){
                getActivity().finish();
            }
        }
    }

    /**
     * 成功时取出应答的 detail 交给 onDataArrived，失败时提示
     * @param <R>
     * @param <TData>
     */
    public abstract class  EffectiveCaseCallback<R extends NetResponseModelBase, TData> implements UseCase.UseCaseCallback<R> {
        @Override
        public void onSuccess(R response) {
            // The cast to TData is unchecked because of erasure. A detail of the wrong type fails
            // later, inside the subclass's onDataArrived, not on this line.
            TData dataContext = ( TData ) response.getDetail();
            onDataArrived(dataContext);
        }
        @Override
        public void onError() {
            // onError carries no detail, so every failure shows the same toast.
            ToastUtils.showToast(getContext(), "服务调用失败");
        }
        protected abstract void onDataArrived(TData dataContext);
    }
}
