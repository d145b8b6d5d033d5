package com.zebra.app.live.living;

import com.zebra.app.base.BaseActivity;

/**
 * Base of the live and replay screens, which set their own content view.
 */
public class BaseLivingActivity extends BaseActivity {
}
