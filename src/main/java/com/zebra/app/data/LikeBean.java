package com.zebra.app.data;

import com.zebra.app.http.BaseModel;

/**
 * Reply of a like; detail is "已赞" when the item is now liked.
 */
public class LikeBean extends BaseModel {
    private String detail;

    public String getDetail() {
        return detail;
    }
}
