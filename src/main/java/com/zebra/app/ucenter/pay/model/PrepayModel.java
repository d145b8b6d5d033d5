package com.zebra.app.ucenter.pay.model;

import com.zebra.app.http.BaseModel;

/**
 * Reply of /order/wx/pay/gift: the order and, in detail.detail, the WeChat Pay prepay fields.
 */
public class PrepayModel extends BaseModel {

    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public static class DetailBean {
        private PayBean detail;

        public PayBean getDetail() {
            return detail;
        }

        public static class PayBean {
            private String appId;
            private String partnerid;
            private String prepayid;
            private String nonceStr;
            private String timeStamp;
            private String paySign;

            public String getAppId() {
                return appId;
            }

            public String getPartnerid() {
                return partnerid;
            }

            public String getPrepayid() {
                return prepayid;
            }

            public String getNonceStr() {
                return nonceStr;
            }

            public String getTimeStamp() {
                return timeStamp;
            }

            public String getPaySign() {
                return paySign;
            }
        }
    }
}
