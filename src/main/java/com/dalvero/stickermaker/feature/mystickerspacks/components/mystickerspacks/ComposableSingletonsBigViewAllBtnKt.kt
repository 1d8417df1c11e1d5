package com.dalvero.stickermaker.feature.mystickerspacks.components.mystickerspacks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.dalvero.stickermaker.common.ui.navigation.AppNavigator

object `ComposableSingletons$BigViewAllBtnKt` {
    /**
     * Created once and shared, so every use gets the same lambda instance instead of a new one per
     * call.
     */
    internal val lambda_1: @Composable (() -> Unit) = composableLambdaInstance(-366291693, false) @Composable {
        // Gets a fresh AppNavigator on each composition; the view model and list keep their defaults.
        BigViewAllBtn(
            navigation = AppNavigator()
        )
    } as @Composable (() -> Unit)
}
