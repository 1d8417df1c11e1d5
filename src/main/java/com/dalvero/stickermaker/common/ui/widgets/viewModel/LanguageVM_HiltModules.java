/*
 * Registers LanguageVM in two Dagger map multibindings keyed by its class. BindsModule maps the
 * key to the view model as a ViewModel, and KeyModule maps it to true.
 */
package com.dalvero.stickermaker.common.ui.widgets.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LanguageVM_HiltModules {
  /**
   * The private constructor prevents instantiation; the class only groups the nested modules.
   */
  private LanguageVM_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(LanguageVM.class)
    public abstract ViewModel binds(LanguageVM vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LanguageVM.class)
    public static boolean provide() {
      return true;
    }
  }
}
