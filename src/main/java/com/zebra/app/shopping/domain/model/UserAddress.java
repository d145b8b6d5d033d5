/*
 * Mutable address with public fields that callers set directly; isCommon is compared as a string,
 * not a boolean.
 */
package com.zebra.app.shopping.domain.model;

/**
 * 收货地址；id 为空表示尚未保存到服务端。isCommon 为 "1" 的是常用地址
 */
public class UserAddress extends FakeSmiModelBase {
    public String id;
    public String name;
    public String phone;
    public String zone;
    public String address;
    public String isCommon;
}
