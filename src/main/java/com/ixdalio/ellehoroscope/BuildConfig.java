package com.ixdalio.ellehoroscope;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.ixdalio.ellehoroscope";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "aapi21Google";
  public static final int VERSION_CODE = 557;
  public static final String VERSION_NAME = "5.19.4.21g";
  // Fields from product flavor: aapi21
  public static final String FLAVOR_aapi = "aapi21";
  // Fields from product flavor: google
  public static final String FLAVOR_store = "google";
  public static final int STORE = 0;
}
