/*
 * Fills the navigator and analytics fields of an existing MainActivity. injectMembers() draws one
 * value from each provider, navigator first, and hands it to a static setter that assigns the
 * field directly, so those fields must be reachable from this package.
 */
package com.dalvero.stickermaker.stickers.activities;

import com.dalvero.stickermaker.common.ui.navigation.AppNavigator;
import com.dalvero.stickermaker.core.services.analytics.AnalyticsService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<AppNavigator> navigatorProvider;

  private final Provider<AnalyticsService> analyticsServiceProvider;

  public MainActivity_MembersInjector(Provider<AppNavigator> navigatorProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    this.navigatorProvider = navigatorProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
  }

  public static MembersInjector<MainActivity> create(Provider<AppNavigator> navigatorProvider,
      Provider<AnalyticsService> analyticsServiceProvider) {
    return new MainActivity_MembersInjector(navigatorProvider, analyticsServiceProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // If the navigator provider throws, the analytics field is never reached; the static setters
    // can also be called on their own to set one field.
    injectNavigator(instance, navigatorProvider.get());
    injectAnalyticsService(instance, analyticsServiceProvider.get());
  }

  public static void injectNavigator(MainActivity instance, AppNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectAnalyticsService(MainActivity instance,
      AnalyticsService analyticsService) {
    instance.analyticsService = analyticsService;
  }
}
