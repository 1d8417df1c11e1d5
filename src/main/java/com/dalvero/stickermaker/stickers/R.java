package com.dalvero.stickermaker.stickers;

public final class R {
  private R() {
  }

  public static final class drawable {
    public static int ic_launcher_background = 0x7f0801d6;

    public static int ic_launcher_foreground = 0x7f0801d7;

    public static int ic_splash_dark = 0x7f080206;

    public static int ic_splash_icon_large = 0x7f080207;

    public static int ic_splash_light = 0x7f080208;

    public static int splash_icon = 0x7f0802ef;

    private drawable() {
    }
  }

  public static final class mipmap {
    public static int ic_launcher = 0x7f100000;

    public static int ic_launcher_round = 0x7f100002;

    private mipmap() {
    }
  }

  public static final class string {
    public static int app_name_prod = 0x7f130065;

    public static int com_google_firebase_crashlytics_mapping_file_id = 0x7f130096;

    public static int default_web_client_id = 0x7f1300bc;

    public static int gcm_defaultSenderId = 0x7f130104;

    public static int google_api_key = 0x7f130105;

    public static int google_app_id = 0x7f130106;

    public static int google_crash_reporting_api_key = 0x7f130107;

    public static int google_storage_bucket = 0x7f130108;

    public static int project_id = 0x7f1301f9;

    private string() {
    }
  }

  public static final class style {
    public static int AppTheme = 0x7f14002c;

    public static int AppThemeSplash = 0x7f140031;

    private style() {
    }
  }

  public static final class xml {
    public static int network_security_config = 0x7f160007;

    private xml() {
    }
  }
}
