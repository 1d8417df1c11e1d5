package com.dalvero.stickermaker.core.providers

import android.content.Context
import androidx.annotation.StringRes
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Implementation of [StringProvider] interface that retrieves string resources using the application-level context.
 *
 * @property context The application context used to access string resources.
 */
class StringProviderImpl @Inject constructor(
    @ApplicationContext private val context: Context,
) : StringProvider {


    /**
     * @see [StringProvider.getString]
     */
    override fun getString(
        @StringRes id: Int,
        vararg args: Any
    ): String {
        // The arguments are spread with * so each one fills its own format placeholder. Passing
        // the array itself would fill only the first placeholder.
        return context.getString(id, *args)
    }

    /**
     * @see [StringProvider.getQuantityString].
     */
    override fun getQuantityString(
        id: Int,
        quantity: Int,
        vararg formatArgs: Any
    ): String {
        // The quantity only picks the plural form. It appears in the text only if it is also
        // passed in formatArgs.
        return context.resources.getQuantityString(id, quantity, *formatArgs)
    }

}
