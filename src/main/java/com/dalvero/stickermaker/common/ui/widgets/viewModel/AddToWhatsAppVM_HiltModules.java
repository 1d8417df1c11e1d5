/*
 * Adds AddToWhatsAppVM to two Dagger map multibindings under the same class key. BindsModule maps
 * the key to the view model as a ViewModel, and KeyModule maps it to true.
 */
package com.dalvero.stickermaker.common.ui.widgets.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class AddToWhatsAppVM_HiltModules {
  private AddToWhatsAppVM_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(AddToWhatsAppVM.class)
    public abstract ViewModel binds(AddToWhatsAppVM vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(AddToWhatsAppVM.class)
    public static boolean provide() {
      return true;
    }
  }
}
