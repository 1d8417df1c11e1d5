/*
 * Registers LoadingDialogVM in two Dagger map multibindings keyed by its class. BindsModule maps
 * the key to the view model as a ViewModel, and KeyModule maps it to true.
 */
package com.dalvero.stickermaker.common.ui.widgets.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LoadingDialogVM_HiltModules {
  /**
   * The private constructor prevents instantiation; only the nested modules are used.
   */
  private LoadingDialogVM_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LoadingDialogVM.class)
    public abstract ViewModel binds(LoadingDialogVM vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LoadingDialogVM.class)
    public static boolean provide() {
      return true;
    }
  }
}
