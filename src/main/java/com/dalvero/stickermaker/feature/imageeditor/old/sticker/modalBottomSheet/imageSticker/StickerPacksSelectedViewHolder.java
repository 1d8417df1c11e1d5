/*
 * Holds the icon and selection-marker views of a pack row and reports taps to StickerPackSelection
 * with the row's adapter position.
 */
package com.dalvero.stickermaker.feature.imageeditor.old.sticker.modalBottomSheet.imageSticker;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dalvero.stickermaker.feature.imageeditor.old.R;

class StickerPacksSelectedViewHolder extends RecyclerView.ViewHolder {

    ImageView ivIcon;
    View viewSelector;

    public StickerPacksSelectedViewHolder(@NonNull View itemView, final StickerPackSelection stickerPackSelection) {
        super(itemView);
        ivIcon = itemView.findViewById(R.id.iv_sticker_pack_image);
        viewSelector = itemView.findViewById(R.id.view_selector);
        // The position is read at tap time and can be RecyclerView.NO_POSITION (-1) while an
        // update is pending; the listener must be non-null.
        itemView.setOnClickListener(v -> stickerPackSelection.onStickerPackSelected(getAdapterPosition()));
    }
}
