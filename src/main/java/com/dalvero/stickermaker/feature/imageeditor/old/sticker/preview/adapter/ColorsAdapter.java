/*
 * Shows a row of color swatches from an array of color strings and reports the tapped color to the
 * text layer callback. Each swatch's image is tinted with its parsed color, and it is drawn at the
 * larger size when its string equals activeColor. A tap, or a call to setActiveColor, changes
 * activeColor and rebinds every row, which is how the enlarged swatch moves from one color to the
 * next.
 */
package com.dalvero.stickermaker.feature.imageeditor.old.sticker.preview.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvero.stickermaker.feature.imageeditor.old.R;
import com.dalvero.stickermaker.feature.imageeditor.old.sticker.preview.TextEditorDialogFragment;

public class ColorsAdapter extends RecyclerView.Adapter<ColorsAdapter.ColorsViewHolder> {

  private final String[] colors;
  private final LayoutInflater layoutInflater;
  TextEditorDialogFragment.OnTextLayerCallback callback;
  Context context;
  /**
   * Matched against the array entries with equals, so case must agree: an entry "#FFFFFF" would
   * not be marked active by this "#ffffff".
   */
  String activeColor = "#ffffff";

  public ColorsAdapter(String[] colors,Context context, TextEditorDialogFragment.OnTextLayerCallback callback) {
    this.colors = colors;
    this.callback = callback;
    this.context=context;
    layoutInflater = LayoutInflater.from(context);
  }

  @Override
  public ColorsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new ColorsViewHolder(layoutInflater.inflate(R.layout.item_color_radio, parent, false));
  }

  @Override
  public void onBindViewHolder(ColorsViewHolder holder, int position) {
    // Color.parseColor throws on a string it cannot parse, so every entry in colors must be a
    // valid color string.
    holder.image.setColorFilter(Color.parseColor(colors[position]));
    // Holders are kept out of the recycled pool, so one holder is never rebound for a different
    // position.
    holder.setIsRecyclable(false);
    int size = (int) (colors[position].equals(activeColor)? context.getResources().getDimension(R.dimen.constructor_color_picker_circle_size_active):context.getResources().getDimension(R.dimen.constructor_color_picker_circle_size));
    holder.image.getLayoutParams().height=size;
    holder.image.getLayoutParams().width=size;
  }

  @Override
  public int getItemCount() {
    return colors.length;
  }

  public String getActiveColor() {
    return activeColor;
  }

  public void setActiveColor(String activeColor) {
    this.activeColor = activeColor;
    notifyDataSetChanged();
  }

  class ColorsViewHolder extends RecyclerView.ViewHolder {

    ImageView image;

    ColorsViewHolder(View itemView) {
      super(itemView);
      image = itemView.findViewById(R.id.circle_color);
      itemView.setOnClickListener(view -> {
        int position = getAdapterPosition();
        // getAdapterPosition gives NO_POSITION (-1) while the adapter has pending changes, so a
        // tap at that moment is ignored.
        if (position >= 0) {
          callback.onTextColorChanged(
              Color.parseColor(colors[position]));
          activeColor = colors[position];
          notifyDataSetChanged();
        }
      });
    }
  }
}
