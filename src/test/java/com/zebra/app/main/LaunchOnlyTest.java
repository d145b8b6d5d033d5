package com.zebra.app.main;

import android.content.res.ColorStateList;
import android.support.design.widget.BottomNavigationView;
import android.support.v4.graphics.ColorUtils;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RadioButton;
import android.widget.ViewAnimator;

import com.google.gson.JsonObject;
import com.zebra.app.R;
import com.zebra.app.test.TestActivity;
import com.zebra.app.test.TestListActivity;
import com.zebra.app.testing.TestSupport;
import com.zebra.app.testing.Ui;
import com.zebra.app.thirdparty.okhttp.OkHttpUtils;
import com.zebra.stubserver.Store;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.Dispatcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The screens nothing opens: HomeActivity shows its pager once the live login answers, its checked
 * tab readable on the white bar and unlike the others, back closing it when it is not the task
 * root; TestActivity and TestListActivity open (one choice across TestList's two rows), an empty
 * gift list showing no gift.
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchOnlyTest {

    @Test
    public void homeShowsItsTabsAfterTheLiveLogin() {
        TestSupport.login();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.waitFor(() -> ((ViewAnimator) home.findViewById(R.id.home_switcher)).getDisplayedChild() == 1);
        assertEquals(4, ((ViewPager) home.findViewById(R.id.home_vp)).getAdapter().getCount());
        ColorStateList tabs = ((BottomNavigationView) home.findViewById(R.id.home_nav)).getItemTextColor();
        int checked = tabs.getColorForState(new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, 0);
        assertNotEquals(tabs.getDefaultColor(), checked);
        assertTrue(ColorUtils.calculateContrast(checked, home.getResources().getColor(R.color.tab_main_layout_bgcolor)) >= 4.5);
        // Not the task root: back closes it at once.
        shadowOf(home).setIsTaskRoot(false);
        home.onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void testScreensOpen() {
        TestSupport.login();
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        assertFalse(test.isFinishing());
        // With no gifts on the server, 送礼物 shows none.
        Store.Table gifts = TestSupport.backend().store().table("gifts");
        for (JsonObject gift : gifts.all()) {
            gifts.remove(gift);
        }
        Ui.tap(test.findViewById(R.id.sendGift));
        Dispatcher net = OkHttpUtils.getInstance().getOkHttpClient().dispatcher();
        TestSupport.waitFor(() -> net.runningCallsCount() + net.queuedCallsCount() == 0);
        TestSupport.waitFor(() -> true);
        assertEquals(View.GONE, test.findViewById(R.id.gift_layout).getVisibility());
        TestListActivity list = Robolectric.buildActivity(TestListActivity.class).setup().get();
        RadioButton one = list.findViewById(R.id.item_show_1);
        RadioButton five = list.findViewById(R.id.item_show_5);
        Ui.tap(one);
        Ui.tap(five);
        assertTrue(five.isChecked());
        assertFalse(one.isChecked());
    }
}
