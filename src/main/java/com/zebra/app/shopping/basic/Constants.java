/*
 * Shared paging settings; the fields are mutable statics, not constants.
 */
package com.zebra.app.shopping.basic;

/**
 * 常量
 */
public class Constants {
    public static int PAGE_SIZE = 100;
    public static boolean ENABLE_LOAD_MORE = false;
}
