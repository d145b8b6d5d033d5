/*
 * Reuses the orders layout to exercise two calls. Three seconds after mounting, the handler opens
 * the add-good dialog through ShopLiveDialog, and loadData fetches good "59" and logs the result.
 * The presenter's onDestroy removes the pending message, so a page that closes first shows no
 * dialog. Reload repeats the fetch, and back finishes the activity.
 */
package com.zebra.app.module.sale.fragment;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import butterknife.OnClick;

import com.zebra.app.R;
import com.zebra.app.module.common.RestClient;
import com.zebra.app.module.shop.dialog.ShopLiveDialog;
import com.zebra.app.shopping.basic.archmvp.IPresenter;
import com.zebra.app.shopping.basic.archmvp.PresenterSupportFragment;
import com.zebra.app.shopping.domain.model.GoodDetailData;

public class TestApiFragment extends PresenterSupportFragment {
    private int mPage = 0;
    private int mSize = 20;
    private int mTotal = 0;

    /**
     * A Handler created with no arguments uses the Looper of the thread that builds the fragment,
     * so handleMessage runs on that thread and can work with the child fragment manager.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // handleMessage does not inspect msg.what, so it opens the dialog for any message it
            // receives.
            ShopLiveDialog.addGood(getChildFragmentManager());
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.sale_orders;
    }

    @Override
    protected void onComponentDidMount() {
        attachPresenter(presenter);
        // The message code 1 sent here matches removeMessages(1) in onDestroy, which cancels it if
        // it is still pending.
        handler.sendEmptyMessageDelayed(1, 3000);

        loadData();
    }

    private void loadData() {
        RestClient.loadGood("59", new RestClient.Action<GoodDetailData>() {
            @Override
            public void onSuccess(GoodDetailData goodDetailData) {
                // Only a successful response is logged, and onFailure does nothing.
                Log.e("dev", "onSuccess: " + goodDetailData);
            }

            @Override
            public void onFailure(String msg) {

            }
        });
    }

    IPresenter presenter = new IPresenter() {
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
            // a page closed before the 3000 ms opens no dialog
            handler.removeMessages(1);
        }
    };

    @OnClick(R.id.sale_orders_back)
    public void backAction() {
        closePage();
    }


    @OnClick(R.id.reload)
    public void reloadAction() {
        // Unlike SaleOrdersFragment, reload here changes no view and only repeats the fetch.
        loadData();
    }

    public void closePage() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }
}
