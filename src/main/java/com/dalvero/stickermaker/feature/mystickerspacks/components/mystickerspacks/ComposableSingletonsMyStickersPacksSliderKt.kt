/*
 * Holds one shared item lambda that takes an Int, ignores it and shows
 * SmallStickersPacksPlaceholder, so every index draws the same placeholder.
 */
package com.dalvero.stickermaker.feature.mystickerspacks.components.mystickerspacks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance

object `ComposableSingletons$MyStickersPacksSliderKt` {
    internal val lambda_1: @Composable ((Int) -> Unit) = composableLambdaInstance(726486384, false) @Composable { _: Int ->
        SmallStickersPacksPlaceholder()
    } as @Composable ((Int) -> Unit)
}
