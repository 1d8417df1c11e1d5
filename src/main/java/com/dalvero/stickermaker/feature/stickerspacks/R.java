package com.dalvero.stickermaker.feature.stickerspacks;

public final class R {
  private R() {}

  public static final class drawable {
    public static int ic_share_detail = 0x7f080201;

    private drawable() {}
  }
}
