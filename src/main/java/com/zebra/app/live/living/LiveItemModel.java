/*
 * Maps one page of the live list. detail wraps list, and each entry there is a room or a replay.
 * isLive() tells the two apart by status. A replay's recordings come from playbackInfo, and each
 * of its entries carries one video set URL.
 */
package com.zebra.app.live.living;

import com.zebra.app.http.BaseModel;

import java.util.List;

/**
 * One page of /live: live rooms (status 1) or replays (status 2), each with its host's name,
 * avatar and occupation, and a replay's recorded videos.
 */
public class LiveItemModel extends BaseModel {
    private DataEntity detail;

    public DataEntity getDetail() {
        return detail;
    }

    public static class DataEntity {
        private List<ItemData> list;

        public List<ItemData> getList() {
            return list;
        }

        public static class ItemData {
            /**
             * A long here, while the create and detail replies use int ids, so turning it into an
             * int room number needs a cast.
             */
            private long id;
            private int uid;
            private String nickName;
            private String headImage;
            private String occupation;
            private String profile;
            private String boardUrl;
            /**
             * isLive() tests only for 1, so any other value reads as not live, not just 2.
             */
            private int status;
            private int viewCount;
            /**
             * Null when the reply leaves the field out, so check before iterating.
             */
            private List<PlaybackInfo> playbackInfo;

            public long getId() {
                return id;
            }

            public int getUid() {
                return uid;
            }

            public String getNickName() {
                return nickName;
            }

            public String getHeadImage() {
                return headImage;
            }

            public String getOccupation() {
                return occupation;
            }

            public String getProfile() {
                return profile;
            }

            public String getBoardUrl() {
                return boardUrl;
            }

            /** Status 1 is a room on the air; 2 is a finished live with its replay. */
            public boolean isLive() {
                // Example: status 1 gives true; 2, or a missing field that defaults to 0, gives
                // false.
                return status == 1;
            }

            public int getViewCount() {
                return viewCount;
            }

            public List<PlaybackInfo> getPlaybackInfo() {
                return playbackInfo;
            }
        }

        public static class PlaybackInfo {
            /**
             * One recorded video set URL; a replay may list several entries.
             */
            private String videoSetUrl;

            public String getVideoSetUrl() {
                return videoSetUrl;
            }
        }
    }
}
