/*
 * Holds a compile-time debug flag fixed to false, so Java drops any code guarded by it.
 */
package com.zebra.app.thirdparty.utils;

public class BuildUtils
{
    public final static boolean ISDEBUG = false;

}
