package com.elrivik.maker.common.data.helpers

// Этот класс хранит данные о статусе ленты
data class DataState<Item>(
    var items: MutableList<Item> = mutableListOf(), // загруженные объекты

    /*эти данные используются при загрузке: когда дошли до конца ленты
    или при загрузке данных возникла ошибка
    */
    val isLoading: Boolean = false,
    val isFirstLoading: Boolean = true,
    val page: Int = 1,
    val totalPages: Int = 1,
    val endReached: Boolean = false,
    val error: String? = null,
    val isNoNetwork: Boolean = false
) {
    fun nextPage(): Int {
        return page + 1
    }

    /**
     * False while offline, loading or at the end, and once page exceeds totalPages, e.g. page 3 of
     * 2.
     */
    fun needToLoad() : Boolean {
        return !isNoNetwork && !endReached && !isLoading && page <= totalPages
    }
}
