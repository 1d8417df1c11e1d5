/*
 * Registers MyStickersPacksHorizontalListVM with Hilt through two map entries under the same class
 * key. KeyModule contributes true to mark the class as injectable. BindsModule contributes the
 * view model itself as a ViewModel, which lets a factory build it by class.
 */
package com.dalvero.stickermaker.feature.mystickerspacks.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class MyStickersPacksHorizontalListVM_HiltModules {
  private MyStickersPacksHorizontalListVM_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(MyStickersPacksHorizontalListVM.class)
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
    @LazyClassKey(MyStickersPacksHorizontalListVM.class)
    public abstract ViewModel binds(MyStickersPacksHorizontalListVM vm);
  }
}
