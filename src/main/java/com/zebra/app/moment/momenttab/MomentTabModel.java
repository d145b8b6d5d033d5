/*
 * Maps the reply that lists moment categories: detail holds entries made of an int id and a
 * display name.
 */
package com.zebra.app.moment.momenttab;

import com.zebra.app.http.BaseModel;

import java.util.List;

/**
 * Reply of /columnType: the moment categories, one tab each.
 */
public class MomentTabModel extends BaseModel {
    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public static class DetailBean {
        private List<ListBean> list;

        /**
         * Null, not empty, when the reply had no list.
         */
        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private int id;
            private String name;

            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }
        }
    }
}
