package com.dalvero.stickermaker.core.providers

/**
 * Interface for retrieving string resources.
 */
interface StringProvider {
    /**
     * Retrieves a string resource with the given ID and optional format arguments.
     *
     * @param id The string resource ID.
     * @param args Optional format arguments to be substituted into the string.
     * @return The formatted string.
     */
    fun getString(id: Int, vararg args: Any): String

    /**
     * Retrieves a quantity string resource with the given ID, quantity, and optional format arguments.
     *
     * @param id The string resource ID for the quantity string.
     * @param quantity The quantity determining which string resource to use.
     * @param formatArgs Optional format arguments to be substituted into the string.
     * @return The formatted quantity string.
     */
    fun getQuantityString(id: Int, quantity: Int, vararg formatArgs: Any): String
}
