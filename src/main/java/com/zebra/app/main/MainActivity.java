/*
 * Hosts the app's four main pages in a ViewPager that stays in step with a bottom tab bar.
 * onCreate builds the page list first, because init() and initView() loop over it to create one
 * tab and one pager page per entry. onCreate then starts the live SDK, logs in to it, and
 * registers an update listener that may show an upgrade dialog. Back presses on the root screen
 * use a two-step exit with a 2000 ms window held in mCloseWarned. Crop results that come back
 * through onActivityResult are saved to the cache directory and passed to
 * CoverPhotoSettingActivity.
 */
package com.zebra.app.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TabHost;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.ilivesdk.ILiveCallBack;
import com.zebra.app.R;
import com.zebra.app.base.BaseActivity;
import com.zebra.app.common.ZebraApplication;
import com.zebra.app.data.CallBack;
import com.zebra.app.live.createlive.CoverPhotoSettingActivity;
import com.zebra.app.live.livemanager.LiveManager;
import com.zebra.app.module.shop.fragment.ShopMainFragment;
import com.zebra.app.thirdparty.dialog.CircleDialog;
import com.zebra.app.thirdparty.utils.ApplicationUtils;
import com.zebra.app.thirdparty.utils.AppUtils;
import com.zebra.app.update.UpdateDialog;
import com.zebra.app.update.UpdateHelper;
import com.zebra.app.update.UpdateModel;
import com.zebra.app.utils.DialogUtils;
import com.zebra.app.utils.ImageUtils;
import com.zebra.app.utils.LogUtils;
import com.zebra.app.view.CropImage;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MainActivity extends BaseActivity {

    /**
     * Tab bar whose tabs only hold blank fragments; its current tab index is kept equal to the
     * pager's current item.
     */
    private FragmentTabHost mTabHost;
    private ViewPager viewPager;
    /**
     * True only during the 2000 ms after the exit hint was shown; a back press while it is true
     * exits the app.
     */
    private boolean mCloseWarned;

    private final String mTag = getClass().getSimpleName();
    /**
     * Pages handed to the pager adapter, copied from fragments in initView in tab order, so page i
     * belongs to tab i.
     */
    private List<Fragment> mFragmentList;
    /**
     * Cache directory path set in onCreate; cropped bitmaps are written here before the cover
     * photo screen is opened.
     */
    private String AVATAR_DIR;

    private Class mClasses[] = {
            MomentFragment.class,
            ShopMainFragment.class,
            LiveFragment.class,
            UCenterFragment.class};
    /**
     * Index i gives tab i its label and also its TabSpec tag; the order must match fragments and
     * mResourseId, and initView indexes these arrays up to fragments.size().
     */
    private String mTitles[] = new String[]{"圈子", "精选", "直播", "我的"};
    private int mResourseId[] = new int[]{
            R.drawable.tab_monment_selector,
            R.drawable.tab_shopping_selector,
            R.drawable.tab_live_selector,
            R.drawable.tab_ucenter_selector};
    private List<Fragment> fragments;


    /**
     * Shared with LiveFragment through newInstance, and used again in onActivityResult to turn
     * crop results into a bitmap.
     */
    CropImage cropImage;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Created before the fragment list because LiveFragment.newInstance receives it.
        cropImage = new CropImage(this);


        AVATAR_DIR = getCacheDir().getAbsolutePath();
        fragments = new ArrayList<Fragment>();
        // This order fixes the tab positions 0 to 3 and must stay aligned with mTitles and
        // mResourseId.
        Collections.addAll(fragments, new MomentFragment(), new ShopMainFragment(), LiveFragment.newInstance(cropImage), new UCenterFragment());

        // Must run after fragments is filled, since initView creates one tab per entry in it.
        init();

        //初始化腾讯SDk
        LiveManager.initLiveSdk(this);

        loginTxCloud();

        UpdateHelper updateHelper = new UpdateHelper(this);
        // The dialog appears only when the reported model and its detail are both non-null.
        updateHelper.setOnUpdateInfoListener(new UpdateHelper.OnUpdateInfoListener() {
            @Override
            public void onUpdateListener(UpdateModel model) {
                if (model != null && model.getDetail() != null) {
                    showUpDateDialog(model.getDetail());
                }

            }
        });

    }

    private void loginTxCloud() {
        //登陆腾讯云
        LiveManager.getInstance();
        // Neither the success nor the error result is acted on here.
        LiveManager.LiveLogin(new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {

            }
        });

    }

    /**
     * initView must run before initEvent, because the listeners are attached to mTabHost and
     * viewPager, which initView assigns.
     */
    private void init() {
        mCloseWarned = false;
        initView();
        initEvent();
    }

    private void initEvent() {
        // Tapping a tab moves the pager to the same index, and swiping the pager selects the
        // matching tab below, so each control mirrors the other.
        mTabHost.setOnTabChangedListener(new TabHost.OnTabChangeListener() {
            @Override
            public void onTabChanged(String s) {//切换tab
                viewPager.setCurrentItem(mTabHost.getCurrentTab());
            }
        });

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {//滑动切换fragment
                mTabHost.setCurrentTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void initView() {
        mTabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        viewPager = (ViewPager) findViewById(R.id.view_pager);
        mFragmentList = new ArrayList<>();

        //初始化tablayout页面而不是本地的布局页面，并与本地的fragmentlayout布局作关联
        mTabHost.setup(this, getSupportFragmentManager(), android.R.id.tabcontent);
        mTabHost.getTabWidget().setDividerDrawable(null); //隐藏tab之间分隔线

        for (int i = 0; i < fragments.size(); i++) {
            TabHost.TabSpec tabSpec = mTabHost.newTabSpec(mTitles[i]).setIndicator(getTabView(i));
            // The tab host only gets a blank fragment in tabcontent. The pages the user sees come
            // from mFragmentList through the ViewPager adapter, so each tab exists once.
            mTabHost.addTab(tabSpec, Fragment.class, null);
            mFragmentList.add(fragments.get(i));
            // Colour is set on each tab view after addTab, when the child at index i exists.
            mTabHost.getTabWidget().getChildAt(i).setBackgroundColor(getResources().getColor(R.color.tab_main_layout_bgcolor));
        }

        // Positions come straight from mFragmentList, so getCount equals the number of tabs
        // created above.
        viewPager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }
        });
    }


    /**
     * Inflates one tab indicator with the icon and label for this position; the position must be a
     * valid index in mResourseId and mTitles.
     */
    private View getTabView(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.tab_item, null);
        ImageView image = (ImageView) view.findViewById(R.id.image);
        TextView title = (TextView) view.findViewById(R.id.title);
        image.setImageResource(mResourseId[position]);
        title.setText(mTitles[position]);
        return view;
    }

    public static void launch(Context context) {
        Intent intent = BaseActivity.createIntent(context, MainActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {//处理关闭弹窗
        // Counted before the check, so a single back-stack entry is treated like an empty stack.
        int cnt = getSupportFragmentManager().getBackStackEntryCount();
        // On the last back-stack level of the task root, the first press shows the hint and sets
        // mCloseWarned. A second press within 2000 ms exits. An empty hint exits on the first
        // press. Anywhere else back pops or closes as usual.
        if (cnt <= 1 && isTaskRoot()) {
            // Subclasses can override getCloseWarning to change the hint or return an empty one to
            // skip it.
            String closeWarningHint = getCloseWarning();
            if (!mCloseWarned && !TextUtils.isEmpty(closeWarningHint)) {
                Toast toast = Toast.makeText(this, closeWarningHint, Toast.LENGTH_SHORT);
                toast.show();
                mCloseWarned = true;
                //启动定时任务2S中后重新计时点击事件
                resetCloseWared();
            } else {
                // Exits through the application object rather than only finishing this activity.
                exit();
                return;
            }
        } else {
            super.onBackPressed();
        }
    }


    CircleDialog.Builder mUpdateShowDialog;

    /**
     * A forced upgrade shows a dialog that cannot be cancelled: accepting starts the download and
     * declining finishes the activity. If the upgrade is not forced but a new version exists,
     * accepting downloads and declining only dismisses the dialog.
     */
    private void showUpDateDialog(final UpdateModel.DetailBean data) {
        if (data != null) {
            LogUtils.d("Mainctivity", "---?" + data.isForceUpgrade());
            LogUtils.d("Mainctivity", "---?" + data.hasNewVersion());
            LogUtils.d("Mainctivity", "---?" + data.getId());
            LogUtils.d("Mainctivity", "---?" + AppUtils.getVersionCode());

            //弹出强制更新dialog
            if (data.isForceUpgrade()) {
                mUpdateShowDialog = DialogUtils.updateDialog(this, "新版本提示", data.getUpgradeContent(), new CallBack<Boolean>() {
                    @Override
                    public void callBack(Boolean aBoolean) {
                        if (aBoolean) {
                            downLoadAndUpdate(data.getDownloadUrl());
                        } else {
                            finish();
                        }
                    }
                });

                // With cancelling turned off, the forced dialog can only be left through one of
                // its two choices.
                mUpdateShowDialog.setCancelable(false);

            } else if (data.hasNewVersion() && !data.isForceUpgrade()) {
                //新版本提示
                mUpdateShowDialog = DialogUtils.updateDialog(this, "新版本提示", data.getUpgradeContent(), new CallBack<Boolean>() {
                    @Override
                    public void callBack(Boolean aBoolean) {
                        if (aBoolean) {
                            downLoadAndUpdate(data.getDownloadUrl());
                        }
                    }
                });
            }
            if (mUpdateShowDialog != null) {
                mUpdateShowDialog.show();
            }
        }

    }

    private void downLoadAndUpdate(String downurl) {
        UpdateDialog.goToDownload(MainActivity.this, downurl);
    }


    protected void exit() {
        ZebraApplication.getInstance().exit();
    }


    /**
     * Posted on the decor view. When 2000 ms have passed, the flag clears and the next back press
     * shows the hint again instead of exiting.
     */
    private void resetCloseWared() {
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                mCloseWarned = false;
            }
        }, 2000);//delay = 2000ms

    }

    // 可重写此方法以对不同的Activity显示不同的警示语
    protected String getCloseWarning() {
        // Default hint from resources; an empty value makes the first back press exit.
        return getString(R.string.exit_tip);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // onResult yields a bitmap only for a finished crop; for any other result it is null and
        // nothing is saved.
        Bitmap bitmap = cropImage.onResult(requestCode, resultCode, data);
        if (bitmap != null) {
            System.out.println("====>>>>>" + AVATAR_DIR);

            // The saved file's URI is sent as a string under the key "file_path_arg", which the
            // cover photo screen reads.
            File file = ImageUtils.saveBitmap2file(AVATAR_DIR, bitmap);
            System.out.println("file====>>>>>" + file.getAbsolutePath());
            Intent intent = new Intent(this,CoverPhotoSettingActivity.class);
            intent.putExtra("file_path_arg",Uri.fromFile(file).toString());
            startActivity(intent);
        }
        // Called whether or not a bitmap was produced, so the base class still handles every
        // result.
        super.onActivityResult(requestCode, resultCode, data);
    }

}
