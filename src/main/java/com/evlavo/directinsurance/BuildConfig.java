package com.evlavo.directinsurance;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.idi.telemetry";

  public static final String BUILD_TYPE = "release";

  public static final int VERSION_CODE = 50;

  public static final String VERSION_NAME = "0.0.76";
}
