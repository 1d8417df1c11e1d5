package com.norbeza.group.android.sdk.whatsapp;

public final class R {

    private R() {
    }

    public static final class drawable {
        public static int transparent_image = 2131231899;

        private drawable() {
        }
    }

    public static final class xml {
        public static int file_provider_paths = 2132148226;

        private xml() {
        }
    }
}
