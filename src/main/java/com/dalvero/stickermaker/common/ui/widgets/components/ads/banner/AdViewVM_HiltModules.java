/*
 * Registers AdViewVM under a lazy class key in two Dagger map bindings. KeyModule adds a true
 * marker for that key, and BindsModule maps the same key to the injected AdViewVM, typed as a
 * ViewModel.
 */
package com.dalvero.stickermaker.common.ui.widgets.components.ads.banner;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AdViewVM_HiltModules {
  private AdViewVM_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AdViewVM.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AdViewVM.class)
    public abstract ViewModel binds(AdViewVM vm);
  }
}
