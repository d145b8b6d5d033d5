/*
 * Walks the going-live path screen by screen. Robolectric only records the activities a screen
 * starts, so each step reads the intent the previous screen started and builds the next activity
 * from it. The first test grants camera and storage permissions, confirms the start dialog on the
 * live tab and hands a generated bitmap to the cover screen as the camera's photo. It then checks
 * the theme length limit and compares the stub backend's new live record with the client's
 * current-live state. The other tests cover the unverified branch and check that the cover camera
 * screen builds.
 */
package com.zebra.app.live;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.zebra.app.R;
import com.zebra.app.live.createlive.CoverPhotoSettingActivity;
import com.zebra.app.live.createlive.LiveCoverTakePhotoActivity;
import com.zebra.app.live.createlive.SettingLiveThemeActivity;
import com.zebra.app.live.living.LivingActivity;
import com.zebra.app.live.living.model.CurLiveInfo;
import com.zebra.app.login.LoginModel;
import com.zebra.app.main.LiveFragment;
import com.zebra.app.testing.TestSupport;
import com.zebra.app.ucenter.VerifiedActivity;
import com.zebra.app.utils.ImageUtils;
import com.zebra.app.utils.ZebraSharedPrefsUtils;
import com.zebra.app.view.CropImage;
import com.zebra.stubserver.Json;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

import static com.zebra.app.testing.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Going live: the start icon asks a verified user for a cover photo (an unverified one is sent to
 * verification), the cover is signed and uploaded, the theme is checked, and the live is created,
 * set on the air and opened with this user as its host.
 */
@RunWith(RobolectricTestRunner.class)
public class GoLiveTest {

    @Test
    public void verifiedUserTakesCoverUploadsItAndGoesLive() {
        LoginModel login = TestSupport.login();
        // Setting a real name on the backend profile is the only setup that differs from the
        // unverified test below.
        TestSupport.me().addProperty("realname", "王小明");
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        AppCompatActivity home = openLiveTab();
        home.findViewById(R.id.right_image_menu).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.circle_dialog_positive).performClick();
        // Confirming the dialog must start the system camera; no photo comes back from it, so the
        // next lines supply one.
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shadowOf(home).getNextStartedActivity().getAction());

        // The camera's photo, as the home screen hands it on.
        File photo = ImageUtils.saveBitmap2file(home.getCacheDir().getAbsolutePath(), Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888));
        // The cover screen receives the photo as a file URI string under FILE_PATH_ARG.
        Activity cover = Robolectric.buildActivity(CoverPhotoSettingActivity.class, new Intent()
                .putExtra(CoverPhotoSettingActivity.FILE_PATH_ARG, Uri.fromFile(photo).toString())).setup().get();
        cover.findViewById(R.id.take_ok).performClick();
        // The theme screen is started only after the upload answers, so the test waits for its
        // intent.
        waitFor(() -> shadowOf(cover).peekNextStartedActivity() != null);
        Intent themeIntent = shadowOf(cover).getNextStartedActivity();
        String coverUrl = themeIntent.getStringExtra("extra_key_cover_url");
        // The cover URL handed on must point into the stub backend's files area, which shows the
        // upload went there.
        assertTrue(coverUrl, coverUrl.startsWith(TestSupport.backend().baseUrl() + "/files/"));

        Activity theme = Robolectric.buildActivity(SettingLiveThemeActivity.class, themeIntent).setup().get();
        EditText input = (EditText) theme.findViewById(R.id.theme_input);
        // A theme longer than 15 characters raises the toast as soon as it is set, before start is
        // pressed.
        input.setText("这是一个超过十五个字的直播主题名称啊");
        assertEquals("主题设置不能超过15个字", ShadowToast.getTextOfLatestToast());
        input.setText("秋季新品发布");
        theme.findViewById(R.id.start_live).performClick();
        waitFor(() -> shadowOf(theme).peekNextStartedActivity() != null);
        assertEquals(LivingActivity.class.getName(), shadowOf(theme).getNextStartedActivity().getComponent().getClassName());
        // The live is looked up by the room number the client now holds, which ties the client
        // state to the backend record.
        JsonObject live = TestSupport.backend().store().table("lives").get(CurLiveInfo.getRoomNum());
        assertEquals(1, CurLiveInfo.getIdStatus());
        assertTrue(CurLiveInfo.isCreateRoom());
        assertEquals(login.getDetail().getUid(), Json.num(live, "uid"));
        assertEquals(1, Json.num(live, "status"));
        assertEquals("秋季新品发布", Json.str(live, "profile"));
        // The stored cover is the same URL the upload returned.
        assertEquals(coverUrl, Json.str(live, "boardUrl"));
    }

    @Test
    public void unverifiedUserIsSentToVerification() {
        TestSupport.login();
        AppCompatActivity home = openLiveTab();
        home.findViewById(R.id.right_image_menu).performClick();
        // Without a real name, the start icon leads to the verification screen instead of the
        // cover dialog.
        assertEquals(VerifiedActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void uncalledCoverCameraScreenOpens() {
        // Only checks that the cover camera screen inflates its layout when it is built on its
        // own.
        Activity camera = Robolectric.buildActivity(LiveCoverTakePhotoActivity.class).setup().get();
        assertNotNull(camera.findViewById(R.id.take_photo_iamgebutton));
    }

    /** The live tab, once it has fetched the user's profile. */
    private static AppCompatActivity openLiveTab() {
        // A plain AppCompatActivity hosts the live fragment directly, with a CropImage bound to
        // that activity.
        AppCompatActivity home = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // commitNow attaches the fragment at once, so its profile request starts before the wait
        // below.
        home.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, LiveFragment.newInstance(new CropImage(home))).commitNow();
        waitFor(() -> ZebraSharedPrefsUtils.getUserData() != null);
        return home;
    }
}
