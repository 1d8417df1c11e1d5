/*
 * Registers ShareStickerVM under its class key in two map multibindings. KeyModule adds a Boolean
 * flag, and BindsModule adds the view model itself as a ViewModel, so both maps are searched with
 * the same key.
 */
package com.dalvero.stickermaker.common.ui.widgets.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ShareStickerVM_HiltModules {
  private ShareStickerVM_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    /**
     * The value is always true, so a lookup in this map only shows whether the key is present.
     */
    @Provides
    @IntoMap
    @LazyClassKey(ShareStickerVM.class)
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
    @LazyClassKey(ShareStickerVM.class)
    public abstract ViewModel binds(ShareStickerVM vm);
  }
}
