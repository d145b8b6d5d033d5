/*
 * Each test starts from a MainActivity built by setUp after a login, so tests share no activity
 * state. The tab test taps the strip forward and then moves the pager backward, and counts
 * fragment instances of each page class in the support fragment manager after every switch. The
 * back tests depend on the shadow's task-root flag and on the main looper's clock. The cover test
 * answers the camera request by writing a JPEG into the cache and then reads the intent the screen
 * starts next.
 */
package com.zebra.app.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTabHost;
import android.support.v4.view.ViewPager;
import android.widget.TabWidget;
import android.widget.TextView;

import com.zebra.app.R;
import com.zebra.app.live.createlive.CoverPhotoSettingActivity;
import com.zebra.app.module.shop.fragment.ShopMainFragment;
import com.zebra.app.testing.TestSupport;
import com.zebra.app.testing.Ui;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The main screen: four tabs, the strip and the pager in step, each tab's page built once; back
 * twice within two seconds leaves the app, once closes a main screen that is not the task root;
 * the live tab's cover photo goes on to its settings.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private MainActivity main;

    @Before
    public void setUp() {
        // Login comes first so the activity is created with a login record already in place.
        TestSupport.login();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A condition that is already true makes this a settle step after setup, before any view
        // is read.
        TestSupport.waitFor(() -> true);
    }

    @Test
    public void tabsAndPagerInStepEachTabOnce() {
        FragmentTabHost host = main.findViewById(android.R.id.tabhost);
        ViewPager pager = main.findViewById(R.id.view_pager);
        TabWidget strip = host.getTabWidget();
        // Titles, page classes and pager items share one index: entry i of each refers to the same
        // tab.
        String[] titles = {"圈子", "精选", "直播", "我的"};
        assertEquals(4, strip.getTabCount());
        for (int i = 0; i < 4; i++) {
            assertEquals(titles[i], ((TextView) strip.getChildTabViewAt(i).findViewById(R.id.title)).getText());
        }
        Class<?>[] pages = {MomentFragment.class, ShopMainFragment.class, LiveFragment.class, UCenterFragment.class};
        for (int i = 0; i < 4; i++) {
            // Tapping tab i must move the pager to item i, and a count of exactly 1 shows the page
            // exists and was not added twice.
            Ui.tap(strip.getChildTabViewAt(i));
            assertEquals(i, pager.getCurrentItem());
            assertEquals(1, count(pages[i]));
        }
        // This walks from item 2 back to 0 through the pager, so the tab host has to follow the
        // pager, and revisiting pages that were already built must still find one instance each.
        for (int i = 2; i >= 0; i--) {
            pager.setCurrentItem(i);
            TestSupport.waitFor(() -> true);
            assertEquals(i, host.getCurrentTab());
            assertEquals(1, count(pages[i]));
        }
    }

    /**
     * Counts the fragments in the activity's support fragment manager that are instances of the
     * class: 0 means the page is not attached, 2 or more means it was built twice.
     */
    private int count(Class<?> page) {
        int count = 0;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            count += page.isInstance(f) ? 1 : 0;
        }
        return count;
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        main.onBackPressed();
        assertEquals(main.getString(R.string.exit_tip), ShadowToast.getTextOfLatestToast());
        // Advancing the main looper 2100 ms moves past the two-second window, so the next press
        // counts as a new first press and must not finish.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        main.onBackPressed();
        assertFalse(main.isFinishing());
        // This press falls within two seconds of the one before, so the screen finishes and
        // ShadowProcess records the kill of this process.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertTrue(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void backClosesTheScreenWhenItIsNotTheTaskRoot() {
        // Opened above another screen of its task.
        shadowOf(main).setIsTaskRoot(false);
        // With isTaskRoot false, a single press is enough to finish, and no process kill is
        // recorded.
        main.onBackPressed();
        assertTrue(main.isFinishing());
        assertFalse(ShadowProcess.wasKilled(android.os.Process.myPid()));
    }

    @Test
    public void coverPhotoGoesOnToItsSettings() throws Exception {
        // openCamera starts an activity for result, and its intent is kept so that this test can
        // answer it.
        main.cropImage.openCamera();
        Intent camera = shadowOf(main).getNextStartedActivityForResult().intent;
        Bitmap photo = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        // The 40x30 JPEG goes to cache/camera_photo.jpg and the result carries null data, so the
        // screen can only find the photo through that file.
        try (FileOutputStream out = new FileOutputStream(new File(main.getCacheDir(), "camera_photo.jpg"))) {
            photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        shadowOf(main).receiveResult(camera, Activity.RESULT_OK, null);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CoverPhotoSettingActivity.class.getName(), next.getComponent().getClassName());
        // The extra is a file: URI, and stripping its 5-character "file:" prefix gives a path that
        // must hold a non-empty file.
        String path = next.getStringExtra("file_path_arg");
        assertTrue(path.startsWith("file:") && new File(path.substring(5)).length() > 0);
    }
}
