/*
 * Holds one shared composable lambda that shows EmptyStickersPack with no-op callbacks, a sample
 * pack and a new AppNavigator, so callers reuse one instance instead of building it at each use.
 */
package com.dalvero.stickermaker.feature.mystickerspacks.components.mystickerspacks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.elrivik.maker.common.data.entities.StickersPack
import com.dalvero.stickermaker.common.ui.navigation.AppNavigator

object `ComposableSingletons$EmptyStickersPackKt` {
    /**
     * The object creates this lambda when it is first used, so every reader gets the same
     * instance.
     */
    internal val lambda_1: @Composable (() -> Unit) = composableLambdaInstance(-566437, false) @Composable {
        // Both callbacks ignore their arguments, and the sample pack sets only its title.
        EmptyStickersPack(
            { _ -> },
            { _, _, _, _ -> },
            StickersPack(
                title = "Lorem ipsum"
            ),
            navigation = AppNavigator()
        )
    } as @Composable (() -> Unit)
}
