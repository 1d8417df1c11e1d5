/*
 * Provides AppNavigator for injection.
 */
package com.dalvero.stickermaker.common.ui.di

import com.dalvero.stickermaker.common.ui.navigation.AppNavigator
import dagger.Module
import dagger.Provides

/**
 * Navigation Module
 */
@Module
class NavigationModule {

    @Provides
    fun provideAppNavigator(): AppNavigator {
        // This provider is unscoped, so each injection point gets its own new AppNavigator.
        return AppNavigator()
    }
}
