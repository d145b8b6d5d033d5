/*
 * Logs in, adds an occupation and an about-me text to the signed-in user's server record, opens
 * the profile screen and waits until it shows them. Each test then drives the editors as a user
 * would and checks both the record and the screen. Child screens are built from the intents the
 * profile started, and their results are handed back through Robolectric shadows.
 */
package com.zebra.app.ucenter;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.zebra.app.R;
import com.zebra.app.testing.TestSupport;
import com.zebra.app.testing.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;

import static com.zebra.app.testing.TestSupport.waitFor;
import static com.zebra.app.testing.Ui.text;
import static com.zebra.app.testing.Ui.toast;
import static com.zebra.app.testing.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Edit profile: the screen shows what the server holds, and each edit (sex, name, occupation,
 * about me, avatar) ends up on the server.
 */
@RunWith(RobolectricTestRunner.class)
public class UserInfoActivityTest {
    /**
     * This is the user's record on the backend, so later asserts see what the screens saved, and
     * values added before the screen opens are what it loads.
     */
    private JsonObject me;
    private UserInfoActivity screen;

    @Before
    public void openProfile() {
        TestSupport.login();
        me = TestSupport.me();
        me.addProperty("occupation", "木雕师");
        me.addProperty("introduce", "刻了二十年");
        screen = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // Loading is asynchronous, so the test waits on the occupation text before reading the
        // other fields.
        waitFor(() -> "木雕师".equals(text(screen, R.id.user_career)));
        assertEquals(me.get("nickName").getAsString(), text(screen, R.id.user_name));
        assertEquals("刻了二十年", text(screen, R.id.aboutme));
        assertEquals("女", text(screen, R.id.user_sex));
    }

    @Test
    public void sexNameOccupationAndAboutMeAreSaved() {
        Ui.tap(screen.findViewById(R.id.sex_layout));
        // Item 0 of the sex dialog picks 男, which is stored as sex 1.
        Ui.tapDialogItem(0);
        waitFor(() -> "男".equals(text(screen, R.id.user_sex)));
        assertEquals(1, me.get("sex").getAsInt());

        Ui.tap(screen.findViewById(R.id.user_name_layout));
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        ChangeNameActivity name = Robolectric.buildActivity(ChangeNameActivity.class, asked.intent).setup().get();
        // An empty nickname only raises a toast; the later attempt with a real name is what
        // finishes the editor.
        type(name, R.id.username, "");
        Ui.tap(name.findViewById(R.id.right_menu));
        assertEquals("请输入昵称", toast());
        type(name, R.id.username, "老木匠");
        Ui.tap(name.findViewById(R.id.right_menu));
        waitFor(name::isFinishing);
        assertEquals("老木匠", me.get("nickName").getAsString());
        // The editor's result intent is passed back through the shadow so that the profile can
        // show the new name.
        shadowOf(screen).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(name).getResultIntent());
        assertEquals("老木匠", text(screen, R.id.user_name));

        Ui.tap(screen.findViewById(R.id.zhiye_layout));
        EditOccupationActivity job = Robolectric.buildActivity(EditOccupationActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        // The occupation editor is prefilled with the value set up before the screen opened.
        assertEquals("木雕师", text(job, R.id.occupation));
        type(job, R.id.occupation, "家具设计师");
        Ui.tap(job.findViewById(R.id.right_menu));
        waitFor(job::isFinishing);
        assertEquals("家具设计师", me.get("occupation").getAsString());

        Ui.tap(screen.findViewById(R.id.aboutme_layout));
        EditAboutMeActivity about = Robolectric.buildActivity(EditAboutMeActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().get();
        // Text made only of spaces is refused like empty text.
        type(about, R.id.ablutme, "  ");
        Ui.tap(about.findViewById(R.id.right_menu));
        assertEquals("修改不能为空", toast());
        type(about, R.id.ablutme, "只做榫卯");
        Ui.tap(about.findViewById(R.id.right_menu));
        waitFor(about::isFinishing);
        assertEquals("只做榫卯", me.get("introduce").getAsString());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void avatarFromAlbumIsUploadedAndSaved() throws Exception {
        // The picked image is a real PNG file in the cache dir, and native graphics mode lets it
        // be decoded.
        File picture = new File(screen.getCacheDir(), "picked.png");
        Files.write(picture.toPath(), Ui.png());
        Ui.tap(screen.findViewById(R.id.user_avatar_layout));
        // Item 1 of the avatar dialog is the album, which asks for ACTION_GET_CONTENT.
        Ui.tapDialogItem(1);
        ShadowActivity.IntentForResult album = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, album.intent.getAction());
        Ui.answer(screen, album.intent, picture);
        waitFor(() -> "头像修改成功".equals(toast()));
        // The saved head image contains /files/, so it names the uploaded file; the value doubles
        // as the failure message.
        assertTrue(me.get("headImage").getAsString(), me.get("headImage").getAsString().contains("/files/"));
    }
}
