/*
 * Categories for log lines; LogUtil.log prints the chosen constant's name as the key.
 */
package com.norbeza.group.android.sdk.whatsapp.core.utils

enum class LogType {
  DOWNLOAD_STICKER,
  DOWNLOAD_TRAY_IMAGE,
  ADD_STICKERS_PACK_TO_WHATSAPP,
  CONTENT_PROVIDER_AUTHORITY
}
