/*
 * Keeps the WeChat app id as one shared constant.
 */
package com.zebra.app.base;

public class BaseConstants
{
  public static final String APPIDFORWX = "YOUR_WX_APP_ID";
}
