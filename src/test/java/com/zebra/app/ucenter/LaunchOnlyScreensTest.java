package com.zebra.app.ucenter;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.zebra.app.R;
import com.zebra.app.testing.TestSupport;
import com.zebra.app.ucenter.pay.PaySimpleActivity;
import com.zebra.app.ucenter.personalhome.PersonalHomeActivity;
import com.zebra.app.utils.ZebraSharedPrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.zebra.app.testing.TestSupport.waitFor;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The two screens nothing opens yet: started through their own launch methods, they do what
 * their code does (the personal home loads that user's profile; the simple pay page closes on
 * back).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchOnlyScreensTest {

    @Test
    public void personalHomeLoadsTheUsersProfile() {
        TestSupport.login();
        Application app = RuntimeEnvironment.getApplication();
        PersonalHomeActivity.launch(app, "1");
        Robolectric.buildActivity(PersonalHomeActivity.class, started(app)).setup();
        waitFor(() -> ZebraSharedPrefsUtils.getUserData() != null
                && "林设计师".equals(ZebraSharedPrefsUtils.getUserData().getDetail().getNickName()));
    }

    @Test
    public void paySimpleClosesOnBack() {
        Application app = RuntimeEnvironment.getApplication();
        PaySimpleActivity.launch(app);
        Activity pay = Robolectric.buildActivity(PaySimpleActivity.class, started(app)).setup().get();
        Ui.tap(pay, R.id.submit);
        assertFalse(pay.isFinishing());
        Ui.tap(pay, R.id.back_btn);
        assertTrue(pay.isFinishing());
    }

    private static Intent started(Application app) {
        return shadowOf(app).getNextStartedActivity();
    }
}
