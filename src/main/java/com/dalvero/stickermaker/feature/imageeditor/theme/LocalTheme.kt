/*
 * ImagePickerTheme reads the current configuration and context, then nests ProvideDimens and
 * ProvideTypography so that content sees a dimension set and a typography set. LocalTheme gives
 * composables access to both. The two choices follow different rules, so a tablet between 601 and
 * 850 dp tall gets expanded dimensions but medium typography.
 */
package com.dalvero.stickermaker.feature.imageeditor.theme

import android.content.Context
import android.content.res.Configuration
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import com.dalvero.stickermaker.common.ui.utils.isTablet

/**
 * These getters must be read inside composition, and they return the value from the nearest
 * provider.
 */
object LocalTheme {
    val dimen: Dimensions
        @Composable get() = LocalAppDimens.current
    val typography: Typography
        @Composable get() = LocalAppTypography.current
}

@Composable
fun ImagePickerTheme(
   content: @Composable () -> Unit
) {
   val configuration = LocalConfiguration.current
   val context = LocalContext.current
   ProvideDimens(configuration, context) {
      ProvideTypography(configuration) {
         content()
      }
   }
}

@Composable
fun ProvideDimens(
   configuration: Configuration,
   context: Context,
   content: @Composable () -> Unit
) {
   // remember has no keys, so the set is chosen once for this call site. If the composition
   // survives a configuration change, the earlier choice stays. For example, a height of 600 gives
   // compact, 601 on a phone gives medium, and 601 on a tablet gives expanded.
   val dimensions = remember {
      if (configuration.screenHeightDp <= 600) {
         compact
      } else if(!context.isTablet()) {
         medium
      } else {
         expanded
      }
   }
   CompositionLocalProvider(
      LocalAppDimens provides dimensions,
      content = content
   )
}

@Composable
fun ProvideTypography(
   configuration: Configuration,
   content: @Composable () -> Unit
) {
   val context = LocalContext.current
   // This uses the same unkeyed remember, but expanded typography needs both a tablet and a height
   // above 850. A tablet 700 dp tall therefore gets medium typography.
   val typography = remember {
      if (configuration.screenHeightDp <= 600) {
         compactTypography
      } else if( configuration.screenHeightDp > 850 && context.isTablet()) {
         expandedTypography
      } else {
         mediumTypography
      }
   }
   CompositionLocalProvider(
      LocalAppTypography provides typography,
      content = content
   )
}
