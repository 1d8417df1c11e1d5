package com.dalvero.stickermaker.common.ui.widgets;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int edit_recomanded_sticker = 2131231080;

    public static int ic_app_icon = 2131231118;

    public static int ic_back_arrow = 2131231124;

    public static int ic_burger = 2131231128;

    public static int ic_checked = 2131231137;

    public static int ic_close = 2131231142;

    public static int ic_dialog_close_btn = 2131231157;

    public static int ic_drawer = 2131231159;

    public static int ic_drawer_create = 2131231160;

    public static int ic_drawer_feedback = 2131231161;

    public static int ic_drawer_language = 2131231162;

    public static int ic_drawer_rate = 2131231163;

    public static int ic_drawer_share = 2131231164;

    public static int ic_launcher_background = 2131231190;

    public static int ic_left_arrow = 2131231192;

    public static int ic_no_internet = 2131231204;

    public static int ic_no_network_share = 2131231205;

    public static int ic_placeholder = 2131231209;

    public static int ic_plus_fab = 2131231210;

    public static int ic_privacy_ads = 2131231212;

    public static int ic_rate_image = 2131231214;

    public static int ic_right_arrow = 2131231220;

    public static int ic_send_icon = 2131231231;

    public static int ic_share = 2131231232;

    public static int ic_share_item_detail_background = 2131231234;

    public static int ic_sticker_not_found = 2131231248;

    public static int ic_whatsapp = 2131231256;

    public static int ic_whatsapp_add_pack = 2131231257;

    public static int notification_dialog_image = 2131231435;

    public static int rate_0 = 2131231458;

    public static int rate_1 = 2131231459;

    public static int rate_2 = 2131231460;

    public static int rate_3 = 2131231461;

    public static int rate_4 = 2131231462;

    public static int rate_5 = 2131231463;

    public static int rate_green_bg = 2131231464;

    public static int sticker_plus_number_rectangle = 2131231889;

    private drawable() {
    }
  }

  public static final class mipmap {
    public static int ic_launcher = 2131755008;

    public static int ic_launcher_foreground = 2131755009;

    public static int ic_launcher_round = 2131755010;

    private mipmap() {
    }
  }

  public static final class string {
    public static int on_failed_downloading_message = 2131952103;

    private string() {
    }
  }
}
