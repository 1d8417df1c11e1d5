/*
 * Contract for gathering available share targets, adding one, and ordering them.
 */
package com.dalvero.stickermaker.core.services.share

interface GetShareElementsHelper {
    fun buildItems(): List<ShareItem>
    fun sortShareItem(shareItemList: List<ShareItem>): List<ShareItem>
    fun addItem(appId: String, icon: String, title: String, event: String)
}
