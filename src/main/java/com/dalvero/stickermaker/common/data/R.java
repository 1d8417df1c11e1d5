package com.dalvero.stickermaker.common.data;

public final class R {

    private R() {
    }
}
