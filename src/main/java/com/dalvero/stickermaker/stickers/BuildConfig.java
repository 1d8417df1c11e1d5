package com.dalvero.stickermaker.stickers;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.dalvero.stickermaker.stickers";

  public static final String BUILD_TYPE = "release";

  public static final String VERSION_NAME = "2.2.21";

  public static final int VERSION_CODE = 55;
}
