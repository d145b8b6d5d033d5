/*
 * Drives SettingActivity by clicking its rows. About opens a dialog whose text carries the
 * version. Log out is checked through UCenterManager's user data, the settings screen's finishing
 * flag and the intent it starts; LoginActivity is then built from that intent to see whether it
 * finishes at once.
 */
package com.zebra.app.main;

import android.app.Dialog;
import android.content.Intent;

import com.zebra.app.LoginActivity;
import com.zebra.app.R;
import com.zebra.app.manager.UCenterManager;
import com.zebra.app.testing.TestSupport;
import com.zebra.app.testing.Ui;
import com.zebra.app.ucenter.SettingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Settings: about shows the version; log out clears the login record and the login screen comes
 * back (and stays).
 */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {

    @Test
    public void aboutShowsTheVersion() {
        // The about test runs without a login.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Ui.tap(settings.findViewById(R.id.about_layout));
        Dialog about = ShadowDialog.getLatestDialog();
        // The dialog text is the app name and the version name joined by one space.
        assertEquals("斑马先生 1.1.6", Ui.text(about.findViewById(R.id.circle_dialog_text)));
    }

    @Test
    public void logOutClearsTheRecordAndShowsLogin() {
        TestSupport.login();
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Ui.tap(settings.findViewById(R.id.loginout_layout));
        // This assertion comes right after the click with no wait, so the record has to be cleared
        // while the click is handled.
        assertNull(UCenterManager.getInstance().getUserData());
        assertTrue(settings.isFinishing());
        Intent next = Ui.started();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        // Building LoginActivity from the started intent covers the "stays" part: with no login
        // record, the login screen must not finish itself.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, next).setup().get();
        assertFalse(login.isFinishing());
    }
}
