/*
 * Holds the login reply under detail: the user id, token, sig, avatar URL and nickname. All are
 * set by deserialisation and read through getters only.
 */
package com.zebra.app.login;

import com.zebra.app.http.BaseModel;

/**
 * Reply of the WeChat-code login; kept in prefs as the login record.
 */
public class LoginModel extends BaseModel {
    /**
     * Null if the reply has no detail, so check it before reading any login field.
     */
    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public static class DetailBean {
        private int uid;
        private String token;
        private String sig;
        private String headimgurl;
        private String nickname;

        public int getUid() {
            return uid;
        }

        public String getToken() {
            return token;
        }

        public String getSig() {
            return sig;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public String getNickname() {
            return nickname;
        }
    }
}
