package com.tencent;

/** Stand-in for a Tencent IM user profile (not served); the app sets no nickname, remark or face there. */
public class TIMUserProfile {
    private final String identifier;

    public TIMUserProfile(String identifier) {
        this.identifier = identifier;
    }

    public String getIdentifier() {
        return identifier;
    }

    public String getNickName() {
        return "";
    }

    public String getRemark() {
        return "";
    }

    public String getFaceUrl() {
        return "";
    }
}
