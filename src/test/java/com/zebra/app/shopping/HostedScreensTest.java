package com.zebra.app.shopping;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.zebra.app.R;
import com.zebra.app.shopping.basic.WsFragment;
import com.zebra.app.shopping.screens.main.ShoppingMainFragment;
import com.zebra.app.testing.TestSupport;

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
        FragmentActivity web = Shop.host(WsFragment.class, args);
        WsFragment ws = (WsFragment) web.getSupportFragmentManager().findFragmentById(R.id.layoutRoot);
        assertEquals("http://example.com/help.html", shadowOf(ws.ctlWebView).getLastLoadedUrl());

        FragmentActivity home = Shop.host(ShoppingMainFragment.class, new Bundle());
        ShoppingMainFragment main = (ShoppingMainFragment) home.getSupportFragmentManager().findFragmentById(R.id.layoutRoot);
        assertEquals(0, main.lvSuggestion.lvList.getAdapter().getItemViewType(0));
    }
}
