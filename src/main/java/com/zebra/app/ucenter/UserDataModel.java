/*
 * Holds the user profile as a detail object with only getters. Two checks read whether the
 * identity details and the withdrawal account are filled in.
 */
package com.zebra.app.ucenter;

import android.text.TextUtils;

import com.zebra.app.http.BaseModel;

/**
 * The user's profile, as /userInfo/get sends it; also kept in prefs.
 */
public class UserDataModel extends BaseModel {
    /**
     * Null until it is set from outside this class, and getDetail returns it as is, so callers
     * check it before reading the profile.
     */
    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public static class DetailBean {
        private String headImage;
        private String nickName;
        private String occupation;
        private String introduce;
        private String realname;
        private String id5;
        private String zfbAccount;
        /**
         * These ints read 0 when never set, and the getters cannot tell that apart from a real
         * zero.
         */
        private int sex;
        private int fansCount;
        private int followCount;
        private int favoriteCount;
        private int zebraBean;
        private int amount;

        public String getHeadImage() {
            return headImage;
        }

        public String getNickName() {
            return nickName;
        }

        public String getOccupation() {
            return occupation;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getRealname() {
            return realname;
        }

        public String getId5() {
            return id5;
        }

        public String getZfbAccount() {
            return zfbAccount;
        }

        public int getSex() {
            return sex;
        }

        public int getFansCount() {
            return fansCount;
        }

        public int getFollowCount() {
            return followCount;
        }

        public int getFavoriteCount() {
            return favoriteCount;
        }

        public int getZebraBean() {
            return zebraBean;
        }

        public int getAmount() {
            return amount;
        }

        /**
         * Verified: a real name and an id number are on record.
         */
        public boolean hasVerifiedIdentity() {
            // TextUtils.isEmpty counts null and "" alike, so both fields must hold at least one
            // character; for example, realname "A" with id5 null gives false.
            return !TextUtils.isEmpty(realname) && !TextUtils.isEmpty(id5);
        }

        public boolean hasWithdrawAccount() {
            // Applies the same test to zfbAccount alone, so null or "" gives false.
            return !TextUtils.isEmpty(zfbAccount);
        }
    }
}
