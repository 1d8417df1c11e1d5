package com.dalvero.stickermaker.feature.mystickerspacks;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int add_new_pack_external_rectangle = 2131230858;

    public static int ic_add_new_sticker = 2131231114;

    public static int ic_add_new_sticker_big = 2131231115;

    public static int ic_arrow = 2131231119;

    public static int ic_arrow_white = 2131231122;

    public static int ic_close = 2131231142;

    public static int ic_delete_pack = 2131231155;

    public static int ic_delete_sticker = 2131231156;

    public static int ic_edit_sticker = 2131231166;

    public static int ic_edit_sticker_pack = 2131231167;

    public static int ic_no_internet = 2131231204;

    public static int ic_save_pack = 2131231228;

    public static int ic_sticker_details_background = 2131231246;

    public static int spotlight_arrow = 2131231473;

    public static int tablet_spotlight_arrow = 2131231892;

    private drawable() {
    }
  }
}
