/*
 * Keeps six shared composable lambdas for loading placeholders. Four of them draw gray100 boxes
 * sized from LocalTheme.dimen: a small and a big form each of a top and a bottom shape. The other
 * two show the whole small and big stickers-pack placeholder composables. Each box sets its size
 * before background, so the colour fills exactly the sized area.
 */
package com.dalvero.stickermaker.feature.mystickerspacks.components.mystickerspacks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.Modifier
import com.dalvero.stickermaker.common.ui.theme.gray100
import com.dalvero.stickermaker.feature.mystickerspacks.theme.LocalTheme

object `ComposableSingletons$MyStickersPacksPlaceHolderKt` {
    /**
     * A top place holder.
     */
    internal val lambda_1: @Composable (() -> Unit) = composableLambdaInstance(576428287, false) @Composable {
        // Square: one theme value sets both width and height.
        Box(
            modifier = Modifier
                .size(LocalTheme.dimen.myStickersPacksTopPlaceHolderSmallSize)
                .background(color = gray100)
        )
    } as @Composable (() -> Unit)

    /**
     * A bottom place holder.
     */
    internal val lambda_2: @Composable (() -> Unit) = composableLambdaInstance(-147394456, false) @Composable {
        // Width and height come from two separate small-form dimensions, so this bar need not be
        // square.
        Box(
            modifier = Modifier
                .width(LocalTheme.dimen.myStickersPacksBottomPlaceHolderSmallWidth)
                .height(height = LocalTheme.dimen.myStickersPacksBottomPlaceHolderSmallHeight)
                .background(color = gray100)
        )
    } as @Composable (() -> Unit)

    /**
     * A top place holder.
     */
    internal val lambda_3: @Composable (() -> Unit) = composableLambdaInstance(-806470454, false) @Composable {
        // Unlike the small top box, this one stretches across the parent's full width, and only
        // its height comes from the theme.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(height = LocalTheme.dimen.myStickersPacksTopPlaceHolderBigSize)
                .background(color = gray100)
        )
    } as @Composable (() -> Unit)

    /**
     * A bottom place holder.
     */
    internal val lambda_4: @Composable (() -> Unit) = composableLambdaInstance(457665075, false) @Composable {
        // Same shape as the small bottom box, but both sides come from the big-form dimensions.
        Box(
            modifier = Modifier
                .width(width = LocalTheme.dimen.myStickersPacksBottomPlaceHolderBigWidth)
                .height(height = LocalTheme.dimen.myStickersPacksBottomPlaceHolderBigHeight)
                .background(color = gray100)
        )
    } as @Composable (() -> Unit)

    /**
     * The small sticker packs placeholder.
     */
    internal val lambda_5: @Composable (() -> Unit) = composableLambdaInstance(1402841528, false) @Composable {
        // Called with no arguments, so this lambda adds nothing beyond what
        // SmallStickersPacksPlaceholder draws itself.
        SmallStickersPacksPlaceholder()
    } as @Composable (() -> Unit)

    /**
     * The big sticker packs placeholder.
     */
    internal val lambda_6: @Composable (() -> Unit) = composableLambdaInstance(-93404239, false) @Composable {
        // Pairs with lambda_5, so both the small and the big layout have a ready placeholder
        // lambda.
        BigStickersPacksPlaceholder()
    } as @Composable (() -> Unit)
}
