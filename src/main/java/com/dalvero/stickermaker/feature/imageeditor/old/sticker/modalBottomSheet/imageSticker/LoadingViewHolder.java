/*
 * Holds the row that StickerPacksAdapter shows for a null list entry; the adapter starts its
 * Lottie animation on each bind.
 */
package com.dalvero.stickermaker.feature.imageeditor.old.sticker.modalBottomSheet.imageSticker;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.dalvero.stickermaker.feature.imageeditor.old.R;

class LoadingViewHolder extends RecyclerView.ViewHolder {

    LottieAnimationView lottieAnimationView;

    public LoadingViewHolder(@NonNull View itemView) {
        super(itemView);
        // Looked up by id in the inflated loading layout.
        lottieAnimationView = itemView.findViewById(R.id.lottie_loading);
    }
}
