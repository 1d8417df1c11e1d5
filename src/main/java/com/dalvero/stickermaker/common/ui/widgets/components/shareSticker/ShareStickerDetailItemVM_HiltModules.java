/*
 * Registers ShareStickerDetailItemVM under a lazy class key in two Dagger map bindings. KeyModule
 * adds a true marker for that key, and BindsModule maps the same key to the injected view model,
 * typed as a ViewModel.
 */
package com.dalvero.stickermaker.common.ui.widgets.components.shareSticker;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ShareStickerDetailItemVM_HiltModules {
  private ShareStickerDetailItemVM_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ShareStickerDetailItemVM.class)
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
    @LazyClassKey(ShareStickerDetailItemVM.class)
    public abstract ViewModel binds(ShareStickerDetailItemVM vm);
  }
}
