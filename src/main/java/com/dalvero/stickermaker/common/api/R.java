package com.dalvero.stickermaker.common.api;

public final class R {

    private R() {
    }
}
