/*
 * Holds paging state for queries: offset, a page size that defaults to ten, and total pages.
 */
package com.dalvero.stickermaker.database.common

const val DEFAULT_PAGE_SIZE = 10

data class Pagination(var offset: Int = 0, val limit: Int = DEFAULT_PAGE_SIZE, var totalPage: Int = 0)
