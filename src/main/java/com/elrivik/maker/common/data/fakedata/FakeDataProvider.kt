/*
 * Builds sample sticker data from one shared sticker and several fixed sticker lists of different
 * lengths. getFakeStickersPacksList creates 25 packs, each named with its index and given a copy
 * of one randomly chosen list, so results differ between calls. Every sticker carries the
 * "MY_PACK" tag and a path from getLink.
 */
package com.elrivik.maker.common.data.fakedata

import com.elrivik.maker.common.data.entities.Sticker
import com.elrivik.maker.common.data.entities.StickersPack

object FakeDataProvider {

    /**
     * This same instance heads every list below, so all lists share that object.
     */
    private val sticker = Sticker(1, getLink(1), "MY_PACK")

    /**
     * The Long type makes the loop index i a Long, and i goes straight to StickersPack as its
     * first argument.
     */
    private const val FAKE_STICKER_PACKS_LIST_SIZE = 25L

    fun getSticker(): Sticker = sticker

    private val stickerListFulls = listOf(
        sticker,
        Sticker(2, getLink(2), "MY_PACK"),
        Sticker(3, getLink(3), "MY_PACK"),
        Sticker(4, getLink(4), "MY_PACK"),
        Sticker(5, getLink(5), "MY_PACK"),
        Sticker(6, getLink(6), "MY_PACK"),
        Sticker(7, getLink(7), "MY_PACK"),
        Sticker(8, getLink(8), "MY_PACK"),
        Sticker(9, getLink(9), "MY_PACK"),
    )

    /**
     * Holds 14 entries, where ids 7, 8 and 9 repeat with links 10 to 14, so ids are not unique
     * here.
     */
    private val stickerListFull2s = listOf(
        sticker,
        Sticker(2, getLink(2), "MY_PACK"),
        Sticker(3, getLink(3), "MY_PACK"),
        Sticker(4, getLink(4), "MY_PACK"),
        Sticker(5, getLink(5), "MY_PACK"),
        Sticker(6, getLink(6), "MY_PACK"),
        Sticker(7, getLink(7), "MY_PACK"),
        Sticker(8, getLink(8), "MY_PACK"),
        Sticker(9, getLink(9), "MY_PACK"),

        Sticker(7, getLink(10), "MY_PACK"),
        Sticker(8, getLink(11), "MY_PACK"),
        Sticker(9, getLink(12), "MY_PACK"),

        Sticker(7, getLink(13), "MY_PACK"),
        Sticker(8, getLink(14), "MY_PACK"),
    )

    private val stickerListFourSticker = listOf(
        sticker,
        Sticker(2, getLink(2), "MY_PACK"),
        Sticker(3, getLink(3), "MY_PACK"),
        Sticker(4, getLink(4), "MY_PACK"),
    )

    private val stickerListOneElement = listOf(
        sticker
    )

    private val stickerListThreeElements = listOf(
        sticker,
        Sticker(2, getLink(2), "MY_PACK"),
        Sticker(3, getLink(3), "MY_PACK"),
    )

    /** A fresh list on each read, as getFakeStickersPacksList() gives. */
    @get:JvmName("fakeStickersPacksList")
    val fakeStickersPacksList: List<StickersPack> get() = getFakeStickersPacksList()

    fun getFakeStickersPacksList(): List<StickersPack> {

        val stickerPacks = mutableListOf<StickersPack>()

        // Five candidate lists with 9, 14, 3, 4 and 1 stickers.
        val stickersList = listOf(
            stickerListFulls,
            stickerListFull2s,
            stickerListThreeElements,
            stickerListFourSticker,
            stickerListOneElement,
        )

        for (i in 1..FAKE_STICKER_PACKS_LIST_SIZE) {

            val name = "Lorem ipsum$i"

            // toMutableList gives each pack its own list, so editing one pack's list leaves the
            // shared source lists unchanged, though the Sticker objects stay shared.
            val stickerList = stickersList.random().toMutableList()

            stickerPacks.add(
                StickersPack(i, name, stickerList, "MY_PACK")
            )
        }

        return stickerPacks
    }

    /**
     * For example, id 3 gives a path ending in "c3.webp".
     */
    private fun getLink(id: Int) = "/cute-raccoon-love-22-ru/c${id}.webp"

}
