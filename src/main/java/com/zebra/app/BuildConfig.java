package com.zebra.app;

public final class BuildConfig
{
  public static final String APPLICATION_ID = "com.zebra.app";
  public static final String BUILD_TYPE = "release";
  public static final boolean DEBUG = false;
  public static final String FLAVOR = "zebra_release_00001";
  public static final int VERSION_CODE = 10;
  public static final String VERSION_NAME = "1.1.6";
}
