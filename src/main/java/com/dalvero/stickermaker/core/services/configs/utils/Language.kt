/*
 * Lists the selectable languages, each with a two-letter language code, a display title and an
 * icon.
 */
package com.dalvero.stickermaker.core.services.configs.utils

import com.dalvero.stickermaker.core.R

/**
 * icon holds an R.drawable resource id, not an image, so it must be resolved through Android
 * resources.
 */
enum class Language(val key: String, val title: String, val icon: Int) {
    EN("en", "English", R.drawable.ic_en),
    PT("pt", "Português",R.drawable.ic_pt),
    ES("es", "Español", R.drawable.ic_es),
    RU("ru", "Русский", R.drawable.ic_ru),
    DE("de", "Deutsch", R.drawable.ic_de),
    IT("it", "Italian", R.drawable.ic_it),
    FR("fr", "Français", R.drawable.ic_fr)
}
