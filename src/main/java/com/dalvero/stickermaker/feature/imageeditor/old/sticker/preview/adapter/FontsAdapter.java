/*
 * Lists font names as buttons, each drawn in its own typeface, and passes the tapped name to the
 * text layer callback. Typefaces are requested from the FontProvider on every bind, so it is the
 * provider's cache that decides whether a font file is read again.
 */
package com.dalvero.stickermaker.feature.imageeditor.old.sticker.preview.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.recyclerview.widget.RecyclerView;

import com.dalvero.stickermaker.feature.imageeditor.old.R;
import com.dalvero.stickermaker.feature.imageeditor.old.sticker.preview.TextEditorDialogFragment;
import com.dalvero.stickermaker.feature.imageeditor.old.sticker.preview.util.FontProvider;

import java.util.List;

public class FontsAdapter extends RecyclerView.Adapter<FontsAdapter.FontsViewHolder> {

  private final List<String> fontNames;
  private final LayoutInflater layoutInflater;
  TextEditorDialogFragment.OnTextLayerCallback callback;
  private final FontProvider fontProvider;

  public FontsAdapter(
      Context context,
      List<String> fontNames,
      FontProvider fontProvider,
      TextEditorDialogFragment.OnTextLayerCallback callback) {
    this.fontNames = fontNames;
    this.callback = callback;
    layoutInflater = LayoutInflater.from(context);
    this.fontProvider = fontProvider;
  }

  @Override
  public FontsViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new FontsViewHolder(layoutInflater.inflate(R.layout.item_font_text, parent, false));
  }

  @Override
  public void onBindViewHolder(FontsViewHolder holder, int position) {
    holder.button.setText(fontNames.get(position));
    // The same name shown as text is looked up in the provider; an empty name falls back to the
    // platform default typeface.
    holder.button.setTypeface(fontProvider.getTypeface(fontNames.get(position)));
  }

  @Override
  public int getItemCount() {
    return fontNames.size();
  }

  class FontsViewHolder extends RecyclerView.ViewHolder {

    Button button;

    FontsViewHolder(View itemView) {
      super(itemView);
      button = itemView.findViewById(R.id.button_text);
      itemView.setOnClickListener(view -> {
        int position = getAdapterPosition();
        // Taps are skipped while the position is NO_POSITION (-1), which happens while the list
        // has pending updates; the callback receives the name, not a Typeface.
        if (position >= 0) {
          callback.onFontChanged(fontNames.get(position));
        }
      });
    }
  }
}
