package com.zebra.app.ucenter.favourt.model;

import com.zebra.app.http.BaseModel;

import java.util.List;

/**
 * Reply of /favorite: one page of the moments the user keeps.
 */
public class FavoriteModel extends BaseModel {

    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public static class DetailBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int momentId;
            private String nickName;
            private String profile;
            private String residenceTime;
            private String headImg;
            private String coverImg;
            private String videoUrl;
            private String title;

            public int getMomentId() {
                return momentId;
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
