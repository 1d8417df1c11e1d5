/*
 * Registers TutorialVM with Hilt through two map entries keyed by its class. KeyModule adds true
 * to mark the class as injectable, and BindsModule adds the view model as a ViewModel for creation
 * by class.
 */
package com.dalvero.stickermaker.feature.mystickerspacks.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.LazyClassKey;

public final class TutorialVM_HiltModules {
  private TutorialVM_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoMap
    @LazyClassKey(TutorialVM.class)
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
    @LazyClassKey(TutorialVM.class)
    public abstract ViewModel binds(TutorialVM vm);
  }
}
