/*
 * Holds shared composable lambdas for the loading dialog: one runs LoadingDialogInitializer, one
 * draws the spinner, and one ignores its LoadingDialogVM and draws LoadingDialogUi.
 */
package com.dalvero.stickermaker.common.ui.widgets.components.loadingdialog

import androidx.compose.runtime.Composable
import com.dalvero.stickermaker.common.ui.widgets.components.LoadingSpinner
import com.dalvero.stickermaker.common.ui.widgets.components.loadingdialog.helpers.LoadingDialogInitializer
import com.dalvero.stickermaker.common.ui.widgets.viewModel.LoadingDialogVM

internal object ComposableSingletonsLoadingDialogKt {
  public val loadingDialogInitializerContent: @Composable () -> Unit = {
    LoadingDialogInitializer(ComposableSingletonsLoadingDialogKt.loadingDialogVmContent)
  }

  public val loadingSpinnerContent: @Composable () -> Unit = {
    LoadingSpinner()
  }

  public val loadingDialogVmContent: @Composable (LoadingDialogVM) -> Unit = {
    LoadingDialogUi()
  }
}
