package com.zebra.app.main;

import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.ViewAnimator;

import com.zebra.app.R;
import com.zebra.app.test.TestActivity;
import com.zebra.app.test.TestListActivity;
import com.zebra.app.testing.TestSupport;
import com.zebra.app.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * The screens nothing opens: HomeActivity shows its pager once the live login answers;
 * TestActivity and TestListActivity open (one choice across TestList's two rows).
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchOnlyTest {

    @Test
    public void homeShowsItsTabsAfterTheLiveLogin() {
        TestSupport.login();
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        TestSupport.waitFor(() -> ((ViewAnimator) home.findViewById(R.id.home_switcher)).getDisplayedChild() == 1);
        assertEquals(4, ((ViewPager) home.findViewById(R.id.home_vp)).getAdapter().getCount());
    }

    @Test
    public void testScreensOpen() {
        TestSupport.login();
        TestActivity test = Robolectric.buildActivity(TestActivity.class).setup().get();
        assertFalse(test.isFinishing());
        TestListActivity list = Robolectric.buildActivity(TestListActivity.class).setup().get();
        RadioButton one = list.findViewById(R.id.item_show_1);
        RadioButton five = list.findViewById(R.id.item_show_5);
        Ui.tap(one);
        Ui.tap(five);
        assertTrue(five.isChecked());
        assertFalse(one.isChecked());
    }
}
