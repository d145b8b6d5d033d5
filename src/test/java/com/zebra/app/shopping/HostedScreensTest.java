package com.zebra.app.shopping;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.zebra.app.shopping.basic.WsFragment;
import com.zebra.app.shopping.screens.main.ShoppingMainFragment;
import com.zebra.app.testing.TestSupport;
import com.zebra.app.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * The two screens nothing opens yet open when hosted: the web page loads its url, the shopping
 * home sets up its goods list (banner row first).
 */
@RunWith(RobolectricTestRunner.class)
public class HostedScreensTest {

    @Test
    public void openWhenHosted() {
        TestSupport.login();
        Bundle args = new Bundle();
        args.putString("url", "http://example.com/help.html");
        FragmentActivity web = Ui.host(WsFragment.class, args);
        WsFragment ws = Ui.page(web);
        assertEquals("http://example.com/help.html", shadowOf(ws.ctlWebView).getLastLoadedUrl());

        FragmentActivity home = Ui.host(ShoppingMainFragment.class, new Bundle());
        ShoppingMainFragment main = Ui.page(home);
        assertEquals(0, main.lvSuggestion.lvList.getAdapter().getItemViewType(0));
    }
}
