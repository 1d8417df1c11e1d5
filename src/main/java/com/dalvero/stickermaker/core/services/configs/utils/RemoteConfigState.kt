/*
 * Tracks remote config loading through three states.
 */
package com.dalvero.stickermaker.core.services.configs.utils

enum class RemoteConfigState {
    NONE, LOADING, LOADED
}
