package com.melvebex;

public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String LIBRARY_PACKAGE_NAME = "com.melvebex";
  public static final String BUILD_TYPE = "uat";
  public static final String ENCRYPTED_SHAREDPREF_PARAM = "ARPfYqdXVtqMOn5DygqPfyrNLGcEsfRCuUJheKKtlOsFrfwXT+JB5nSRKVrwgoUwhwxmDGFNT2VKYFKxHynMPZxAhfjt9iRQhnYS6ZXn9Dxc1q4YIJQiE8Z196dYy7/JIcljd0DiPvC6IZLmT0sTyWkFGsPNeswwhfAbNpSOE+iiLwHeJBQIHp6jclwW1lf+lvemJGC4BysQgaArWJdSsg==";
  public static final String IV_DATA = "r51miYKkFa3YQ7UsJhhvww==";
  public static final String SECRET_KEY = "YOUR_SECRET_KEY";
  public static final String YB_BS_BUILD_VERSION = "3.52";
}
