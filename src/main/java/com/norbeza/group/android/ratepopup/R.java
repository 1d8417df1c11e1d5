package com.norbeza.group.android.ratepopup;

public final class R {

    private R() {
    }

    public static final class string {
        public static int rate_popup_best = 2131952125;
        public static int rate_popup_description = 2131952126;
        public static int rate_popup_no_thanks = 2131952127;
        public static int rate_popup_title = 2131952128;
        public static int rate_title = 2131952129;

        private string() {
        }
    }

    public static final class font {
        public static int roboto_bold = 2131296271;
        public static int roboto_medium = 2131296273;
        public static int roboto_regular = 2131296275;

        private font() {
        }
    }

    public static final class drawable {
        public static int ic_circle_rate = 2131231139;
        public static int ic_close = 2131231142;
        public static int ic_emoji_default = 2131231174;
        public static int ic_hand = 2131231184;
        public static int ic_rete_arrow = 2131231219;
        public static int ic_star_empty = 2131231242;
        public static int ic_star_filled = 2131231243;

        private drawable() {
        }
    }
}
