/*
 * Shows the moments screen: a title bar with a publish menu, and a tab strip whose tabs come from
 * a server request. setUpView fills the title bar, builds the publish popup and then requests the
 * tab list. When the request succeeds, the returned entries become one HotFragment page each,
 * titled with the entry name, in a ViewPager linked to the TabLayout. Failures and errors show the
 * event message as a toast. setUpView uses the views that ButterKnife binds in onCreateView, so
 * binding must already have run.
 */
package com.zebra.app.main;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zebra.app.R;
import com.zebra.app.base.BaseFragment;
import com.zebra.app.base.ConstantsUrl;
import com.zebra.app.data.CallBack;
import com.zebra.app.http.HttpErrorEvent;
import com.zebra.app.http.HttpEvent;
import com.zebra.app.http.HttpFailedEvent;
import com.zebra.app.http.HttpStartEvent;
import com.zebra.app.http.HttpUtils;
import com.zebra.app.http.IHttpCallBack;
import com.zebra.app.http.ParamBuilder;
import com.zebra.app.moment.momenttab.FragmentAdapter;
import com.zebra.app.moment.momenttab.HotFragment;
import com.zebra.app.moment.momenttab.MomentTabModel;
import com.zebra.app.moment.momenttab.publish.PublishActivity;
import com.zebra.app.utils.DialogUtils;
import com.zebra.app.utils.ToastUtils;
import com.zebra.app.view.NestedViewPager;

import java.util.ArrayList;
import java.util.List;

public class MomentFragment extends BaseFragment {


    @BindView(R.id.tabLayout)
    TabLayout mTabLayout;
    @BindView(R.id.viewPager)
    NestedViewPager mViewPager;

    /**
     * Kept in parallel with mTitle: entry i of each list is the page and title of tab i; both are
     * cleared and refilled by initTabInfo.
     */
    final List<Fragment> fragments = new ArrayList<Fragment>();

    List<String> mTitle = new ArrayList<>();
    @BindView(R.id.right_image_menu)
    ImageView menuView;
    @BindView(R.id.title)
    TextView titleBarTv;

    /**
     * Assigned in initMenu right after the click listener is set; the listener reads it only when
     * tapped.
     */
    private PopupWindow mPopupChoose;

    @Override
    public void setUpView() {
        super.setUpView();

        titleBarTv.setText("斑马先生");
        titleBarTv.setVisibility(View.VISIBLE);
        menuView.setImageResource(R.mipmap.send_menu);
        menuView.setVisibility(View.VISIBLE);
        initMenu();

        getTabInfo();
    }

    private void initMenu() {

        menuView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Anchored to this fragment's root view, at the top and centred horizontally.
                mPopupChoose.showAtLocation(getView(), Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
            }
        });

        mPopupChoose = DialogUtils.sendMomentChoose(getActivity(), new CallBack<Boolean>() {
            @Override
            public void callBack(Boolean aBoolean) {
                // The popup's choice picks the mode passed to PublishActivity: true opens it with
                // 0, false with 1.
                if (aBoolean) {
                    PublishActivity.launch(getActivity(), 0);
                } else {
                    PublishActivity.launch(getActivity(), 1);

                }
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    //获取tab标签
    private void getTabInfo() {
        // Posts with an empty parameter set under the tag "tabInfo", and the response is parsed
        // into MomentTabModel.
        HttpUtils.post("tabInfo", ConstantsUrl.getMomentType(), ParamBuilder.create().generate(), MomentTabModel.class, new IHttpCallBack() {
            @Override
            public void onHttpEventStart(HttpStartEvent event) {
            }

            @Override
            public void onHttpEventSuccess(HttpEvent event) {
                if (event != null) {
                    // The cast holds because MomentTabModel.class was given as the result type.
                    MomentTabModel momentTabModel = (MomentTabModel) event.getResult();
                    // If detail or its list is null, the existing tabs stay as they are.
                    if (momentTabModel.getDetail() != null && momentTabModel.getDetail().getList() != null) {
                        initTabInfo(momentTabModel.getDetail().getList());
                    }
                }
            }

            @Override
            public void onHttpEventFailed(HttpFailedEvent event) {
                if (event != null) {
                    ToastUtils.showToast(getActivity(), event.getMessage());
                }
            }

            @Override
            public void onHttpEventError(HttpErrorEvent event) {
                if (event != null) {
                    ToastUtils.showToast(getActivity(), event.getMessage());
                }
            }
        });

    }

    private void initTabInfo(List<MomentTabModel.DetailBean.ListBean> list) {
        mTitle.clear();
        fragments.clear();
        // An empty list clears both lists but does not replace the adapter, so the pager and tabs
        // are left unchanged.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                mTitle.add(list.get(i).getName());
                // Each page is keyed by its entry's id; for example, entries A (id 3) and B (id 7)
                // give tabs A and B showing HotFragment for 3 and 7.
                fragments.add(HotFragment.getInstance(list.get(i).getId()));
            }

            // Uses the child fragment manager because these pages are nested inside this fragment.
            FragmentAdapter pageAdapter = new FragmentAdapter(getChildFragmentManager(), fragments, mTitle);

            mViewPager.setAdapter(pageAdapter);
            // Builds the tabs from the adapter's page titles, so they follow the order of mTitle.
            mTabLayout.setupWithViewPager(mViewPager);
            mTabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
                public void onTabSelected(TabLayout.Tab tab) {

                    mViewPager.setCurrentItem(tab.getPosition());
                }

                @Override
                public void onTabUnselected(TabLayout.Tab tab) {
                    // The newly selected tab moves the pager.
                }

                @Override
                public void onTabReselected(TabLayout.Tab tab) {
                    // Reselecting a tab also sets the pager to that tab's page.
                    mViewPager.setCurrentItem(tab.getPosition());
                }
            });
            // Each rebuild starts on the first tab.
            mViewPager.setCurrentItem(0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_monment, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

}
