/*
 * Maps the create-live reply. Callers read the new room and its host from getDetailX().
 */
package com.zebra.app.live.createlive.model;

import com.google.gson.annotations.SerializedName;
import com.zebra.app.http.BaseModel;

/**
 * Reply of /live/create: the new live (its id is the room number) and its host.
 */
public class CreateLiveRoomMOdel extends BaseModel {
    /**
     * The JSON key stays "detail"; the annotation lets the Java field carry a different name.
     */
    @SerializedName("detail")
    private DetailBean detailX;

    public DetailBean getDetailX() {
        return detailX;
    }

    public static class DetailBean {
        private int id;
        private int uid;
        private String headImage;
        private String nickName;

        public int getId() {
            return id;
        }

        /**
         * The setters let the id and uid be changed after parsing.
         */
        public void setId(int id) {
            this.id = id;
        }

        public int getUid() {
            return uid;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public String getHeadImage() {
            return headImage;
        }

        public String getNickName() {
            return nickName;
        }
    }
}
