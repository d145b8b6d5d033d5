/*
 * Holds one page of message rows as a detail object with a list, read only through getters. Each
 * row carries a moment id and title, along with the commenter's nickname, image, content and
 * creation time.
 */
package com.zebra.app.ucenter.message;

import com.zebra.app.http.BaseModel;

import java.util.List;

/**
 * Reply of /message: one page of comments left on the user's moments.
 */
public class MessageListModel extends BaseModel {

    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public static class DetailBean {
        /**
         * getList returns this as is, so it is null when it was never set.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * Reads 0 when never set.
             */
            private int momentId;
            private String commentUserNickname;
            private String commentUserImg;
            private String content;
            /**
             * Kept as a string; nothing here parses it.
             */
            private String createTime;
            private String momentTitle;

            public int getMomentId() {
                return momentId;
            }

            public String getCommentUserNickname() {
                return commentUserNickname;
            }

            public String getCommentUserImg() {
                return commentUserImg;
            }

            public String getContent() {
                return content;
            }

            public String getCreateTime() {
                return createTime;
            }

            public String getMomentTitle() {
                return momentTitle;
            }
        }
    }
}
