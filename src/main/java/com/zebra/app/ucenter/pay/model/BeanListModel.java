package com.zebra.app.ucenter.pay.model;

import com.zebra.app.http.BaseModel;
import com.zebra.app.live.gift.GiftModel;

import java.util.List;

/**
 * Reply of /gift/list with type 2: the zebra-bean packs on sale, rows of the same shape as the
 * live gifts (type 0).
 */
public class BeanListModel extends BaseModel {

    private List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        return detail;
    }

    public static class DetailBean extends GiftModel.DetailBean {
    }
}
