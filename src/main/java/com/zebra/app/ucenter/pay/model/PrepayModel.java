package com.zebra.app.ucenter.pay.model;

import com.zebra.app.http.BaseModel;
import com.zebra.app.shopping.basic.pay.wxpay.WxpayInfo;

/**
 * Reply of /order/wx/pay/gift: the order and, in detail.detail, the WeChat Pay prepay fields.
 */
public class PrepayModel extends BaseModel {

    private DetailBean detail;

    public DetailBean getDetail() {
        return detail;
    }

    public static class DetailBean {
        private WxpayInfo detail;

        public WxpayInfo getDetail() {
            return detail;
        }
    }
}
