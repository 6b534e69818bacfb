package com.solbetia.duobao;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.solbetia.duobao";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "yyjinbao";
  public static final int VERSION_CODE = 121;
  public static final String VERSION_NAME = "1.3.4";
  public static final String H5_FROM = "Android";
  public static final String SERVICE_FROM = "Android";
  public static final boolean ABROAD = false;
  public static final String PLATFORM = "all";
  public static final String APP_CONFIG = "release";
  public static final String RESOURCE_PACKAGE_NAME = "com.solbetia.duobao";
  public static final String CLIENT_GIT_VERSION = "b4fe8bf_121";
  public static final String MESSAGE = "I am the base apk";
  public static final String BUILD_TAG = "Build by 192.168.40.44 on 2017-02-16 17:46:33 Thu";
}
