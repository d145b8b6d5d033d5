/*
 * Tests the launcher against the stub backend, which setUp obtains before each test, including
 * those that never log in. One test stores a login first and expects MainActivity at once. Two
 * hand WeChat's auth answer to WXEntryActivity through WeChat.deliverAuth, and one taps the login
 * button with no WeChat installed. Ui.started() gives the next started activity, or null if none
 * was started.
 */
package com.zebra.app.main;

import com.zebra.app.LoginActivity;
import com.zebra.app.R;
import com.zebra.app.manager.UCenterManager;
import com.zebra.app.start.WeChat;
import com.zebra.app.testing.TestSupport;
import com.zebra.app.testing.Ui;
import com.zebra.app.wxapi.WXEntryActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The launcher: a stored login goes straight on; otherwise WeChat's answer (delivered to
 * WXEntryActivity) logs in through /index; without WeChat the tap asks to install it.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @Before
    public void setUp() {
        TestSupport.backend();
    }

    @Test
    public void storedLoginOpensMainAtOnce() {
        TestSupport.login();
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // With a stored login, the launcher starts MainActivity and finishes itself during setup.
        assertEquals(MainActivity.class.getName(), Ui.started().getComponent().getClassName());
        assertTrue(login.isFinishing());
    }

    @Test
    public void weChatAnswerLogsInThroughIndex() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        assertNull(Ui.started());
        // A success answer with a code; /index is expected to log in uid 3 with nickname 小斑马.
        WXEntryActivity entry = WeChat.deliverAuth(0, "seed-viewer");
        assertTrue(entry.isFinishing());
        // The launcher finishes only after /index answers, so the test waits for that.
        TestSupport.waitFor(login::isFinishing);
        assertEquals(MainActivity.class.getName(), Ui.started().getComponent().getClassName());
        assertEquals(3, UCenterManager.getInstance().getUId());
        assertEquals("小斑马", UCenterManager.getInstance().getUserData().getDetail().getNickname());
    }

    @Test
    public void deniedAnswerStaysLoggedOut() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // An error answer with no code.
        WeChat.deliverAuth(-4, null);
        // A wait that is already met, letting pending work run before the checks.
        TestSupport.waitFor(() -> true);
        assertFalse(login.isFinishing());
        assertNull(UCenterManager.getInstance().getUserData());
    }

    @Test
    public void withoutWeChatAsksToInstallIt() {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // No WeChat app exists on the test device, so the tap only shows the install toast.
        login.findViewById(R.id.login_layout).performClick();
        assertEquals("请安装微信", ShadowToast.getTextOfLatestToast());
        assertNull(Ui.started());
    }
}
