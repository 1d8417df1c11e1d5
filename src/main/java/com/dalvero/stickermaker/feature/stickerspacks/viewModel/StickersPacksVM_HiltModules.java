/*
 * Registers StickersPacksVM in two multibinding maps keyed lazily by its class. BindsModule maps
 * the key to the view model as a ViewModel. KeyModule maps the same key to true, which marks it as
 * present.
 */
package com.dalvero.stickermaker.feature.stickerspacks.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StickersPacksVM_HiltModules {
  private StickersPacksVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StickersPacksVM.class)
    public abstract ViewModel binds(StickersPacksVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StickersPacksVM.class)
    public static boolean provide() {
      // True is the only value this module ever puts under the key.
      return true;
    }
  }
}
