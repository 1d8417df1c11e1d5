/*
 * Supplies AppNavigator by delegating to the NavigationModule instance given to the constructor.
 * get() and the static provideAppNavigator follow the same path, so both give the same result.
 */
package com.dalvero.stickermaker.common.ui.di;

import com.dalvero.stickermaker.common.ui.navigation.AppNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class NavigationModule_ProvideAppNavigatorFactory implements Factory<AppNavigator> {
  private final NavigationModule module;

  public NavigationModule_ProvideAppNavigatorFactory(NavigationModule module) {
    this.module = module;
  }

  @Override
  public AppNavigator get() {
    return provideAppNavigator(module);
  }

  public static NavigationModule_ProvideAppNavigatorFactory create(NavigationModule module) {
    return new NavigationModule_ProvideAppNavigatorFactory(module);
  }

  public static AppNavigator provideAppNavigator(NavigationModule instance) {
    // Throws if the module method returns null, because a provides binding may not yield null;
    // this surfaces the error here and not later at the point of use.
    return Preconditions.checkNotNullFromProvides(instance.provideAppNavigator());
  }
}
