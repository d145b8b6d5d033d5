package com.zebra.app.ucenter.pay.model;

import com.zebra.app.http.BaseModel;

import java.util.List;

/**
 * Reply of /gift/list with type 2: the zebra-bean packs on sale.
 */
public class BeanListModel extends BaseModel {

    private List<DetailBean> detail;

    public List<DetailBean> getDetail() {
        return detail;
    }

    public static class DetailBean {
        private int id;
        private String title;
        private int zebraBean;

        public int getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public int getZebraBean() {
            return zebraBean;
        }
    }
}
