/*
 * PublishActivity is opened as a user opens it: from MomentFragment's send-menu popup, through the
 * intent its host starts. Tests fill the form step by step and press publish, and each press is
 * checked by the toast it produces. The picture test meets each check message in turn: category,
 * title, content, photo and 140 characters. Saved moments are read back from the store by the
 * logged-in uid, and upload results that the screen keeps but never shows are read by reflection.
 */
package com.zebra.app.moment;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.support.design.widget.TabLayout;
import android.support.v7.app.AppCompatActivity;
import android.widget.EditText;
import android.widget.ListView;

import com.google.gson.JsonObject;
import com.zebra.app.R;
import com.zebra.app.main.MomentFragment;
import com.zebra.app.moment.momenttab.publish.PublishActivity;
import com.zebra.app.testing.TestSupport;
import com.zebra.app.testing.Ui;
import com.zebra.app.utils.ZebraSharedPrefsUtils;
import com.zebra.stubserver.Json;
import com.zebra.stubserver.Store;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.util.List;

import static com.zebra.app.testing.Ui.tapDialogItem;
import static com.zebra.app.testing.Ui.text;
import static com.zebra.app.testing.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Publishing from the send menu: picture and text (pictures uploaded into the text), or a video
 * with its cover; the screen's own checks; the draft kept on leaving.
 */
@RunWith(RobolectricTestRunner.class)
public class PublishMomentTest {
    private Store store;
    /**
     * The logged-in user's id; newest() picks only this user's moments.
     */
    private int uid;

    @Before
    public void setUp() {
        store = TestSupport.backend().store();
        uid = TestSupport.login().getDetail().getUid();
        // Clearing the saved draft keeps fields from an earlier test from filling the form.
        ZebraSharedPrefsUtils.clearPublishData();
        // Camera, audio and storage are granted up front, so picking media never waits on a
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @Test
    public void pictureAndTextWithItsChecksThenShowsInItsCategory() throws IOException {
        PublishActivity screen = openFromSendMenu(R.id.choose_img);
        assertEquals("发布图文", text(screen, R.id.title));
        publish(screen, "请选择一个分类！");
        pickCategory(screen, "设计");
        assertEquals("发布至：设计", text(screen, R.id.pubilsh_send_tx));
        publish(screen, "请输入一个标题！");
        type(screen, R.id.pubilsh_title_tx, "新做的耳钉");
        publish(screen, "请输入内容！");
        type(screen, R.id.pubilsh_content_tx, "用了一块小料。");
        publish(screen, "请选择至少一张照片！");

        screen.findViewById(R.id.pubilsh_add_pic_img).performClick();
        // tapDialogItem(1) picks the second choice in the picture-source dialog; the request it
        // starts is answered with a PNG file.
        tapDialogItem(1);
        Ui.answer(screen, shadowOf(screen).getNextStartedActivityForResult().intent, file("photo.png", Ui.png()));
        final EditText content = (EditText) screen.findViewById(R.id.pubilsh_content_tx);
        TestSupport.waitFor(() -> content.getText().toString().contains("<img src=\"http://"));
        publish(screen, "请至少输入140个字！");
        // new char[140] holds 140 '\0' characters, and replacing them gives 140 字, enough to pass
        // the 140-character check.
        content.append(new String(new char[140]).replace('\0', '字'));
        publish(screen, "发布成功！");
        assertTrue(screen.isFinishing());

        JsonObject saved = newest();
        // Column 2 is 设计, the same category as tab index 1 and the "2" that shows() looks for;
        // type 0 marks picture and text, and the video test expects 1.
        assertEquals(2, Json.num(saved, "columnId"));
        assertEquals(0, Json.num(saved, "type"));
        // The html holds an img tag with width 100% whose src equals coverImg, so the uploaded
        // picture also serves as the cover.
        assertTrue(Json.str(saved, "html").contains("<img src=\"" + Json.str(saved, "coverImg") + "\" width=\"100%\"/>"));
        // The content keeps the typed text but has no URL, so the image tag is taken out of the
        // plain content.
        assertTrue(Json.str(saved, "content").contains("用了一块小料。") && !Json.str(saved, "content").contains("http://"));

        MomentFragment moments = new MomentFragment();
        Ui.tab(moments);
        final TabLayout tabs = (TabLayout) moments.getView().findViewById(R.id.tabLayout);
        TestSupport.waitFor(() -> tabs.getTabCount() > 1);
        // Tab index 1 is 设计, and its list must come to show the new title.
        tabs.getTabAt(1).select();
        TestSupport.waitFor(() -> shows(moments, "新做的耳钉"));
    }

    @Test
    public void videoWithItsCover() throws IOException {
        PublishActivity screen = openFromSendMenu(R.id.choose_vedio);
        assertEquals("发布视频", text(screen, R.id.title));
        pickCategory(screen, "热门");
        type(screen, R.id.pubilsh_title_tx, "打磨");
        type(screen, R.id.pubilsh_content_tx, "打磨一只银镯");
        publish(screen, "请上传视频！");

        screen.findViewById(R.id.pubilsh_video_fv).performClick();
        // The clip is four bytes rather than a real video; its duration and frame come from the
        // shadow registrations below.
        File video = file("clip.mp4", new byte[]{0, 0, 0, 24});
        Bitmap frame = Bitmap.createBitmap(4, 3, Bitmap.Config.ARGB_8888);
        Intent picked = shadowOf(screen).getNextStartedActivityForResult().intent;
        assertEquals("video/*", picked.getType());
        // The picker copies the clip to cache/video_<ms>.mp4: each name of the next seconds reads as a 3 s clip.
        long now = System.currentTimeMillis();
        // One name is registered for each millisecond from now to now + 2999, 3000 names in all,
        // each with duration "3000" and a frame at time 10, so any copy made within three seconds
        // is recognised.
        for (long t = now; t < now + 3000; t++) {
            String copy = new File(screen.getCacheDir(), "video_" + t + ".mp4").getAbsolutePath();
            ShadowMediaMetadataRetriever.addMetadata(copy, MediaMetadataRetriever.METADATA_KEY_DURATION, "3000");
            ShadowMediaMetadataRetriever.addFrame(copy, 10, frame);
        }
        Ui.answer(screen, picked, video);
        assertEquals(android.view.View.VISIBLE, screen.findViewById(R.id.video_layout).getVisibility());
        // Both upload results must be non-empty before publishing; an earlier press could still
        // meet 请上传视频！.
        TestSupport.waitFor(() -> !field(screen, "videoUrl").isEmpty() && !field(screen, "firstPath").isEmpty());
        publish(screen, "发布成功！");
        JsonObject saved = newest();
        assertEquals(1, Json.num(saved, "type"));
        assertTrue(Json.str(saved, "videoUrl").endsWith(".mp4"));
        // The cover comes out as a .jpg, while the clip keeps .mp4.
        assertTrue(Json.str(saved, "coverImg").endsWith(".jpg"));
    }

    @Test
    public void draftIsKeptWhenLeavingAndRestored() {
        PublishActivity screen = openFromSendMenu(R.id.choose_img);
        pickCategory(screen, "收藏");
        type(screen, R.id.pubilsh_title_tx, "草稿标题");
        // Leaving by back keeps the draft; the reopened screen restores the title and category, so
        // publishing stops at the content check.
        screen.findViewById(R.id.back_btn).performClick();
        assertTrue(screen.isFinishing());

        PublishActivity again = openFromSendMenu(R.id.choose_img);
        assertEquals("草稿标题", text(again, R.id.pubilsh_title_tx));
        assertEquals("发布至：收藏", text(again, R.id.pubilsh_send_tx));
        publish(again, "请输入内容！");
    }

    /**
     * Each call builds a new host; the popup is read from the application's shadow, and the
     * started intent from the host's shadow.
     */
    private PublishActivity openFromSendMenu(int item) {
        MomentFragment moments = new MomentFragment();
        AppCompatActivity host = Ui.tab(moments);
        moments.getView().findViewById(R.id.right_image_menu).performClick();
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(item).performClick();
        Intent intent = shadowOf(host).getNextStartedActivity();
        return Robolectric.buildActivity(PublishActivity.class, intent).setup().get();
    }

    private void pickCategory(PublishActivity screen, String name) {
        // The click is repeated inside the wait until a dialog is showing, so a click that opens
        // nothing is tried again.
        TestSupport.waitFor(() -> {
            screen.findViewById(R.id.pubilsh_send_tx).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        ListView items = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.circle_dialog_items);
        for (int i = 0; i < items.getAdapter().getCount(); i++) {
            // Items are compared by String.valueOf; a name not in the list ends in an
            // AssertionError.
            if (name.equals(String.valueOf(items.getAdapter().getItem(i)))) {
                tapDialogItem(i);
                return;
            }
        }
        throw new AssertionError("no category " + name);
    }

    private static void publish(PublishActivity screen, String message) {
        // Resetting the toasts stops one from an earlier press from meeting the wait.
        ShadowToast.reset();
        screen.findViewById(R.id.right_menu).performClick();
        TestSupport.waitFor(() -> message.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The upload results the screen keeps until publishing (it shows neither). */
    private static String field(PublishActivity screen, String name) {
        try {
            Field f = PublishActivity.class.getDeclaredField(name);
            f.setAccessible(true);
            // A null field reads as "", so callers can test for an empty string alone.
            return f.get(screen) == null ? "" : (String) f.get(screen);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private JsonObject newest() {
        // The last row is taken as the newest, which relies on where keeping insertion order; with
        // no rows, get(-1) throws.
        List<JsonObject> mine = store.moments().where("uid", uid);
        return mine.get(mine.size() - 1);
    }

    private static boolean shows(MomentFragment moments, String title) {
        return MomentLists.titles(MomentLists.list(moments, "2")).contains(title);
    }

    private static File file(String name, byte[] bytes) throws IOException {
        // Files go in the app's files directory, and a file with the same name is overwritten.
        File f = new File(RuntimeEnvironment.getApplication().getFilesDir(), name);
        try (FileOutputStream out = new FileOutputStream(f)) {
            out.write(bytes);
        }
        return f;
    }
}
