/*
 * Binds a list of pack headers to rows: a null entry becomes a loading row, and any other entry
 * becomes an icon row with a selection marker. StickersPack icons go through LoadImageUseCase with
 * one retry count shared by all rows, and other entries go straight to Glide. The selected
 * position is only stored here, so callers must set it and then refresh the adapter. Taps are
 * reported through StickerPackSelection, and each bind of a loading row calls onLoadingDisplayed.
 */
package com.dalvero.stickermaker.feature.imageeditor.old.sticker.modalBottomSheet.imageSticker;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.elrivik.maker.common.data.entities.StickersPack;
import com.dalvero.stickermaker.core.usecases.LoadImageUseCase;
import com.dalvero.stickermaker.feature.imageeditor.old.R;

import java.util.ArrayList;

public class StickerPacksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types returned by getItemViewType; selected and not-selected rows share one layout and
     * holder and differ only in the marker's visibility.
     */
    private static final int ITEM_NOT_SELECTED = 0;
    private static final int ITEM_SELECTED = 1;
    private static final int ITEM_LOADING = 2;

    private final Activity activity;
    private final LoadImageUseCase loadImageUseCase;
    private final StickerPackSelection stickerPackSelection;
    /**
     * May hold nulls for loading rows and any object Glide can load; setStickersHeader replaces it
     * without notifying the adapter.
     */
    private ArrayList<Object> stickersHeader;
    private int selectedItemPosition = 0;
    /**
     * A one-element array so the lambda in setView can write to it; every row shares it, so each
     * load starts from the count the previous load reported.
     */
    private final int[] lastLoadTryNr = {0};

    public StickerPacksAdapter(final Activity activity,
                               final StickerPackSelection stickerPackSelection,
                               final ArrayList<Object> stickersHeader,
                               LoadImageUseCase loadImageUseCase) {
        this.activity = activity;
        this.stickerPackSelection = stickerPackSelection;
        this.stickersHeader = stickersHeader;
        this.loadImageUseCase = loadImageUseCase;
    }

    public void setStickersHeader(ArrayList<Object> stickersHeader) {
        this.stickersHeader = stickersHeader;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Any unknown view type falls through to the icon row.
        switch (viewType) {
            default:
            case ITEM_NOT_SELECTED:
            case ITEM_SELECTED:
                return new StickerPacksSelectedViewHolder(
                        LayoutInflater.from(activity).inflate(
                                R.layout.recommended_packs_menu_selected,
                                parent, false), stickerPackSelection);
            case ITEM_LOADING:
                return new LoadingViewHolder(
                        LayoutInflater.from(activity).inflate(
                                R.layout.recommended_packs_loading,
                                parent, false));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        final int itemViewType = getItemViewType(position);
        // The cast holds because onCreateViewHolder builds a StickerPacksSelectedViewHolder for
        // every type except ITEM_LOADING.
        if (itemViewType != ITEM_LOADING) {
            final StickerPacksSelectedViewHolder modelViewHolder = (StickerPacksSelectedViewHolder) holder;
            setView(modelViewHolder.ivIcon, modelViewHolder.viewSelector, position);
        } else {
            final LoadingViewHolder loadingViewHolder = (LoadingViewHolder) holder;
            loadingViewHolder.lottieAnimationView.playAnimation();
            // Fires on every bind of the loading row, including rebinds after it scrolls back into
            // view.
            if (stickerPackSelection != null) {
                stickerPackSelection.onLoadingDisplayed();
            }
        }
    }

    private void setView(final ImageView imageView, final View viewSelector, final int position) {
        final int placeholderImage = com.dalvero.stickermaker.common.ui.widgets.R.drawable.ic_placeholder;
        Object item = stickersHeader.get(position);
        // A StickersPack icon is fetched by its link through the use case under the tag
        // "EditorStickersPack"; any other object is handed to Glide as it is.
        if (item instanceof StickersPack) {
            loadImageUseCase.invoke(
                    imageView.getContext(),
                    "EditorStickersPack",
                    ((StickersPack) item).getLink(),
                    placeholderImage,
                    imageView,
                    lastLoadTryNr[0],
                    i -> {
                        // Stores the try count the use case reports, so the next bound row starts
                        // from it.
                        lastLoadTryNr[0] = i;
                        return null;
                    }
            );
        } else {
            loadLocalImage(item, imageView, placeholderImage);
        }
        // The marker is visible only at selectedItemPosition; for example, with selection 2, rows
        // 0, 1 and 3 hide it.
        viewSelector.setVisibility(position != getSelectedItemPosition() ? View.GONE : View.VISIBLE);
    }

    private void loadLocalImage(final Object object, final ImageView imageView, final int placeholderImage) {
        // DiskCacheStrategy.ALL caches both the source and the transformed image; the application
        // context ties the request to the app rather than to the view's activity.
        final RequestOptions options = RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.ALL);
        final RequestBuilder<Drawable> requestBuilder = Glide.with(imageView.getContext().getApplicationContext())
                .load(object)
                .placeholder(placeholderImage);
        requestBuilder.apply(options).into(imageView);
    }

    @Override
    public int getItemViewType(int position) {
        // A null entry at any position marks a loading row.
        if (stickersHeader.get(position) == null) {
            return ITEM_LOADING;
        }
        return selectedItemPosition == position ? ITEM_SELECTED : ITEM_NOT_SELECTED;
    }

    @Override
    public int getItemCount() {
        return stickersHeader.size();
    }

    /**
     * Only stores the value; the caller must notify the adapter so the markers and view types
     * update.
     */
    public void setSelectedItemPosition(int selectedItemPosition) {
        this.selectedItemPosition = selectedItemPosition;
    }

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }
}
