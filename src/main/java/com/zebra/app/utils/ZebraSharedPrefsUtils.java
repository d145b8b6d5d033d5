/*
 * Stores the publish draft, user data and login data as JSON under fixed keys, using the inherited
 * SharedPrefsUtils helpers, and can wipe the default preferences file. Each value has a save
 * method and a get method keyed by the constants below.
 */
package com.zebra.app.utils;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.zebra.app.login.LoginModel;
import com.zebra.app.moment.momenttab.publish.PublishData;
import com.zebra.app.thirdparty.utils.ApplicationUtils;
import com.zebra.app.thirdparty.utils.SharedPrefsUtils;
import com.zebra.app.ucenter.UserDataModel;

/**
 * 本地化存储
 */

public class ZebraSharedPrefsUtils extends SharedPrefsUtils {

    /**
     * 发布信息数据
     */
    private static final String KEY_PUBLISH_INFO = "KEY_PUBLISH_INFO";

    /**
     * 用户信息
     */
    private final static String KEY_USER_DATA_INFO="key_User_data_info";

    /**
     * 登录信息
     */
    private final static String KEY_USER_LOGIN_DATA_INFO="key_User_login_data_info";

    public static void savePublishData(PublishData publishData) {
        saveJson(KEY_PUBLISH_INFO, publishData);
    }

    public static PublishData getPublishData() {
        return getJson(KEY_PUBLISH_INFO, PublishData.class);
    }

    public static void clearPublishData() {
        // Clears by saving "{}" through saveJson instead of removing the key.
        saveJson(KEY_PUBLISH_INFO, "{}");
    }
    /** 保存user数据model */
    public static void saveUserData(UserDataModel usrModel) {
        // A null model is ignored, leaving any earlier user data in place.
        if (null != usrModel) {
            saveJson(KEY_USER_DATA_INFO, usrModel, false);
        }
    }

    /** 获取user数据model */
    public static UserDataModel getUserData() {
        return getJson(KEY_USER_DATA_INFO, UserDataModel.class);
    }

    /**
     * A null model clears the saved login data.
     */
    public static void saveLoginData(LoginModel loginModel){
        if (null!=loginModel){
            saveJson(KEY_USER_LOGIN_DATA_INFO,loginModel,false);
        } else {
            // An empty string replaces the stored JSON; what getLoginInfo then returns depends on
            // the inherited getJson.
            setStringPreference(KEY_USER_LOGIN_DATA_INFO, "");
        }
    }

    public static LoginModel getLoginInfo(){
        return getJson(KEY_USER_LOGIN_DATA_INFO,LoginModel.class);
    }

    public static void clearCache(){
        // Clears every entry of the default preferences file in one synchronous commit.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(ApplicationUtils.getApplication());
        SharedPreferences.Editor edit = preferences.edit();
        edit.clear().commit();
    }

}
