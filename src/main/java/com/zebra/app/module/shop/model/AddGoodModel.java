package com.zebra.app.module.shop.model;

/**
 * Detail of an added good; nothing reads its fields.
 */
public class AddGoodModel {
}
