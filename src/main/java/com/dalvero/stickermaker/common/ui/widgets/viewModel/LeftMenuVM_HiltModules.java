/*
 * Registers LeftMenuVM in two Dagger map multibindings under its class key. BindsModule maps the
 * key to the view model as a ViewModel, and KeyModule maps it to true.
 */
package com.dalvero.stickermaker.common.ui.widgets.viewModel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class LeftMenuVM_HiltModules {
  private LeftMenuVM_HiltModules() {
  }

  @Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    /**
     * Has no body; Dagger supplies the LeftMenuVM binding as the map value.
     */
    @Binds
    @IntoMap
    @LazyClassKey(LeftMenuVM.class)
    public abstract ViewModel binds(LeftMenuVM vm);
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(LeftMenuVM.class)
    public static boolean provide() {
      return true;
    }
  }
}
