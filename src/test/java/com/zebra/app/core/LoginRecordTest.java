/*
 * Follows the stored login record through one cycle: empty at the start, filled by a test login,
 * then cleared by loginout.
 */
package com.zebra.app.core;

import com.zebra.app.login.LoginModel;
import com.zebra.app.manager.UCenterManager;
import com.zebra.app.testing.TestSupport;
import com.zebra.app.utils.ZebraSharedPrefsUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The prefs-backed login record: written from the backend's login reply, read back, cleared on
 * logout.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginRecordTest {

    @Test
    public void loginRecordIsSavedReadBackAndCleared() {
        UCenterManager ucenter = UCenterManager.getInstance();
        assertTrue(ucenter.isEmptyUserData());
        // -1 is the uid reported while no login record exists; the same value comes back after
        // loginout.
        assertEquals(-1, ucenter.getUId());

        LoginModel login = TestSupport.login();
        assertTrue(login.getDetail().getUid() > 0);
        assertFalse(ucenter.isEmptyUserData());
        assertEquals(login.getDetail().getUid(), ucenter.getUId());
        assertEquals(login.getDetail().getToken(), ucenter.getToken());
        // sig is read from the record kept in prefs, which shows the whole detail was stored, not
        // just uid and token.
        assertEquals(login.getDetail().getSig(), ZebraSharedPrefsUtils.getLoginInfo().getDetail().getSig());

        ucenter.loginout();
        assertNull(ucenter.getUserData());
        assertEquals(-1, ucenter.getUId());
        // After logout the token reads as an empty string, not null.
        assertEquals("", ucenter.getToken());
    }
}
