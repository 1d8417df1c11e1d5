package com.dalvero.stickermaker.feature.mystickerspacks.components.mystickerspacks

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import com.dalvero.stickermaker.common.ui.theme.gray100

/** Skeleton fill: a grey rounded block drawn in place of content that is still loading. */
fun Modifier.placeholder(): Modifier = background(gray100, RoundedCornerShape(4.dp))

@Composable
fun PlaceholderIcon() = Row(Modifier.size(16.dp).placeholder()) {}

/** Blank text on a skeleton block, after the before slot (an icon). */
@Composable
fun PlaceholderText(modifier: Modifier = Modifier, text: String, before: @Composable () -> Unit) =
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        before()
        Text(text, Modifier.placeholder(), color = Color.Transparent)
    }

/** Like PlaceholderText, with the taller, rounder block of a button. */
@Composable
fun PlaceholderButton(modifier: Modifier = Modifier, text: String, before: @Composable () -> Unit) =
    Row(modifier, verticalAlignment = Alignment.CenterVertically) {
        before()
        Text(text, Modifier.background(gray100, RoundedCornerShape(16.dp)), color = Color.Transparent)
    }

/** The loading cell of the slider. */
@Composable
fun MyStickersPacksShimmer() = SmallStickersPacksPlaceholder()
