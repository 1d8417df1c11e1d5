package com.norbeza.group.android.ads;

public final class R {

    private R() {
    }

    public static final class id {
        public static int ad_label = 2131361876;

        private id() {
        }
    }

    public static final class drawable {
        public static int ic_placeholder = 2131231209;

        private drawable() {
        }
    }
}
