/*
 * Registers StickerDetailItemVM in two multibinding maps, each keyed lazily by its class.
 * BindsModule maps the key to the view model, typed as ViewModel. KeyModule maps the same key to
 * true.
 */
package com.dalvero.stickermaker.feature.stickerspacks.components.stickerspackdetail;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StickerDetailItemVM_HiltModules {
  private StickerDetailItemVM_HiltModules() {
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StickerDetailItemVM.class)
    public abstract ViewModel binds(StickerDetailItemVM vm);
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StickerDetailItemVM.class)
    public static boolean provide() {
      // This value only marks that the key is present, and true is the only value written.
      return true;
    }
  }
}
