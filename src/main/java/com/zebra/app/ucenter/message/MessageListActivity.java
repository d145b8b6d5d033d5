/*
 * Hosts the message list screen. The activity inflates its layout and, only on a fresh start, adds
 * a MessageListFragment to the container view; that fragment does all the loading and display.
 * Other screens open it through launch.
 */
package com.zebra.app.ucenter.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.zebra.app.R;
import com.zebra.app.base.BaseActivity;

/**
 * 消息列表 Activity
 *
 */

public class MessageListActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_list);

        // A recreated screen (e.g. after a rotation) gets its fragment back from the fragment manager.
        if (savedInstanceState != null) {
            return;
        }
        // commitAllowingStateLoss lets the add go through even if the activity state has already
        // been saved.
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(R.id.container, new MessageListFragment());
        transaction.commitAllowingStateLoss();
    }

    /**
     * Builds the intent with the base class's createIntent and starts this activity from the given
     * context.
     */
    public static void launch(Context context) {
        Intent intent = createIntent(context, MessageListActivity.class);
        context.startActivity(intent);
    }
}
