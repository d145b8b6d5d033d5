package com.zebra.app.live.model;

import com.zebra.app.http.BaseModel;

import java.util.List;

/**
 * Reply of /live/audience/list: the viewers now in the room.
 */
public class LiveAudienceModel extends BaseModel {
    private List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        return detail;
    }

    public static class DetailBean {
        private String headImage;

        public String getHeadImage() {
            return headImage;
        }
    }
}
