/*
 * Maps the detail of one live: its host, counts, gift earnings, time span and whether the current
 * user follows the host. The fields are filled by deserialisation; only siFollowed can be changed
 * afterwards.
 */
package com.zebra.app.live.model;

import com.zebra.app.http.BaseModel;

/**
 * Reply of /live/id: one live with its host, viewers, the host's followers, the coins its gifts
 * earned and its start and end (ms).
 */
public class LiveDetailModel extends BaseModel {
    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public static class DetailBean {
        private int id;
        private int uid;
        private String headImage;
        private String nickName;
        private int viewCount;
        private int followerCount;
        private int zebraCoin;
        /**
         * Start and end are in milliseconds. Their difference is the length, e.g. 3,600,000 ms is
         * one hour.
         */
        private long startTime;
        private long endTime;
        /**
         * Whether the current user follows the host. The setter lets this be changed locally after
         * parsing without fetching the detail again.
         */
        private boolean siFollowed;

        public int getId() {
            return id;
        }

        public int getUid() {
            return uid;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getNickName() {
            return nickName;
        }

        public int getViewCount() {
            return viewCount;
        }

        public int getFollowerCount() {
            return followerCount;
        }

        public int getZebraCoin() {
            return zebraCoin;
        }

        public long getStartTime() {
            return startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public boolean isSiFollowed() {
            return siFollowed;
        }

        public void setSiFollowed(boolean siFollowed) {
            this.siFollowed = siFollowed;
        }
    }
}
