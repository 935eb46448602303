package com.jalbeza.app.bomb_explosion;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.jalbeza.app.bomb_explosion";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 10342;
  public static final String VERSION_NAME = "1.0.3.42";
}
