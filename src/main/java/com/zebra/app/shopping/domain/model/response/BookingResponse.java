/*
 * Response to placing an order; its detail holds the order number, amount and WeChat Pay fields.
 */
package com.zebra.app.shopping.domain.model.response;

import com.zebra.app.shopping.domain.model.BookingResultData;

public class BookingResponse extends NetResponseModelBase {
    private BookingResultData detail;

    @Override
    public BookingResultData getDetail() {
        return detail;
    }
}
