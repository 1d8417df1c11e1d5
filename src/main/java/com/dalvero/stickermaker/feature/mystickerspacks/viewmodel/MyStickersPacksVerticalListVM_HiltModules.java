/*
 * Registers MyStickersPacksVerticalListVM in Hilt's view model maps. KeyModule contributes true
 * under the class key to mark it as injectable. BindsModule contributes the view model as a
 * ViewModel under the same key, so a factory can create it by class.
 */
package com.dalvero.stickermaker.feature.mystickerspacks.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MyStickersPacksVerticalListVM_HiltModules {
  private MyStickersPacksVerticalListVM_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MyStickersPacksVerticalListVM.class)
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
    @LazyClassKey(MyStickersPacksVerticalListVM.class)
    public abstract ViewModel binds(MyStickersPacksVerticalListVM vm);
  }
}
