/*
 * Reply model carrying one int detail alongside BaseModel's code and message.
 */
package com.zebra.app.data;

import com.zebra.app.http.BaseModel;

public class RedDotModel extends BaseModel {


    private int detail;

    public int getDetail() {
        return detail;
    }

    public void setDetail(int detail) {
        this.detail = detail;
    }
}
