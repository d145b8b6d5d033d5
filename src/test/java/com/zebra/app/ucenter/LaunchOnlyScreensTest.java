/*
 * Each test calls a screen's static launch with the application, takes the intent it started
 * through Ui.started() and builds the activity from it, since Robolectric only records a started
 * intent.
 */
package com.zebra.app.ucenter;

import android.app.Activity;
import android.app.Application;

import com.zebra.app.R;
import com.zebra.app.testing.TestSupport;
import com.zebra.app.testing.Ui;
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
        Robolectric.buildActivity(PersonalHomeActivity.class, Ui.started()).setup();
        // The profile of user "1" is expected under the seeded nickname. It is read back from the
        // user data the screen stores in shared preferences, and waitFor fails after 10 s.
        waitFor(() -> ZebraSharedPrefsUtils.getUserData() != null
                && "林设计师".equals(ZebraSharedPrefsUtils.getUserData().getDetail().getNickName()));
    }

    @Test
    public void paySimpleClosesOnBack() {
        Application app = RuntimeEnvironment.getApplication();
        PaySimpleActivity.launch(app);
        Activity pay = Robolectric.buildActivity(PaySimpleActivity.class, Ui.started()).setup().get();
        // Submit leaves the screen open; the back button finishes it.
        Ui.tap(pay.findViewById(R.id.submit));
        assertFalse(pay.isFinishing());
        Ui.tap(pay.findViewById(R.id.back_btn));
        assertTrue(pay.isFinishing());
    }
}
