package com.dalvero.stickermaker.feature.mystickerspacks.components.mystickerspacks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import com.dalvero.stickermaker.common.ui.navigation.AppNavigator

object `ComposableSingletons$SmallViewAllBtnKt` {
    internal val lambda_1: @Composable (() -> Unit) = composableLambdaInstance(38499909, false) @Composable {
        // Shows SmallViewAllBtn with a new AppNavigator; the view model and list keep their defaults.
        SmallViewAllBtn(
            navigation = AppNavigator()
        )
    } as @Composable (() -> Unit)
}
