package com.zebra.app.shopping;

import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;

import com.zebra.app.base.ConstantsUrlForShopping;
import com.zebra.app.shopping.basic.WsFragment;
import com.zebra.app.shopping.screens.main.ShoppingMainFragment;
import com.zebra.app.testing.TestSupport;
import com.zebra.app.testing.Ui;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The two screens nothing opens yet open when hosted: the web page loads its url, the shopping
 * home sets up its goods list (banner row first) and ends a refresh that fails.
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

        // a refresh whose goods request fails (network off) ends
        TestSupport.waitFor(() -> main.lvSuggestion.lvList.getAdapter().getItemCount() > 1);
        ConstantsUrlForShopping.sHost = "http://127.0.0.1:1";
        // the header jumps instead of animating (its animation can't run here)
        main.lvSuggestion.ptrClassicFrameLayout.setDurationToCloseHeader(0);
        main.lvSuggestion.ptrClassicFrameLayout.autoRefresh(true);
        assertTrue(main.lvSuggestion.ptrClassicFrameLayout.isRefreshing());
        TestSupport.waitFor(() -> ShadowToast.showedToast("加载商品列表失败"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(main.lvSuggestion.ptrClassicFrameLayout.isRefreshing());
    }
}
