/*
 * Hosts either the follow list or the fan list. launch puts the type string into the intent, and
 * on first creation onCreate passes it to FollowListFragment.newInstance and adds the fragment to
 * the container.
 */
package com.zebra.app.ucenter.follow;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.zebra.app.R;
import com.zebra.app.base.BaseActivity;

public class FollowListActivity extends BaseActivity {

    /**
     * EXTRA_TYPE is only the key of the extra. The value stored under it picks the list: "1"
     * selects follows in FollowListFragment and FollowListPresenter, and anything else selects
     * fans.
     */
    public static final String EXTRA_TYPE = "1";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_follow_list);

        if (getIntent() == null) {
            finish();
        }
        String type = getIntent().getStringExtra(EXTRA_TYPE);

        // A recreated screen (e.g. after a rotation) gets its fragment back from the fragment manager.
        if (savedInstanceState != null) {
            return;
        }
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.container, FollowListFragment.newInstance(type));
        transaction.commitAllowingStateLoss();
    }

    public static void launch(Context context, String type) {
        Intent intent = createIntent(context, FollowListActivity.class);
        intent.putExtra(EXTRA_TYPE, type);
        context.startActivity(intent);
    }
}
