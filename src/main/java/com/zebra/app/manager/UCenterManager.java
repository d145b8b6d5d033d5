/*
 * Wraps the login data kept by ZebraSharedPrefsUtils and derives the current user's id, token and
 * logged-in state from it. Each getter calls ZebraSharedPrefsUtils.getLoginInfo() rather than
 * holding a field here.
 */
package com.zebra.app.manager;

import com.zebra.app.login.LoginModel;
import com.zebra.app.utils.ZebraSharedPrefsUtils;

public class UCenterManager {
    public static UCenterManager mInstances;

    public static UCenterManager getInstance() {
        if (null == mInstances) {
            mInstances = new UCenterManager();
        }
        return mInstances;
    }

    public void saveUserLoginData(LoginModel loginData) {
        if (loginData != null) {
            ZebraSharedPrefsUtils.saveLoginData(loginData);
        }
    }

    public LoginModel getUserData() {
        return ZebraSharedPrefsUtils.getLoginInfo();
    }

    public LoginModel getLoginModel() {
        return ZebraSharedPrefsUtils.getLoginInfo();
    }

    public boolean isEmptyUserData() {
        return null == getUserData();
    }

    /**
     * @return 当前用户uid，未登录时为 -1
     */
    public int getUId() {
        // Both the login model and its detail must be present before the uid is read.
        if (null != getUserData() && null != getUserData().getDetail()) {
            return getUserData().getDetail().getUid();
        }
        return -1;
    }

    public String getToken() {
        if (null != getUserData() && null != getUserData().getDetail())
            return getUserData().getDetail().getToken();
        // Without stored detail the token is the empty string, not null.
        return "";
    }

    public void clearCache() {
        ZebraSharedPrefsUtils.clearCache();
    }

    public void loginout() {
        // Logout saves null as the login data, which is separate from clearCache().
        ZebraSharedPrefsUtils.saveLoginData(null);

    }
}
