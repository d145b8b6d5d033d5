package com.zebra.app.data;

import com.zebra.app.http.BaseModel;

/**
 * A detail of any shape means the user follows; none means not.
 */
public class FollowStatusModel extends BaseModel {
    private Object detail;

    public Object getDetail() {
        return detail;
    }
}
