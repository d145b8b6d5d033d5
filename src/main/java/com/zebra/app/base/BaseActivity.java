package com.zebra.app.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.app.AppCompatActivity;

/**
 * Base of the app's activities. It sets no content view, so subclasses may still request window
 * features before their own setContentView.
 */
public class BaseActivity extends AppCompatActivity {

    /**
     * A context that is not an activity starts the screen in a new task.
     */
    public static Intent createIntent(Context context, Class<?> clazz) {
        Intent intent = new Intent(context, clazz);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }
}
