/*
 * A single test walks the whole path. Designer certification is refused until real-name
 * verification is done. The verification form is then checked field by field, and its success is
 * written to the user's record and returned to the profile. After a reload, the designer form
 * uploads a picked image and files one identification row.
 */
package com.zebra.app.ucenter;

import android.app.Activity;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.zebra.app.R;
import com.zebra.app.testing.TestSupport;
import com.zebra.app.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import static com.zebra.app.testing.TestSupport.waitFor;
import static com.zebra.app.testing.Ui.toast;
import static com.zebra.app.testing.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Real-name verification from the profile (its checks, the server record, the name handed back),
 * then designer certification with an uploaded photo.
 */
@RunWith(RobolectricTestRunner.class)
public class VerificationTest {

    @Test
    public void realNameThenDesignerCertification() throws Exception {
        TestSupport.login();
        JsonObject me = TestSupport.me();
        UserInfoActivity profile = Robolectric.buildActivity(UserInfoActivity.class).setup().get();
        // Waits for the profile's load to fill its model field before any tap.
        waitFor(() -> profile.model != null);
        Ui.tap(profile.findViewById(R.id.Designer_certification));
        assertEquals("请先进行实名认证", toast());

        Ui.tap(profile.findViewById(R.id.Verified_layout));
        ShadowActivity.IntentForResult asked = shadowOf(profile).getNextStartedActivityForResult();
        VerifiedActivity verified = Robolectric.buildActivity(VerifiedActivity.class, asked.intent).setup().get();
        // The name is checked before the ID, so a full 18-character ID with no name still fails on
        // the name.
        type(verified, R.id.id_number, "11010119900101123X");
        Ui.tap(verified.findViewById(R.id.submit));
        assertEquals("姓名不能为空", toast());
        type(verified, R.id.user_name, "王木");
        // A 10-character ID is refused as too short; the 18-character one below passes.
        type(verified, R.id.id_number, "1101011990");
        Ui.tap(verified.findViewById(R.id.submit));
        assertEquals("身份证号码位数不够", toast());
        type(verified, R.id.id_number, "11010119900101123X");
        Ui.tap(verified.findViewById(R.id.submit));
        waitFor(verified::isFinishing);
        assertEquals("认证成功", toast());
        assertEquals("王木", me.get("realname").getAsString());
        assertEquals("11010119900101123X", me.get("id5").getAsString());
        shadowOf(profile).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(verified).getResultIntent());
        assertEquals("王木", Ui.text(profile, R.id.Verified_value));

        // Clearing model and calling onResume makes the profile load again, so it picks up the
        // verified state before designer certification is tried again.
        profile.model = null;
        profile.onResume();
        waitFor(() -> profile.model != null);
        Ui.tap(profile.findViewById(R.id.Designer_certification));
        DesignerCertificationActivity designer = Robolectric.buildActivity(DesignerCertificationActivity.class,
                shadowOf(profile).getNextStartedActivity()).setup().get();
        // Submitting without a picture only raises a toast.
        Ui.tap(designer.findViewById(R.id.submit));
        assertEquals("请选择可以证明身份的证件或者作品", toast());

        File work = new File(designer.getCacheDir(), "work.png");
        Files.write(work.toPath(), Ui.png());
        Ui.tap(designer.findViewById(R.id.takePhoto_layout));
        // Item 1 of the photo dialog opens the album; the answered file shows in the result
        // ImageView once it is decoded.
        Ui.tapDialogItem(1);
        ShadowActivity.IntentForResult album = shadowOf(designer).getNextStartedActivityForResult();
        Ui.answer(designer, album.intent, work);
        waitFor(() -> ((ImageView) designer.findViewById(R.id.result)).getDrawable() != null);
        Ui.tap(designer.findViewById(R.id.submit));
        waitFor(designer::isFinishing);
        assertEquals("认证资料已提交，请等待审核", toast());
        // Exactly one identification row is stored for this user, and its img names an uploaded
        // file.
        List<JsonObject> sent = TestSupport.backend().store().table("identifications").where("uid", me.get("id").getAsInt());
        assertEquals(1, sent.size());
        assertTrue(sent.get(0).get("img").getAsString().contains("/files/"));
    }
}
