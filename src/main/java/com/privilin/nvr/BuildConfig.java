package com.privilin.nvr;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.privilin.nvr";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "tower";
  public static final int VERSION_CODE = 97;
  public static final String VERSION_NAME = "1.9.7";
  public static final String CAM_IP = "192.168.201.200";
  public static final int ONVIF_PORT = 80;
}
