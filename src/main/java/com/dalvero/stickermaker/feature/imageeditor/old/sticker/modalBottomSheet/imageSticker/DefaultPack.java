/*
 * Holds one pack's two lists, integer entries and remote Sticker entries, which ViewPagerAdapter
 * joins into one page grid with the integers first.
 */
package com.dalvero.stickermaker.feature.imageeditor.old.sticker.modalBottomSheet.imageSticker;

import com.elrivik.maker.common.data.entities.Sticker;

import java.util.List;

public class DefaultPack {
    /**
     * The getters return these same list objects, not copies.
     */
    private final List<Integer> listSavedStickers;
    private final List<Sticker> listRemoteStickers;

    public DefaultPack(List<Integer> listSavedStickers, List<Sticker> listRemoteStickers) {
        this.listSavedStickers = listSavedStickers;
        this.listRemoteStickers = listRemoteStickers;
    }

    public List<Integer> getListSavedStickers() {
        return listSavedStickers;
    }

    public List<Sticker> getListRemoteStickers() {
        return listRemoteStickers;
    }
}
