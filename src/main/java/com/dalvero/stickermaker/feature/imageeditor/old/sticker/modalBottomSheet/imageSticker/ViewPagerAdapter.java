/*
 * Builds one grid page per pack header, where each page is a new RecyclerView whose
 * StickersAdapter lists the stickers of the matching entry in allStickers. The page count comes
 * from stickersHeader and the content from allStickers, so a page past the end of allStickers
 * stays an empty grid. getItemPosition answers POSITION_NONE, so after the setters swap lists,
 * notifyDataSetChanged rebuilds every live page.
 */
package com.dalvero.stickermaker.feature.imageeditor.old.sticker.modalBottomSheet.imageSticker;

import android.app.Activity;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.elrivik.maker.common.data.entities.StickersPack;
import com.dalvero.stickermaker.core.usecases.LoadImageUseCase;
import com.dalvero.stickermaker.feature.imageeditor.old.R;
import com.dalvero.stickermaker.feature.imageeditor.old.helpers.RemoteImageDownloadingHelper;
import com.dalvero.stickermaker.feature.imageeditor.old.sticker.preview.adapter.StickersAdapter;
import com.dalvero.stickermaker.feature.imageeditor.old.sticker.preview.callbacks.OnStickerSelected;
import com.dalvero.stickermaker.feature.imageeditor.old.utils.Utils;

import java.util.ArrayList;

public class ViewPagerAdapter extends PagerAdapter {

    private final OnStickerSelected callback;
    private final RemoteImageDownloadingHelper helper;
    private final Activity activity;
    private final LoadImageUseCase loadImageUseCase;
    /**
     * Only its size is used here, as the page count.
     */
    private ArrayList<Object> stickersHeader;
    /**
     * Indexed by page position; entries may be DefaultPack, StickersPack or another type.
     */
    private ArrayList<Object> allStickers;

    public ViewPagerAdapter(
            Activity activity,
            ArrayList<Object> stickersHeader,
            ArrayList<Object> allStickers,
            OnStickerSelected callback,
            RemoteImageDownloadingHelper helper,
            LoadImageUseCase loadImageUseCase) {
        this.activity = activity;
        this.stickersHeader = stickersHeader;
        this.callback = callback;
        this.allStickers = allStickers;
        this.helper = helper;
        this.loadImageUseCase = loadImageUseCase;
    }

    public void setAllStickers(ArrayList<Object> allStickers) {
        this.allStickers = allStickers;
    }

    public void setStickersHeader(ArrayList<Object> stickersHeader) {
        this.stickersHeader = stickersHeader;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {

        // The themed wrapper applies the VerticalRecyclerView style to the new list.
        RecyclerView recyclerView = new RecyclerView(new ContextThemeWrapper(activity, R.style.VerticalRecyclerView));
        // Index 0 places the page before existing children; the returned view is the key that
        // isViewFromObject compares.
        container.addView(recyclerView, 0);
        boolean isTablet = Utils.isTablet(activity);
        // Tablets get 6 columns, all other devices 4.
        recyclerView.setLayoutManager(new GridLayoutManager(activity, isTablet ? 6 : 4));

        if (position < allStickers.size()) {
            // Stays empty for an entry that is neither DefaultPack nor StickersPack, which gives
            // an empty grid.
            ArrayList<Object> arrayList = new ArrayList<>();

            Object startObj = allStickers.get(position);

            if (startObj instanceof DefaultPack) {
                DefaultPack defaultPack = (DefaultPack) startObj;
                // Saved entries come first, then remote ones; for example, 3 saved and 5 remote
                // give 8 cells, with indexes 0 to 2 holding the saved entries.
                arrayList = new ArrayList<>(defaultPack.getListSavedStickers());
                arrayList.addAll(defaultPack.getListRemoteStickers());
            } else if (startObj instanceof StickersPack) {
                arrayList = new ArrayList<>(((StickersPack) startObj).getStickers());
            }

            StickersAdapter stickersAdapter = new StickersAdapter(arrayList, activity, callback, helper, loadImageUseCase);
            recyclerView.setAdapter(stickersAdapter);
        }
        return recyclerView;
    }

    @Override
    public int getCount() {
        return stickersHeader.size();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The object is the RecyclerView that instantiateItem returned.
        container.removeView((View) object);
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Every page title is empty.
        return "";
    }

    @Override
    public int getItemPosition(Object object) {
        // Makes the pager destroy and recreate every page on notifyDataSetChanged.
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

}
