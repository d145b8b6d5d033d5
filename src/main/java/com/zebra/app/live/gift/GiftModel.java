package com.zebra.app.live.gift;

import com.zebra.app.http.BaseModel;

import java.util.List;

/**
 * Reply of /gift/list: the gifts and their price in zebra beans. A sent gift travels through the
 * room as DetailBean JSON with its sender's name and avatar.
 */
public class GiftModel extends BaseModel {
    private List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        return detail;
    }

    public static class DetailBean {
        private int id;
        private String title;
        private int zebraBean;
        private String imageUrl;
        private String senderName;
        private String sendUserAvatar;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getZebraBean() {
            return zebraBean;
        }

        public String getImageUrl() {
            return imageUrl;
        }

        public String getSenderName() {
            return senderName;
        }

        public void setSenderName(String senderName) {
            this.senderName = senderName;
        }

        public String getSendUserAvatar() {
            return sendUserAvatar;
        }

        public void setSendUserAvatar(String sendUserAvatar) {
            this.sendUserAvatar = sendUserAvatar;
        }
    }
}
