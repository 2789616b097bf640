package com.lanrenia.smsdk.api;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  @Deprecated
  public static final String APPLICATION_ID = "com.lanrenia.smsdk.api";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "inland";
  public static final int VERSION_CODE = 200522;
  public static final String VERSION_NAME = "1.0.17";
  public static final String LIBRARY_PACKAGE_NAME = "com.lanrenia.smsdk.api";
}
