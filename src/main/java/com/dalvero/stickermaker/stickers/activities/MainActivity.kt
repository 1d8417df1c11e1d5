/*
 * Hosts the app's Compose UI and hands the injected analytics service and navigator to
 * StickerMakerApp. After the first composition, a one-shot effect paints the content view's parent
 * white and then hands startup work to the view model. The base context is wrapped with the
 * language configuration before any of this, so the screen's resources use that language.
 */
package com.dalvero.stickermaker.stickers.activities

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.LaunchedEffect
import androidx.core.content.ContextCompat
import com.dalvero.stickermaker.common.ui.navigation.AppNavigator
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService
import com.dalvero.stickermaker.core.services.configs.LanguageConfigService
import com.dalvero.stickermaker.feature.imageeditor.old.R
import com.dalvero.stickermaker.stickers.screens.StickerMakerApp
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class MainActivity : Hilt_MainActivity() {
    private val mainActivityVM by viewModels<MainActivityVM>()

    @Inject
    lateinit var analyticsService: AnalyticsService

    @Inject
    lateinit var navigator: AppNavigator

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupCompose()
    }

    private fun setupCompose() {
        setContent {
            StickerMakerApp(
                activity = this,
                analyticsService = analyticsService,
                navigation = navigator,
            )

            // Keyed on Unit, this effect runs once each time the content enters composition, so it
            // runs again for a recreated activity. The view model guards the work that should
            // happen only once per launch.
            LaunchedEffect(Unit) {
                exitSplashTheme()
                mainActivityVM.onSetupComposeFinished(this@MainActivity)
            }
        }
    }

    private fun exitSplashTheme() {
        // If no content view is found, nothing is painted. The cast fails if the parent is not a
        // ViewGroup.
        findViewById<View>(android.R.id.content)?.let {
            val parent = it.parent as ViewGroup
            parent.setBackgroundColor(ContextCompat.getColor(this, R.color.white))
        }
    }

    /**
     * This runs before onCreate, so the language-set context is in place before any resource
     * lookup.
     */
    override fun attachBaseContext(newBase: Context) {
        val context = LanguageConfigService.setupLanguage(newBase)
        super.attachBaseContext(ContextWrapper(context))
    }
}
