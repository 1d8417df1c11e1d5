/*
 * Holds one shared composable lambda that shows MyStickersPacksUiSide from fake data. A remembered
 * DataState of fake packs feeds the screen state. Both the selected pack and the listener's getter
 * return its first item.
 */
package com.dalvero.stickermaker.feature.mystickerspacks.components.mystickerspacks

import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import com.elrivik.maker.common.data.fakedata.FakeDataProvider
import com.elrivik.maker.common.data.helpers.DataState
import com.dalvero.stickermaker.common.ui.navigation.AppNavigator
import com.dalvero.stickermaker.feature.mystickerspacks.components.mystickerspacks.helpers.MyStickersPacksListener
import com.dalvero.stickermaker.feature.mystickerspacks.components.mystickerspacks.helpers.MyStickersPacksState

object `ComposableSingletons$MyStickersPacksVerticalListKt` {
    internal val lambda_1: @Composable (() -> Unit) = composableLambdaInstance(-531734142, false) @Composable {
        // remember keeps this state across recompositions; without it, each recomposition would
        // rebuild the fake list and reset the state.
        val state = remember {
            mutableStateOf(
                DataState(
                    items = FakeDataProvider.getFakeStickersPacksList().toMutableList(),
                    false,
                    false,
                    1,
                    1,
                    true
                )
            )
        }
        // items[0] needs the fake list to hold at least one pack, or it throws
        // IndexOutOfBoundsException. The getter reads state.value each time it is called, but the
        // changer is a no-op, so the selection stays on the first pack.
        MyStickersPacksUiSide(
            state = MyStickersPacksState(
                navigator = AppNavigator(),
                appearance = state,
                selectedPack = state.value.items[0]
            ),
            listener = MyStickersPacksListener(
                mySelectedPackChangerListener = {},
                getMySelectedPackListener = {
                    state.value.items[0]
                }
            ),
            { _ -> },
            { _, _, _, _ -> }
        )
    } as @Composable (() -> Unit)
}
