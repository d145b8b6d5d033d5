/*
 * setUp stores a release 1.2.0 whose package is a three-byte file on the stub server. Each test
 * builds MainActivity, waits for its update dialog and clicks one of its buttons. The release
 * object is kept so that a test can change minVersionName before the activity is built, which
 * turns the offer into a forced upgrade.
 */
package com.zebra.app.main;

import android.app.Dialog;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.zebra.app.R;
import com.zebra.app.testing.TestSupport;
import com.zebra.stubserver.Json;
import com.zebra.stubserver.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The update check at start: a newer version on the backend shows the dialog, 确定 downloads its
 * package and opens the installer; a forced upgrade declined closes the main screen.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateTest {
    /**
     * forcedUpgradeDeclinedClosesTheScreen raises this row's minVersionName before it builds
     * MainActivity.
     */
    private JsonObject release;

    @Before
    public void setUp() {
        TestSupport.login();
        Store store = TestSupport.backend().store();
        // downloadUrl holds what putFile returns for a three-byte body with a null content type,
        // and that length is what the download test waits for.
        release = store.table("versions").insert(Json.obj("versionName", "1.2.0", "versionCode", 12, "minVersionName", "1.0.0",
                "upgradeContent", "新的直播礼物", "downloadUrl", store.putFile("zebra-1.2.0.apk", null, new byte[]{1, 2, 3})));
    }

    @Test
    public void newerVersionDownloadsOnConfirm() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Dialog dialog = updateDialog();
        assertEquals("新的直播礼物", ((android.widget.TextView) dialog.findViewById(R.id.circle_dialog_text)).getText().toString());
        dialog.findViewById(R.id.circle_dialog_positive).performClick();
        // The download is expected at cache/update/zebra.apk; a length of 3 matches the three
        // stored bytes, so the whole body has been written.
        File apk = new File(main.getCacheDir(), "update/zebra.apk");
        TestSupport.waitFor(() -> apk.length() == 3);
        // The installer intent is read from the application's shadow, not the activity's, because
        // that is where it is recorded.
        Intent install = shadowOf(main.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
    }

    @Test
    public void forcedUpgradeDeclinedClosesTheScreen() {
        // With minVersionName equal to the offered 1.2.0, declining has to close the screen; the
        // other test keeps 1.0.0.
        release.addProperty("minVersionName", "1.2.0");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        updateDialog().findViewById(R.id.circle_dialog_negative).performClick();
        TestSupport.waitFor(main::isFinishing);
    }

    private static Dialog updateDialog() {
        // The dialog appears after start-up work, so the wait requires a latest dialog that exists
        // and is showing.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }
}
