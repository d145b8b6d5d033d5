package com.zebra.app.shopping.domain.model;

import java.util.ArrayList;

/**
 * 用户的全部收货地址
 */
public class UserAddressListData extends ArrayList<UserAddress> {
}
