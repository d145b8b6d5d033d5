/*
 * Shows the gift list in a bottom-anchored, semi-transparent dialog with a ViewPager of gift
 * pages. onCreateView inflates a layout with no title, and onStart sizes and places the window and
 * records the dialog. onActivityCreated asks GiftManager for the gift list and splits it into at
 * most three GiftItemFragment pages. The first two pages hold up to eight items each, and the last
 * page takes the rest. Each page also receives the dialog and the live id.
 */
package com.zebra.app.test;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.zebra.app.R;
import com.zebra.app.data.CallBack;
import com.zebra.app.live.gift.GiftItemFragment;
import com.zebra.app.live.gift.GiftModel;
import com.zebra.app.live.livemanager.GiftManager;

import java.util.ArrayList;
import java.util.List;

public class PopDialigFragment extends DialogFragment {

    List<Fragment> fragments;
    ViewPager viewpager;
    private PopDialigFragment currentDialog;
    /**
     * The default used when the fragment is created without newInstance.
     */
    String mLiveid = "32";

    /**
     * The id is set on the field, not stored in the arguments Bundle.
     */
    public static PopDialigFragment newInstance(String liveid) {
        PopDialigFragment fragment = new PopDialigFragment();
        fragment.mLiveid = liveid;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        //省去dialog标题
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 加载布局
        return inflater.inflate(R.layout.fragment_pop_dialig, container,
                false);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        // Anchors the window to the bottom at full width, with height fitted to content and 80%
        // opacity.
        wl.gravity = Gravity.BOTTOM;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        wl.alpha = 0.8f;
        window.setAttributes(wl);

        // Colour 0 is fully transparent, which removes the default dialog background behind the
        // layout.
        window.setBackgroundDrawable(new ColorDrawable(0));

        // Passed to each gift page in the gift-list callback.
        this.currentDialog = this;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        viewpager = (ViewPager) getView().findViewById(R.id.view_pager);
        fragments = new ArrayList<Fragment>();
        // 获取数据 放入所有的ViewPager中
        GiftManager.getInstance().getGiftList(new CallBack<GiftModel>() {
            @Override
            public void callBack(GiftModel giftModel) {
                // A null model adds no pages, and no adapter is set.
                if (giftModel != null) {
                    List<GiftModel.DetailBean> list = giftModel.getDetail();
                    // Rounds up: 19 items give 19 / 8 = 2 with remainder 3, so pageCount becomes
                    // 3.
                    int pageCount = list.size() / 8;
                    int remainder = list.size() % 8;
                    if (remainder != 0) {
                        pageCount += 1;
                    }

                    // Splitting by size: 5 items make one page, 12 make pages of 8 and 4, and 20
                    // make 8, 8 and 4. Every item past the sixteenth goes to the third page.
                    if (list.size() < 9) {
                        fragments.add(GiftItemFragment.instance(list, currentDialog, mLiveid));
                    } else if (list.size() >= 9 && list.size() < 17) {
                        fragments.add(GiftItemFragment.instance(list.subList(0, 8), currentDialog, mLiveid));
                        fragments.add(GiftItemFragment.instance(list.subList(8, list.size()), currentDialog, mLiveid));
                    } else {
                        fragments.add(GiftItemFragment.instance(list.subList(0, 8), currentDialog, mLiveid));
                        fragments.add(GiftItemFragment.instance(list.subList(8, 16), currentDialog, mLiveid));
                        fragments.add(GiftItemFragment.instance(list.subList(16, list.size()), currentDialog, mLiveid));
                    }
                    // The child fragment manager is used because the pages live inside this dialog
                    // fragment.
                    GiftViewPagerAdapter adapter = new GiftViewPagerAdapter(
                            getChildFragmentManager(), fragments);
                    viewpager.setAdapter(adapter);
                }
            }
        });


    }
}
