/*
 * Delivers a picked sticker: a local resource id, or a drawable with its link.
 */
package com.dalvero.stickermaker.feature.imageeditor.old.sticker.preview.callbacks;

import android.graphics.drawable.Drawable;

public interface OnStickerSelected {

  void onStickerSelect(int resId);

  void onRecommendedStickerSelect(Drawable drawable, String link);
}
