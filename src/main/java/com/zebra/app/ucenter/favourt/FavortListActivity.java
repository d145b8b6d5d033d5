/*
 * Hosts the favourites list. On first creation it adds a FavortListFragment into the container of
 * the shared follow-list layout, and launch opens the screen with an intent built by
 * BaseActivity.createIntent.
 */
package com.zebra.app.ucenter.favourt;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.zebra.app.R;
import com.zebra.app.base.BaseActivity;

public class FavortListActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_list);

        // A recreated screen (e.g. after a rotation) gets its fragment back from the fragment manager.
        if (savedInstanceState != null) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.container, new FavortListFragment());
        // commitAllowingStateLoss lets the add go through even after state has been saved, but in
        // that case the transaction can be lost on restore.
        transaction.commitAllowingStateLoss();
    }

    public static void launch(Context context) {
        Intent intent = createIntent(context, FavortListActivity.class);
        context.startActivity(intent);
    }
}
