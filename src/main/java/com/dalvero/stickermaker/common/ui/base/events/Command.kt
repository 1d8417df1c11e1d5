package com.dalvero.stickermaker.common.ui.base.events

/**
 * Base Command for View Model
 */
interface Command
