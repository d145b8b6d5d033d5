/*
 * Response whose detail is the user's full list of addresses.
 */
package com.zebra.app.shopping.domain.model.response;

import com.zebra.app.shopping.domain.model.UserAddressListData;

public class UserAddressListResponse extends NetResponseModelBase {
    private UserAddressListData detail;

    @Override
    public UserAddressListData getDetail() {
        return detail;
    }
}
