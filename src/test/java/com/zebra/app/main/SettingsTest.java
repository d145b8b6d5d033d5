package com.zebra.app.main;

import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.zebra.app.LoginActivity;
import com.zebra.app.R;
import com.zebra.app.manager.UCenterManager;
import com.zebra.app.testing.TestSupport;
import com.zebra.app.ucenter.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Settings: about shows the version; log out clears the login record and the login screen comes
 * back (and stays).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void aboutShowsTheVersion() {
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.about_layout).performClick();
        TestSupport.waitFor(() -> true);
        Dialog about = ShadowDialog.getLatestDialog();
        assertEquals("斑马先生 1.1.6", ((TextView) about.findViewById(R.id.circle_dialog_text)).getText().toString());
    }

    @Test
    public void logOutClearsTheRecordAndShowsLogin() {
        TestSupport.login();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        settings.findViewById(R.id.loginout_layout).performClick();
        TestSupport.waitFor(() -> true);
        assertNull(UCenterManager.getInstance().getUserData());
        assertTrue(settings.isFinishing());
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertFalse(login.isFinishing());
    }
}
