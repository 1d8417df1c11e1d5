/*
 * Shows a grid of stickers that are either local items (Integer or int[]) or remote Sticker
 * entries, and turns a tap into an OnStickerSelected call. Local items load directly through
 * Glide, while remote ones go through LoadImageUseCase with a try counter shared by every adapter
 * instance. On a tap, an Integer goes straight to onStickerSelect, and a Sticker is handed with
 * its link, its image and the callback to RemoteImageDownloadingHelper.
 */
package com.dalvero.stickermaker.feature.imageeditor.old.sticker.preview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elrivik.maker.common.data.entities.Sticker;
import com.dalvero.stickermaker.core.usecases.LoadImageUseCase;
import com.dalvero.stickermaker.feature.imageeditor.old.R;
import com.dalvero.stickermaker.feature.imageeditor.old.helpers.RemoteImageDownloadingHelper;
import com.dalvero.stickermaker.feature.imageeditor.old.sticker.preview.callbacks.OnStickerSelected;
import com.dalvero.stickermaker.feature.imageeditor.old.utils.Utils;

import java.util.ArrayList;

public class StickersAdapter extends RecyclerView.Adapter<StickersAdapter.StickerViewHolder> {

  private final ArrayList<Object> stickerIds;
  private final Context context;
  private final OnStickerSelected callback;
  private final LayoutInflater layoutInflater;
  /**
   * A one-element array, so the load lambda can write to it; because it is static, the last try
   * number carries over across items and across adapter instances.
   */
  private static final int[] lastLoadTryNr = new int[]{0};
  private final RemoteImageDownloadingHelper helper;
  private final LoadImageUseCase loadImageUseCase;

  public StickersAdapter(ArrayList<Object> stickerIds, Context context,
      OnStickerSelected callback,
      RemoteImageDownloadingHelper helper, LoadImageUseCase loadImageUseCase) {
    this.stickerIds = stickerIds;
    this.context = context;
    this.callback = callback;
    layoutInflater = LayoutInflater.from(context);
    this.helper = helper;
    this.loadImageUseCase = loadImageUseCase;
  }

  @Override
  public StickerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new StickerViewHolder(layoutInflater.inflate(R.layout.item_sticker, parent, false));
  }

  @Override
  public void onBindViewHolder(StickerViewHolder holder, int position) { Object sticker = getItem(position);
    int placeholder = com.dalvero.stickermaker.common.ui.widgets.R.drawable.ic_placeholder;
    // Both local kinds are passed to Glide as they are, with the placeholder shown while loading.
    if (sticker instanceof Integer || sticker instanceof int[]) {
      Glide.with(context.getApplicationContext())
              .load(sticker)
              .placeholder(placeholder)
              .into(holder.image);
    } else {
      Sticker data = (Sticker) sticker;
      // Passes in the stored try number; the lambda saves the number reported back, so the next
      // bind starts from it.
      loadImageUseCase.invoke(context, "EditorSticker", data.getLink(), placeholder, holder.image, lastLoadTryNr[0], integer -> {
        lastLoadTryNr[0] = integer;
        return null;
      });

  } }

  @Override
  public int getItemCount() {
    // A null list counts as empty, so nothing is bound.
    return stickerIds == null ? 0 : stickerIds.size();
  }

  private Object getItem(int position) {
    return stickerIds.get(position);
  }

  class StickerViewHolder extends RecyclerView.ViewHolder {

    ImageView image;

    StickerViewHolder(View itemView) {
      super(itemView);
      image = itemView.findViewById(R.id.sticker_image);
      // Row height is a fraction of the screen width, one seventh on tablets and one fifth
      // otherwise; a phone 1080 pixels wide gives 216 pixels.
      image.getLayoutParams().height = context.getResources().getDisplayMetrics().widthPixels/(Utils.isTablet(context)? 7 : 5);
      itemView.setOnClickListener(view -> {
        int position = getAdapterPosition();
        if (position >= 0) {
          if (callback != null) {
            Object sticker = getItem(position);
            // An int[] item matches neither branch, so tapping it does nothing.
            if (sticker instanceof Integer) {
              callback.onStickerSelect((Integer) sticker);
            } else if (sticker instanceof Sticker) {
              Sticker data = (Sticker) sticker;
              String link = data.getLink();
              helper.getImageInNewThread(link,data.getImage(), 0, callback);
            }
          }
        }
      });
    }
  }
}
