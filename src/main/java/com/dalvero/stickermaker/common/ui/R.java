package com.dalvero.stickermaker.common.ui;

public final class R {

    private R() {
    }

    public static final class string {
        public static int add_pack_fail_prompt_update_whatsapp = 2131951648;
        public static int add_to_whatsapp = 2131951652;
        public static int added = 2131951653;
        public static int added_to_whatsapp = 2131951654;
        public static int chose_other_title = 2131951758;
        public static int click_to_send_separate = 2131951761;
        public static int close = 2131951762;
        public static int delete_pack = 2131951806;
        public static int dialog_delete_pack_title = 2131951809;
        public static int dialog_delete_sticker_title = 2131951810;
        public static int dialog_leave_my_sticker_text = 2131951811;
        public static int dialog_leave_my_sticker_text2 = 2131951812;
        public static int dialog_only_one_sticker_text = 2131951813;
        public static int dialog_only_one_sticker_title = 2131951814;
        public static int dialog_sticker_pack_cancel_btn_text = 2131951824;
        public static int dialog_sticker_pack_delete_btn_text = 2131951825;
        public static int dialog_sticker_pack_done_btn_text = 2131951826;
        public static int dialog_sticker_pack_exit_btn_text = 2131951827;
        public static int dialog_sticker_pack_stay_btn_text = 2131951828;
        public static int email_title = 2131951837;
        public static int emoji = 2131951838;
        public static int empty_stickers_pack = 2131951840;
        public static int free = 2131951874;
        public static int left_menu_feedback = 2131951914;
        public static int left_menu_language = 2131951915;
        public static int left_menu_rate_app = 2131951916;
        public static int left_menu_share_app = 2131951917;
        public static int left_menu_sticker_create = 2131951918;
        public static int message_press_again_to_close_app = 2131951961;
        public static int my_packs = 2131952056;
        public static int no_internet_description = 2131952073;
        public static int no_internet_message = 2131952074;
        public static int no_internet_refresh = 2131952075;
        public static int no_internet_title = 2131952076;
        public static int notification_button = 2131952083;
        public static int notification_description = 2131952084;
        public static int notification_popup_title = 2131952085;
        public static int pack_name = 2131952108;
        public static int privacy_ads_title = 2131952120;
        public static int rate_popup_best = 2131952125;
        public static int rate_popup_description = 2131952126;
        public static int rate_popup_no_thanks = 2131952127;
        public static int rate_popup_title = 2131952128;
        public static int rate_title = 2131952129;
        public static int save_pack = 2131952139;
        public static int send_for_free_title = 2131952153;
        public static int similars_title = 2131952158;
        public static int sticker_not_found = 2131952178;
        public static int stickers_packs_detail_edit = 2131952183;
        public static int stickers_packs_detail_title = 2131952184;
        public static int toolbar_title = 2131952200;
        public static int tutorial_btn_text = 2131952357;
        public static int tutorial_description = 2131952358;
        public static int uri_text = 2131952363;
        public static int view_all = 2131952372;
        public static int view_all_btn = 2131952373;
        public static int we_recommend = 2131952379;
        public static int your_packs = 2131952394;

        private string() {
        }
    }

    public static final class integer {
        public static int gridCellsCount = 2131427342;
        public static int gridCellsCountMyStickersPack = 2131427343;
        public static int gridCellsCountStickersPackDetail = 2131427344;
        public static int gridCellsCountStickersPackVerticalRow = 2131427345;
        public static int gridPageSizeVerticalStickersPack = 2131427346;

        private integer() {
        }
    }

    public static final class font {
        public static int mochiy_regular = 2131296260;
        public static int roboto_bold = 2131296271;
        public static int roboto_medium = 2131296273;
        public static int roboto_regular = 2131296275;

        private font() {
        }
    }

    public static final class drawable {
        public static int ic_banner_ad_label = 2131231126;

        private drawable() {
        }
    }
}
