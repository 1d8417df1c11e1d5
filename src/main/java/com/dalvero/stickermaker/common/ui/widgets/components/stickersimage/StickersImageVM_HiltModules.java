/*
 * Registers StickersImageVM in two Dagger map multibindings under the same class key. BindsModule
 * maps the key to the view model itself as a ViewModel, and KeyModule maps that key to true.
 */
package com.dalvero.stickermaker.common.ui.widgets.components.stickersimage;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class StickersImageVM_HiltModules {
  /**
   * The private constructor keeps this holder from being instantiated; it only groups the nested
   * modules.
   */
  private StickersImageVM_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(StickersImageVM.class)
    public abstract ViewModel binds(StickersImageVM vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(StickersImageVM.class)
    public static boolean provide() {
      return true;
    }
  }
}
