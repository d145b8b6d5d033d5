/*
 * Runs the user center page: a profile header, counters, a message badge, and rows that open other
 * screens. setUpView registers a lazily created presenter, binds this fragment as its view, sets
 * the title and settings button, attaches the shared click handler, and looks up the views that
 * later callbacks write to. Each onResume asks the presenter for user info again and refreshes the
 * unread badge through RedDotManager. The presenter returns the info through onDataLoaded, which
 * stores it locally and fills the header. The progress and loading-state callbacks do nothing.
 */
package com.zebra.app.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zebra.app.R;
import com.zebra.app.data.CallBack;
import com.zebra.app.manager.RedDotManager;
import com.zebra.app.module.sale.fragment.SaleOrdersFragment;
import com.zebra.app.mvp.BaseMvpFragment;
import com.zebra.app.shopping.basic.GenericFragmentHostPage;
import com.zebra.app.shopping.screens.orderlist.Fragment;
import com.zebra.app.thirdparty.utils.GlideUtils;
import com.zebra.app.thirdparty.utils.ViewHelper;
import com.zebra.app.ucenter.SettingActivity;
import com.zebra.app.ucenter.UcenterPresenter;
import com.zebra.app.ucenter.UserDataModel;
import com.zebra.app.ucenter.UserInfoActivity;
import com.zebra.app.ucenter.favourt.FavortListActivity;
import com.zebra.app.ucenter.follow.FollowListActivity;
import com.zebra.app.ucenter.message.MessageListActivity;
import com.zebra.app.ucenter.pay.BanMaBeanActivity;
import com.zebra.app.ucenter.withdraw.WithdrawActivity;
import com.zebra.app.utils.ZebraSharedPrefsUtils;
import com.zebra.app.view.CircleImageView;

public class UCenterFragment extends BaseMvpFragment implements View.OnClickListener, UcenterPresenter.UserhandlerListener {

    /**
     * Assigned in setUpView; onDataLoaded and the badge callback write to them, so both depend on
     * setUpView having run first.
     */
    private TextView fansNumTv, followNumTv, userNameTv, favortNumTv, messageNumTv, userProfitTv;
    private LinearLayout listContainer;
    private CircleImageView userAvatar;

    ImageView menuImg;

    @Override
    public void setUpView() {
        super.setUpView();
        // getPresenter returns the same instance every time, so the registered presenter is the
        // one that later delivers onDataLoaded to this view.
        addPresenter(getPresenter());
        getPresenter().bindView(this);

        ((TextView) getView().findViewById(R.id.title)).setText("我的");

        menuImg = (ImageView) getView().findViewById(R.id.right_image_menu);
        menuImg.setImageResource(R.mipmap.setting_icon);
        menuImg.setVisibility(View.VISIBLE);
        menuImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingActivity.launch(getActivity());
            }
        });

        // All of these rows share onClick below, which tells them apart by view id.
        getView().findViewById(R.id.edit_layout).setOnClickListener(this);
        getView().findViewById(R.id.mine_message).setOnClickListener(this);
        getView().findViewById(R.id.mine_orders).setOnClickListener(this);
        getView().findViewById(R.id.sale_orders).setOnClickListener(this);
        getView().findViewById(R.id.mine_dynamic).setOnClickListener(this);
        getView().findViewById(R.id.mine_coin).setOnClickListener(this);
        getView().findViewById(R.id.mine_bean).setOnClickListener(this);
        getView().findViewById(R.id.layout_follow).setOnClickListener(this);
        getView().findViewById(R.id.layout_fans).setOnClickListener(this);
        getView().findViewById(R.id.layout_faourite).setOnClickListener(this);

        userNameTv = (TextView) getView().findViewById(R.id.user_name);
        userProfitTv = (TextView) getView().findViewById(R.id.user_profit);

        listContainer = (LinearLayout) getView().findViewById(R.id.list_container);
        favortNumTv = (TextView) getView().findViewById(R.id.favorate_num);
        userAvatar = (CircleImageView) getView().findViewById(R.id.user_avatar);
        fansNumTv = (TextView) getView().findViewById(R.id.fans_num);
        followNumTv = (TextView) getView().findViewById(R.id.follow_num);
        messageNumTv = (TextView) getView().findViewById(R.id.message_num);

        userAvatar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });


    }

    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the header and badge are refreshed each time the user returns
        // to this page.
        getPresenter().getUserInfo();

        //获取消息数量
        RedDotManager.getInstance().redDotUpdata(new CallBack<Integer>() {
            @Override
            public void callBack(Integer count) {
                // count is unboxed here, so the callback must pass a non-null count. A count of 0 or
                // less hides the badge.
                if (count > 0) {
                    messageNumTv.setVisibility(View.VISIBLE);
                    messageNumTv.setText("" + count);
                } else {
                    messageNumTv.setVisibility(View.GONE);
                }

            }
        });
    }

    @Override
    public int getFragmentLayoutId() {
        return R.layout.fragment_ucenter;
    }

    /**
     * Created on first use by getPresenter and reused afterwards.
     */
    private UcenterPresenter presenter;

    public UcenterPresenter getPresenter() {
        if (presenter == null) {
            // The presenter receives this fragment as its listener for the user-info callbacks.
            presenter = new UcenterPresenter(this);
        }
        return presenter;
    }


    @Override
    public void onClick(View view) {
        // Any id not listed here, such as the avatar, falls through with no action.
        switch (view.getId()) {
            case R.id.edit_layout:
                //个人资料 编辑
                UserInfoActivity.launch(getActivity());
                break;
            case R.id.layout_follow:
                //我关注的人
                FollowListActivity.launch(getActivity(), "1");
                // The string argument selects which list FollowListActivity shows: "1" for people
                // followed, "2" for followers.
                break;
            case R.id.layout_fans:
                //关注我的人
                FollowListActivity.launch(getActivity(), "2");
                break;
            case R.id.layout_faourite:
                //收藏的直播
                FavortListActivity.launch(getActivity());
                break;
            case R.id.mine_message:
                //我的消息
                MessageListActivity.launch(getActivity());
                break;
            case R.id.mine_orders:
                //我的订单
                GenericFragmentHostPage.navigateToFragment(getContext(), Fragment.class, new Bundle());
                break;
            case R.id.sale_orders:
                //卖家中心
                GenericFragmentHostPage.navigateToFragment(getContext(), SaleOrdersFragment.class, null);
                break;
            case R.id.mine_dynamic:
                //我发布的动态      去掉该功能
                break;
            case R.id.mine_coin:
                //我的提现
                WithdrawActivity.launch(getActivity());
                break;
            case R.id.mine_bean:
                //我的斑马豆
                BanMaBeanActivity.launch(getActivity());
                break;
        }

    }


    /**
     * Null data or a null detail leaves the header unchanged. Otherwise the data is saved to
     * shared preferences before the views are filled.
     */
    @Override
    public void onDataLoaded(UserDataModel data) {
        if (data != null && data.getDetail() != null) {
            UserDataModel.DetailBean entity = data.getDetail();
            //记录在本地，需要时数据
            ZebraSharedPrefsUtils.saveUserData(data);

            // Falls back to the launcher icon as the placeholder image for the avatar.
            GlideUtils.load(getActivity(), userAvatar, entity.getHeadImage(), R.mipmap.ic_launcher);
            ViewHelper.setText(userNameTv, entity.getNickName());
            // An empty or null occupation shows the prompt text instead.
            ViewHelper.setText(userProfitTv, TextUtils.isEmpty(entity.getOccupation()) ? "完善个人信息，获得他人关注" : entity.getOccupation());
            // Counts are turned into text by string concatenation; for example, a fans count of 12
            // becomes "12".
            ViewHelper.setText(fansNumTv, "" + entity.getFansCount());
            ViewHelper.setText(followNumTv, "" + entity.getFollowCount());
            ViewHelper.setText(favortNumTv, "" + entity.getFavoriteCount());
        }
    }

    /**
     * These progress and load-state hooks from the view interface do nothing, so loading shows no
     * indicator on this page.
     */
    @Override
    public void showProgressDialog() {

    }

    @Override
    public void showProgressDialog(boolean cancelable) {

    }

    @Override
    public void hideProgressDialog() {

    }

    @Override
    public void showInnerFrameLoadLoading() {

    }

    @Override
    public void showInnerFrameLoadContent() {

    }

    @Override
    public void showInnerFrameLoadEmpty(String msg) {

    }

    @Override
    public void showInnerFrameLoadError(String msg) {

    }

}
