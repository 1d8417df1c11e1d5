/*
 * Lists the four build environments: release, staging, internal and debug.
 */
package com.dalvero.stickermaker.core.utils.buildconfig

enum class Environment {
    RELEASE,
    STAGING,
    INTERNAL,
    DEBUG
}
