package com.allavio.android.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final boolean LOG_DEBUG=true;
  public static final String APPLICATION_ID = "com.allavio.android.app";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "epetmall";
  public static final int VERSION_CODE = 474;
  public static final String VERSION_NAME = "4.36";
}
