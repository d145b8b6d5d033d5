/*
 * Response whose detail is one saved address.
 */
package com.zebra.app.shopping.domain.model.response;

import com.zebra.app.shopping.domain.model.UserAddress;

public class UserAddressResponse extends NetResponseModelBase {
    private UserAddress detail;

    @Override
    public UserAddress getDetail() {
        return detail;
    }
}
