/*
 * Registers MyStickersPackDetailVM in Hilt's view model maps. KeyModule puts true under the class
 * key to mark it as injectable. BindsModule maps the same key to the view model, typed as
 * ViewModel, so a factory can build it by class.
 */
package com.dalvero.stickermaker.feature.mystickerspacks.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MyStickersPackDetailVM_HiltModules {
  private MyStickersPackDetailVM_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MyStickersPackDetailVM.class)
    public static boolean provide() {
      return true;
    }
  }

  @dagger.Module
  public static abstract class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @LazyClassKey(MyStickersPackDetailVM.class)
    public abstract ViewModel binds(MyStickersPackDetailVM vm);
  }
}
