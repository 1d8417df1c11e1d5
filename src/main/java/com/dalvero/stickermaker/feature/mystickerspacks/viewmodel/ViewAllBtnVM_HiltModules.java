/*
 * Registers ViewAllBtnVM with Hilt through two map entries keyed by its class. KeyModule adds true
 * to mark it as injectable, and BindsModule adds the view model as a ViewModel so it can be built
 * by class.
 */
package com.dalvero.stickermaker.feature.mystickerspacks.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class ViewAllBtnVM_HiltModules {
  private ViewAllBtnVM_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(ViewAllBtnVM.class)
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
    @LazyClassKey(ViewAllBtnVM.class)
    public abstract ViewModel binds(ViewAllBtnVM vm);
  }
}
