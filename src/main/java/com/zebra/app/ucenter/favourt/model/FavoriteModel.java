package com.zebra.app.ucenter.favourt.model;

import com.zebra.app.http.BaseModel;
import com.zebra.app.moment.momenttab.MomentListModel.MomentListDataModel;

import java.util.List;

/**
 * Reply of /favorite: one page of the moments the user keeps, each a moment list row plus its
 * momentId.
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

        public static class ListBean extends MomentListDataModel.DetailBean.ListBean {
            private int momentId;

            public int getMomentId() {
                return momentId;
            }
        }
    }
}
