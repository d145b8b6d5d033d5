/*
 * Hosts the main screen: four fragments in a view pager driven by a bottom navigation bar, shown
 * only after a live SDK login. onCreate builds the fragment list and finds the views, then logs
 * in. Only a successful login wires the bar, pager and page listener together in bindView; a
 * failure shows a reload view that retries. The bar and pager stay in step through fixed indices 0
 * to 3. The activity also shows update prompts, needs two back presses to exit, and turns an image
 * returned by the shared crop helper into a cover-photo screen.
 */
package com.zebra.app.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.design.internal.BottomNavigationItemView;
import android.support.design.internal.BottomNavigationMenuView;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;
import android.widget.ViewAnimator;

import com.tencent.ilivesdk.ILiveCallBack;
import com.zebra.app.R;
import com.zebra.app.base.BaseActivity;
import com.zebra.app.common.ZebraApplication;
import com.zebra.app.data.CallBack;
import com.zebra.app.live.createlive.CoverPhotoSettingActivity;
import com.zebra.app.live.livemanager.LiveManager;
import com.zebra.app.module.shop.fragment.ShopMainFragment;
import com.zebra.app.thirdparty.dialog.CircleDialog;
import com.zebra.app.update.UpdateDialog;
import com.zebra.app.update.UpdateHelper;
import com.zebra.app.update.UpdateModel;
import com.zebra.app.utils.DialogUtils;
import com.zebra.app.utils.ImageUtils;
import com.zebra.app.view.CropImage;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class HomeActivity extends BaseActivity {


    private BottomNavigationView mNavBar;

    private ViewPager mViewPager;

    private List<Fragment> mFragmentList;

    private View mReloadView;

    private ViewAnimator mViewAnimator;


    /**
     * Set by the first back press at the root and cleared 2000 ms later by resetCloseWared; while
     * it is true, the next back press exits.
     */
    private boolean mCloseWarned;

    /**
     * Kept so the dialog built in either branch of showUpDateDialog can be shown at its end; null
     * until an update prompt is built.
     */
    private CircleDialog.Builder mUpdateShowDialog;


    /**
     * Menu item checked by the last page change; null until the first change, when item 0 is
     * unchecked instead.
     */
    private MenuItem prevMenuItem;
    /**
     * Shared with LiveFragment through newInstance, so the camera result it starts comes back to
     * this activity's onActivityResult.
     */
    private CropImage cropImage;
    /**
     * Cache directory path where cropped images are saved before the cover-photo screen opens.
     */
    private String AVATAR_DIR;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        init();
    }

    private void init() {
        // Order matters: the fragment list must exist before bindView builds the adapter, and the
        // views must be found before the login callback switches the animator.
        initData();
        initView();
        loginTxc();
    }

    private void initData() {
        cropImage = new CropImage(this);
        mFragmentList = new ArrayList<>();
        AVATAR_DIR = getCacheDir().getAbsolutePath();
        // This order is the page order: shop 0, moment 1, live 2, user center 3, matching the nav
        // switch in bindView and the menu positions in onPageSelected.
        Collections.addAll(mFragmentList, new ShopMainFragment(), new MomentFragment(),
                LiveFragment.newInstance(cropImage), new UCenterFragment());
        // The live SDK is set up here, ahead of the LiveLogin call made at the end of init.
        LiveManager.initLiveSdk(this);
        UpdateHelper updateHelper = new UpdateHelper(this);
        updateHelper.setOnUpdateInfoListener(new UpdateHelper.OnUpdateInfoListener() {
            @Override
            public void onUpdateListener(final UpdateModel updateModel ) {
                // Only a response that carries a detail reaches the dialog; a null model or detail
                // is ignored.
                if(updateModel != null && updateModel.getDetail() != null){
                    showUpDateDialog(updateModel.getDetail());
                }
            }
        });
    }


    private void initView() {
        mNavBar = (BottomNavigationView) findViewById(R.id.home_nav);
        mViewPager = (ViewPager) findViewById(R.id.home_vp);
        mViewAnimator = (ViewAnimator) findViewById(R.id.home_switcher);
        mReloadView = findViewById(R.id.home_reload);
        mReloadView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes back to child 0 while the retry runs; the login callback then moves to
                // child 1 or 2.
                mViewAnimator.setDisplayedChild(0);
                loginTxc();
            }
        });
        // Applied here, before login finishes, so the bar has its final look when it first
        // appears.
        disableShiftMode(mNavBar);
    }

    private void loginTxc() {
        // The login outcome picks the animator child: 1 shows the content and wires it up, 2 shows
        // the reload view, whose click retries.
        LiveManager.getInstance().LiveLogin(new ILiveCallBack() {
            @Override
            public void onSuccess(Object data) {
                mViewAnimator.setDisplayedChild(1);
                bindView();
            }

            @Override
            public void onError(String module, int errCode, String errMsg) {
                mViewAnimator.setDisplayedChild(2);
            }
        });
    }

    /**
     * Runs only after a successful login, so until then the pager has no adapter and the bar has
     * no listener.
     */
    private void bindView() {

        mNavBar.setOnNavigationItemSelectedListener(
                new BottomNavigationView.OnNavigationItemSelectedListener() {
                    @Override
                    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.main_menu_shop:
                                mViewPager.setCurrentItem(0);
                                break;
                            case R.id.main_menu_moment:
                                mViewPager.setCurrentItem(1);
                                break;
                            case R.id.main_menu_liv:
                                mViewPager.setCurrentItem(2);
                                break;
                            case R.id.main_menu_me:
                                mViewPager.setCurrentItem(3);
                                break;
                            default:
                                break;
                        }
                        // Returning false leaves the bar's checked state alone; onPageSelected
                        // checks the item once the pager has moved, so taps and swipes share one
                        // path.
                        return false;
                    }
                });

        mViewPager.setAdapter(
                new FragmentPagerAdapter(getSupportFragmentManager()) {
                    @Override
                    public Fragment getItem(int position) {
                        // Returns the fragments built in initData by position, so the pager reuses
                        // those instances.
                        return mFragmentList.get(position);
                    }

                    @Override
                    public int getCount() {
                        return mFragmentList.size();
                    }
                }
        );

        mViewPager.addOnPageChangeListener(
                new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset,
                            int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Example: the first swipe to page 2 unchecks item 0 (checked at start),
                        // checks item 2 and remembers it; the next change unchecks item 2.
                        if (prevMenuItem != null) {
                            prevMenuItem.setChecked(false);
                        } else {
                            mNavBar.getMenu().getItem(0).setChecked(false);
                        }
                        // Uses the page position as the menu index, which relies on the menu
                        // listing its items in the same order as mFragmentList.
                        mNavBar.getMenu().getItem(position).setChecked(true);
                        prevMenuItem = mNavBar.getMenu().getItem(position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                }
        );
    }


    public static void launch(Context context) {
        Intent intent = createIntent(context, HomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onBackPressed() {
        // At the last back-stack level of the task root, back warns first and then exits; anywhere
        // else it pops or closes as usual.
        int cnt = getSupportFragmentManager().getBackStackEntryCount();
        if (cnt <= 1 && isTaskRoot()) {
            String closeWarningHint = getCloseWarning();
            // An empty hint skips the warning, so the first press at the root exits at once.
            if (!mCloseWarned
                    && !TextUtils.isEmpty(closeWarningHint)) {
                Toast toast = Toast.makeText(this, closeWarningHint, Toast.LENGTH_SHORT);
                toast.show();
                mCloseWarned = true;
                // Opens a 2000 ms window; a second press inside it finds the flag set and exits.
                resetCloseWared();
            } else {
                exit();
            }
            return;
        }
        super.onBackPressed();
    }

    /**
     * A forced upgrade can't be dismissed: accepting downloads it and declining finishes this
     * activity. An optional upgrade is offered only when hasNewVersion is true, and declining just
     * closes it. With neither, no builder is made here.
     */
    private void showUpDateDialog(final UpdateModel.DetailBean data) {
        if (data != null) {
            if (data.isForceUpgrade()) {
                mUpdateShowDialog = DialogUtils.updateDialog(this, "新版本提示",
                        data.getUpgradeContent(), new CallBack<Boolean>() {
                            @Override
                            public void callBack(Boolean aBoolean) {
                                if (aBoolean) {
                                    downLoadAndUpdate(data.getDownloadUrl());
                                } else {
                                    finish();
                                }
                            }
                        });
                mUpdateShowDialog.setCancelable(false);
            } else if (data.hasNewVersion() && !data.isForceUpgrade()) {
                mUpdateShowDialog = DialogUtils.updateDialog(this, "新版本提示",
                        data.getUpgradeContent(), new CallBack<Boolean>() {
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
        UpdateDialog.goToDownload(this, downurl);
    }


    protected void exit() {
        // Delegates to the application's exit instead of finishing only this activity.
        ZebraApplication.getInstance().exit();
    }

    private void resetCloseWared() {
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                mCloseWarned = false;
            }
        }, 2000);
    }

    /**
     * Subclasses may override this; returning an empty string makes the first back press at the
     * root exit without a toast.
     */
    protected String getCloseWarning() {
        return getString(R.string.exit_tip);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a non-null bitmap from the crop helper leads on; any other result just goes to
        // super.
        Bitmap bitmap = cropImage.onResult(requestCode, resultCode, data);
        if (bitmap != null) {
            // The image is written under the cache dir, and its file URI string is passed as
            // file_path_arg to the cover-photo screen.
            File file = ImageUtils.saveBitmap2file(AVATAR_DIR, bitmap);
            Intent intent = new Intent(this, CoverPhotoSettingActivity.class);
            intent.putExtra("file_path_arg", Uri.fromFile(file).toString());
            startActivity(intent);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Reaches the support library's private mShiftingMode field by reflection to turn item
     * shifting off; if the field is missing or not accessible, the exception is swallowed and the
     * bar keeps its default look.
     */
    public static void disableShiftMode(BottomNavigationView view) {
        BottomNavigationMenuView menuView = (BottomNavigationMenuView) view.getChildAt(0);
        try {
            Field shiftingMode = menuView.getClass().getDeclaredField("mShiftingMode");
            shiftingMode.setAccessible(true);
            shiftingMode.setBoolean(menuView, false);
            // Access is switched back off after the one write.
            shiftingMode.setAccessible(false);
            for (int i = 0; i < menuView.getChildCount(); i++) {
                // Every child is cast to BottomNavigationItemView, and each item's own shifting
                // flag is cleared as well.
                BottomNavigationItemView item = (BottomNavigationItemView) menuView.getChildAt(i);
                //noinspection RestrictedApi
                item.setShiftingMode(false);
                // set once again checked value, so view will be updated
                item.setChecked(item.getItemData().isChecked());
            }
        } catch (NoSuchFieldException e) {
        } catch (IllegalAccessException e) {
        }
    }
}
