package com.norbeza.group.android.sdk.configurator.core;

public final class R {

    private R() {
    }

    public static final class drawable {
        public static int ic_placeholder = 2131231209;

        private drawable() {
        }
    }
}
