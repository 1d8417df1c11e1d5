/*
 * Exposes the shared StickersPackDetailHeader as a lazy-grid item lambda, ready to pass to grid
 * item builders.
 */
package com.dalvero.stickermaker.feature.stickerspacks.components.stickerspackdetail

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable
import com.dalvero.stickermaker.common.ui.widgets.components.StickersPackDetailHeader

val stickersPackDetailHeaderItem: @Composable LazyGridItemScope.() -> Unit = { StickersPackDetailHeader() }
