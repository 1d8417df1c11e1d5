/*
 * Represents a list's display state: loaded items, loading, a failure carrying its cause, or
 * empty.
 */
package com.elrivik.maker.common.data

sealed class ListViewState<out T> {
    data class Loaded<T>(val items: List<T>) : ListViewState<T>()
    object Loading : ListViewState<Nothing>()
    data class Error(val cause: Throwable) : ListViewState<Nothing>()
    object Empty : ListViewState<Nothing>()
}
