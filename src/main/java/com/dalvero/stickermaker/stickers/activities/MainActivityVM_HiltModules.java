/*
 * Registers MainActivityVM with Dagger through two modules that use the same class key:
 * BindsModule adds the view model to a map of ViewModel bindings, and KeyModule puts a true entry
 * under that key into a boolean map.
 */
package com.dalvero.stickermaker.stickers.activities;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MainActivityVM_HiltModules {
  private MainActivityVM_HiltModules() {
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MainActivityVM.class)
    public abstract ViewModel binds(MainActivityVM vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MainActivityVM.class)
    public static boolean provide() {
      return true;
    }
  }
}
