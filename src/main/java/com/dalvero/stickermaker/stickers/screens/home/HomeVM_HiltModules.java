/*
 * Registers HomeVM with Dagger through two modules keyed by the same class: BindsModule puts the
 * view model into the map of ViewModel bindings, and KeyModule puts true under that key into a
 * boolean map.
 */
package com.dalvero.stickermaker.stickers.screens.home;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class HomeVM_HiltModules {
  private HomeVM_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(HomeVM.class)
    public abstract ViewModel binds(HomeVM vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(HomeVM.class)
    public static boolean provide() {
      return true;
    }
  }
}
