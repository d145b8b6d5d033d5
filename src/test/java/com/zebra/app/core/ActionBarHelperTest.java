/*
 * Checks that the title bar helper's back, image-menu and text-menu buttons call the shared action
 * listener only when clicked, each passing its own view. The test inflates a real layout and
 * attaches the listener before showing the buttons. It then clicks them in a fixed order, so the
 * recorded ids can be compared by position.
 */
package com.zebra.app.core;

import android.view.LayoutInflater;
import android.view.View;

import com.zebra.app.R;
import com.zebra.app.utils.ActionBarHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The title bar's back and menu buttons report to the action listener when tapped, not when they
 * are shown.
 */
@RunWith(RobolectricTestRunner.class)
public class ActionBarHelperTest {

    @Test
    public void titleBarButtonsReportTaps() {
        // The layout is inflated with no parent, so the helper works on it standalone, outside any
        // activity.
        View root = LayoutInflater.from(RuntimeEnvironment.getApplication())
                .inflate(R.layout.fragment_single_ptr_loadmore_listview, null);
        ActionBarHelper helper = new ActionBarHelper(root);
        final List<Integer> taps = new ArrayList<>();
        helper.setActionClickListener(new ActionBarHelper.OnActionClickListener() {
            @Override
            public void onActionClick(View v) {
                taps.add(v.getId());
            }
        });
        helper.showTitlebarBack();
        helper.setMenuImg(R.mipmap.ic_launcher);
        helper.setRightText("保存");
        assertTrue(taps.isEmpty());
        assertEquals(View.VISIBLE, root.findViewById(R.id.back_btn).getVisibility());

        root.findViewById(R.id.back_btn).performClick();
        root.findViewById(R.id.right_image_menu).performClick();
        root.findViewById(R.id.right_menu).performClick();
        // Three clicks give three entries in click order, so each index maps to exactly one
        // button.
        assertEquals(3, taps.size());
        assertEquals(R.id.back_btn, (int) taps.get(0));
        assertEquals(R.id.right_image_menu, (int) taps.get(1));
        assertEquals(R.id.right_menu, (int) taps.get(2));
    }
}
