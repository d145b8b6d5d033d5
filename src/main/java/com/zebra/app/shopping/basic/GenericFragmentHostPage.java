/*
 * Activity that hosts one fragment chosen by the caller. getNavigationIntent puts the fragment
 * class, wrapped in a serializable PageParam, and an argument Bundle into the intent. onCreate
 * reads them back, creates the fragment and adds it to layoutRoot. On recreation the existing
 * fragment is looked up instead, and back presses are offered to the fragment first. The fragment
 * must be a PresenterSupportFragment with an accessible no-argument constructor; otherwise the
 * error is logged and the page closes.
 */
package com.zebra.app.shopping.basic;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.KeyEvent;

import com.zebra.app.R;
import com.zebra.app.base.BaseActivity;
import com.zebra.app.shopping.basic.archmvp.PresenterSupportFragment;

/**
 * 通用fragment宿主页面，至于宿主哪个fragment以及fragment的参数是啥，由外部通过Bundle传进来。一般业务逻辑编写在fragment，不会编写在页面
 * 对应的布局文件为 page_genericfraghost.xml
 */
public class GenericFragmentHostPage extends BaseActivity {

    /**
     * Serializable through PageParamBase, so it can travel as an intent extra; getNavigationIntent
     * fills in only targetFragmentClazz.
     */
    public static class PageParam extends PageParamBase {
        public Class<? extends Fragment> targetFragmentClazz;
        public PageParamBase fragPageParam;
    }

    public static void navigateToFragment(final Context ctx, final Class<? extends Fragment> fragClazz, final Bundle bundle) {
        ctx.startActivity(getNavigationIntent(ctx, fragClazz, bundle));
    }

    public static Intent getNavigationIntent(final Context ctx, final Class<? extends Fragment> fragClazz, final Bundle bundle) {

        final PageParam targetPageParam = new PageParam();
        targetPageParam.targetFragmentClazz = fragClazz;
        Intent intent = new Intent(ctx, GenericFragmentHostPage.class);
        intent.putExtra(PAGE_PARAM, targetPageParam);
        intent.putExtra(PARAM_BUNDLE, bundle);
        return intent;

    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(R.layout.page_genericfraghost);

        pageParam = this.getPageParam();

        // A recreated page (e.g. after a rotation) gets its fragment back from the fragment manager.
        if (savedInstanceState != null) {
            frag = (PresenterSupportFragment) getSupportFragmentManager().findFragmentById(R.id.layoutRoot);
            // Without this return, a second copy of the fragment would be added over the restored
            // one.
            return;
        }

        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        try {
            frag = (PresenterSupportFragment) pageParam.targetFragmentClazz.newInstance();
            if (this.getIntent().hasExtra(PARAM_BUNDLE)) {
                frag.setArguments(this.getIntent().getBundleExtra(PARAM_BUNDLE));
            }

            ft.add(R.id.layoutRoot, frag);
            ft.commit();

        } catch (Exception ex) {
            Log.e("spy", ex.getMessage());
            Log.e("spy", ex.toString());
            this.finish();
        }
    }


    private static final String PAGE_PARAM = "_page_param_";
    private static final String PARAM_BUNDLE = "param_nonmc_bundle";
    private PageParam pageParam;

    public <X extends PageParamBase> X getPageParam() {
        // The cast is unchecked; choosing the wrong X surfaces as a ClassCastException where the
        // result is assigned.
        return (X) (this.getIntent().getSerializableExtra(PAGE_PARAM));
    }

    private PresenterSupportFragment frag;

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key when the fragment handled it; otherwise the
        // activity's default handling runs.
        if (keyCode == KeyEvent.KEYCODE_BACK && frag.onBackPressed()) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
