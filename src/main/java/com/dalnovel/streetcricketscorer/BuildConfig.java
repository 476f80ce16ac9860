package com.dalnovel.streetcricketscorer;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.streetcricketscorer";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 21201;
  public static final String VERSION_NAME = "2402.13.21201";
}
