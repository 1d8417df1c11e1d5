package com.dalvero.stickermaker.core;

public final class R {
  private R() {}

  public static final class color {
    public static int colorBackground = 2131099746;

    public static int colorNavigationBar = 2131099747;

    public static int colorOnBackground = 2131099748;

    public static int colorOnPrimary = 2131099749;

    public static int colorOnSecondary = 2131099750;

    public static int colorOnSurface = 2131099751;

    public static int colorPrimary = 2131099752;

    public static int colorPrimaryVariant = 2131099754;

    public static int colorScrim = 2131099755;

    public static int colorSecondary = 2131099756;

    public static int colorStatusBar = 2131099757;

    public static int colorSurface = 2131099758;

    public static int colorTopSystemBar = 2131099759;

    public static int textColor = 2131100586;

    private color() {}
  }

  public static final class drawable {
    public static int ic_de = 2131231153;

    public static int ic_en = 2131231175;

    public static int ic_es = 2131231178;

    public static int ic_fr = 2131231182;

    public static int ic_it = 2131231187;

    public static int ic_messenger = 2131231197;

    public static int ic_odnoklassniki = 2131231206;

    public static int ic_pt = 2131231213;

    public static int ic_ru = 2131231226;

    public static int ic_skype = 2131231236;

    public static int ic_sms = 2131231237;

    public static int ic_telegram = 2131231249;

    public static int ic_viber = 2131231254;

    public static int ic_vk = 2131231255;

    public static int ic_whatsapp = 2131231256;

    private drawable() {}
  }

  public static final class id {
    public static int home_banner = 2131362218;

    public static int my_stickers_pack_banner = 2131362430;

    public static int my_stickers_pack_edit_banner = 2131362431;

    public static int my_stickers_pack_share_dialog_banner = 2131362432;

    public static int my_stickers_packs_banner = 2131362433;

    public static int stickers_pack_banner = 2131362650;

    public static int stickers_pack_share_dialog_banner = 2131362651;

    private id() {}
  }

  public static final class string {
    public static int app_name_debug = 2131951715;

    public static int app_name_internal = 2131951716;

    public static int app_name_release = 2131951718;

    public static int app_name_staging = 2131951719;

    public static int facebook_event = 2131951863;

    public static int facebook_icon = 2131951864;

    public static int facebook_id = 2131951865;

    public static int facebook_title = 2131951866;

    public static int ok_event = 2131952099;

    public static int ok_icon = 2131952100;

    public static int ok_id = 2131952101;

    public static int ok_title = 2131952102;

    public static int skype_event = 2131952160;

    public static int skype_icon = 2131952161;

    public static int skype_id = 2131952162;

    public static int skype_title = 2131952163;

    public static int sms_event = 2131952164;

    public static int sms_icon = 2131952165;

    public static int sms_title = 2131952166;

    public static int telegram_event = 2131952193;

    public static int telegram_icon = 2131952194;

    public static int telegram_id = 2131952195;

    public static int telegram_title = 2131952196;

    public static int viber_event = 2131952368;

    public static int viber_icon = 2131952369;

    public static int viber_id = 2131952370;

    public static int viber_title = 2131952371;

    public static int vk_event = 2131952374;

    public static int vk_icon = 2131952375;

    public static int vk_id = 2131952376;

    public static int vk_title = 2131952377;

    public static int whatsapp_event = 2131952381;

    public static int whatsapp_icon = 2131952382;

    public static int whatsapp_id = 2131952383;

    public static int whatsapp_title = 2131952384;

    private string() {}
  }

  public static final class xml {
    public static int file_provider_paths = 2132148226;

    public static int remote_config_defaults = 2132148232;

    private xml() {}
  }
}
