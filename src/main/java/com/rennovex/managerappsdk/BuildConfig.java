package com.rennovex.managerappsdk;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.rennovex.managerappsdk";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "";
  public static final int VERSION_CODE = 2;
  public static final String VERSION_NAME = "1.1";
  @Deprecated
  public static final String APPLICATION_ID_DEPRECATED = "com.rennovex.managerappsdk";
}
