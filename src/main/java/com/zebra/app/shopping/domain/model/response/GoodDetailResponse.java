/*
 * Response whose detail is the full product, with its images and seller.
 */
package com.zebra.app.shopping.domain.model.response;

import com.zebra.app.shopping.domain.model.GoodDetailData;

public class GoodDetailResponse extends NetResponseModelBase {
    private GoodDetailData detail;

    @Override
    public GoodDetailData getDetail() {
        return detail;
    }
}
