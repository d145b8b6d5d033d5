/*
 * Maps one page of a moment-list reply: detail holds a list of entries, each with an id, author
 * fields, media links and a title, all read-only once filled.
 */
package com.zebra.app.moment.momenttab.MomentListModel;

import com.zebra.app.http.BaseModel;

import java.util.List;

/**
 * Reply of /moment: one page of a category's moments.
 */
public class MomentListDataModel extends BaseModel {
    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public static class DetailBean {
        /**
         * Null, not empty, when the reply has no list, since no initializer is set.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            /**
             * This int id reads 0 when absent, which can't be told apart from a real 0.
             */
            private int id;
            private String nickName;
            private String profile;
            /**
             * residenceTime is text; nothing here parses it.
             */
            private String residenceTime;
            private String headImg;
            private String coverImg;
            /**
             * videoUrl and coverImg are both kept, and nothing here chooses between them.
             */
            private String videoUrl;
            private String title;

            public int getId() {
                return id;
            }

            public String getNickName() {
                return nickName;
            }

            public String getProfile() {
                return profile;
            }

            public String getResidenceTime() {
                return residenceTime;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public String getVideoUrl() {
                return videoUrl;
            }

            public String getTitle() {
                return title;
            }
        }
    }
}
