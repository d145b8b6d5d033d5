/*
 * Maps the reply for a single moment: detail carries its text, media links, author fields and
 * counters, all read-only except the follow flag. Private fields without setters are filled only
 * by reflection, so ints read 0 and Strings read null when the reply omits them.
 */
package com.zebra.app.moment.momenttab.MomentListModel;

import com.zebra.app.http.BaseModel;

/**
 * Reply of /moment/find: one moment with its author and counts.
 */
public class MomentDetailDataModel extends BaseModel {
    /**
     * Null when the reply had no detail, so check it before reading.
     */
    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public static class DetailBean {
        private int uid;
        /**
         * The only mutable field, so the follow state can change in place while the rest stays as
         * received.
         */
        private boolean isfollowed;
        /**
         * The body comes both as html and as content; neither is checked or parsed here.
         */
        private String html;
        private String title;
        private String residenceTime;
        private int visitCount;
        private String headImg;
        private String nickName;
        private String profile;
        private int favorite;
        private int thumbUp;
        private String videoUrl;
        private String content;
        private String shareUrl;
        private String coverImg;

        public int getUid() {
            return uid;
        }

        /**
         * The getter and setter take their names from the field isfollowed, which gives
         * isIsfollowed.
         */
        public boolean isIsfollowed() {
            return isfollowed;
        }

        public void setIsfollowed(boolean isfollowed) {
            this.isfollowed = isfollowed;
        }

        public String getHtml() {
            return html;
        }

        public String getTitle() {
            return title;
        }

        public String getResidenceTime() {
            return residenceTime;
        }

        public int getVisitCount() {
            return visitCount;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getNickName() {
            return nickName;
        }

        public String getProfile() {
            return profile;
        }

        public int getFavorite() {
            return favorite;
        }

        public int getThumbUp() {
            return thumbUp;
        }

        public String getVideoUrl() {
            return videoUrl;
        }

        public String getContent() {
            return content;
        }

        public String getShareUrl() {
            return shareUrl;
        }

        public String getCoverImg() {
            return coverImg;
        }
    }
}
