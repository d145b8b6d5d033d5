/*
 * Holds one page of a follow or fan list. detail wraps list, and each entry there gives a user's
 * nickname, introduction and avatar URL.
 */
package com.zebra.app.live.model;

import com.zebra.app.http.BaseModel;

import java.util.List;

/**
 * Reply of /follow/follows and /follow/fans: one page of users.
 */
public class FollowListModel extends BaseModel {

    /**
     * Null when the reply carries no detail, and the inner list can be null too, so check both
     * before iterating.
     */
    private FollowBean detail;

    public FollowBean getDetail() {
        return detail;
    }

    public static class FollowBean {
        private List<ItemBean> list;

        public List<ItemBean> getList() {
            return list;
        }

        public static class ItemBean {
            private String nickName;
            private String introduction;
            private String headImage;

            public String getNickName() {
                return nickName;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getHeadImage() {
                return headImage;
            }
        }
    }
}
